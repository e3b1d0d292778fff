/*
 * Drives a Xiaomi full screen interstitial and relays its events to the app's interstitial
 * callbacks. loadAd hands an existing loader to InterstitialLoadConsumer, or runs
 * InterstitialLoaderInit when there is none. createAd rebuilds loader, listener and MMAdConfig. A
 * loaded ad waits in adHolder until showAd shows it through InterstitialShowConsumer. The nested
 * listener updates the shared loading, loaded and shown flags and forwards each event through a
 * small consumer class.
 */
package adapter.xiaomi.interstitial;

import android.app.Activity;

import com.leyun.xiaomiAdapter.ad.MiAdLoader;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import ad.common.util.AdapterInitListener;
import ad.common.util.Maybe;
import ad.core.Ad;
import ad.core.AdType;
import ad.core.InterstitialAd;
import ad.core.api.InterstitialApi;
import ad.core.callback.BaseAdListener;
import ad.core.callback.InterstitialCallback;
import ad.core.listener.InterstitialListenerWrapper;
import ad.core.proxy.interstitial.InterstitialProxy;
import ad.core.report.AdError;
import ad.core.report.AdEvent;
import ad.core.report.AdEventReporter;
import adapter.xiaomi.BaseXiaomiAdapter;

import java.util.Objects;

public class InterstitialAdapter extends BaseXiaomiAdapter<InterstitialAd, InterstitialListenerWrapper, MMAdFullScreenInterstitial, InterstitialAdapter.InterstitialAdListener> implements InterstitialApi {
    /**
     * Set on show and cleared on close, skip and render fail; while true, InterstitialLoadConsumer
     * starts no load.
     */
    public boolean shown = false;
    /**
     * True from a started load until its load or error callback; blocks further load requests
     * meanwhile.
     */
    public boolean loading = false;
    /**
     * Holds the last loaded ad. It is kept after show, so isReady also checks loaded.
     */
    public final Maybe<MMFullScreenInterstitialAd> adHolder = new Maybe<>();

    public InterstitialAdapter(Activity activity, AdapterInitListener initListener, InterstitialAd ad) {
        super(activity, initListener, ad, new InterstitialListenerWrapper());
    }

    @Override
    public InterstitialAd.Listener getListener() {
        return listenerWrapper;
    }

    // prepares a fresh Xiaomi full screen interstitial with its config
    public final void createAd() {
        // Listener, loader and config are replaced together; InterstitialLoadConsumer reads
        // adConfig and platformListener right after this call.
        this.platformListener.value = new InterstitialAdapter.InterstitialAdListener(this);
        Maybe<MMAdFullScreenInterstitial> loader = this.platformAd;
        loader.value = new MMAdFullScreenInterstitial(this.activity, this.getPlacementId());
        loader.get().onCreate();
        // Image and view sizes are fixed, and the config is tied to the adapter's activity.
        MMAdConfig config = new MMAdConfig();
        this.adConfig = config;
        config.supportDeeplink = true;
        config.imageHeight = 1920;
        config.imageWidth = 1080;
        config.viewWidth = 1080;
        config.viewHeight = 1920;
        config.setInsertActivity(this.activity);
    }

    @Override
    public boolean isReady() {
        // Both conditions are needed because onAdShown clears loaded but keeps the ad held.
        // Example: after a load, ready is true; after the show, ready is false until a new load
        // succeeds.
        return this.adHolder.isPresent() && this.loaded;
    }

    @Override
    public void destroy() {
        // Only the held ad is destroyed; the loader, adHolder and the flags are not reset.
        MMFullScreenInterstitialAd loadedAd = this.adHolder.value;
        if (loadedAd != null) {
            loadedAd.onDestroy();
        }

    }

    @Override
    public AdType getAdType() {
        return params.get("adType", (AdType) null);
    }

    @Override
    public String getPlacementId() {
        return params.get("ad_placement_id", "");
    }

    @Override
    public boolean isShow() {
        return this.shown;
    }

    @Override
    public void loadAd() {
        // Both checks read the same Maybe in order. With a loader present, only
        // InterstitialLoadConsumer runs, and its createAd leaves a loader set. With none,
        // InterstitialLoaderInit runs instead.
        Maybe<MMAdFullScreenInterstitial> loader = this.platformAd;
        InterstitialLoadConsumer loadConsumer = new InterstitialLoadConsumer(this);
        Object interstitial = loader.value;
        if (interstitial != null) {
            loadConsumer.accept(interstitial);
        }
        InterstitialLoaderInit loaderInit = new InterstitialLoaderInit(this);
        if (loader.value == null) {
            loaderInit.run();
        }
    }

    @Override
    public void showAd() {
        // Only adHolder is checked, so a held ad is shown even when loaded is false. With no ad
        // held, nothing happens and no callback is told.
        Maybe<MMFullScreenInterstitialAd> adHolder = this.adHolder;
        InterstitialShowConsumer showConsumer = new InterstitialShowConsumer(this);
        Object loadedAd = adHolder.value;
        if (loadedAd != null) {
            showConsumer.accept(loadedAd);
        }
    }

    /**
     * One instance receives both load results and interaction events. It reaches the adapter
     * through adapterRef and the app through the callback taken from the wrapper's callbacks.
     */
    public static class InterstitialAdListener extends BaseAdListener<InterstitialAdapter, InterstitialCallback> implements MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener, MMAdFullScreenInterstitial.FullScreenInterstitialAdListener {
        public InterstitialAdListener(InterstitialAdapter adapter) {
            super(adapter, adapter.listenerWrapper.callbacks);
        }

        @Override
        public void onAdClosed(MMFullScreenInterstitialAd ad) {
            // Clearing shown lets the next loadAd start or replay a load.
            this.adapterRef.get().shown = false;
            Maybe<InterstitialCallback> callbackHolder = this.callback;
            InterstitialCloseConsumer closeConsumer = new InterstitialCloseConsumer(this);
            Object callbackObject = callbackHolder.value;
            if (callbackObject != null) {
                closeConsumer.accept(callbackObject);
            }
            AdEventReporter.report(AdEvent.close_ad, this.adapterRef.get(), this.adapterRef.get().platformAd);
        }

        @Override
        public void onAdRenderFail(MMFullScreenInterstitialAd ad, int errorCode, String errorMessage) {
            // Both flags clear, so the next loadAd takes the createAd and load branch. Unlike load
            // errors, no event is reported.
            this.adapterRef.get().shown = false;
            this.adapterRef.get().loaded = false;
            Maybe<InterstitialCallback> callbackHolder = this.callback;
            InterstitialRenderFailConsumer renderFailConsumer = new InterstitialRenderFailConsumer(this, errorCode, errorMessage);
            Object callbackObject = callbackHolder.value;
            if (callbackObject != null) {
                renderFailConsumer.accept(callbackObject);
            }
        }

        @Override
        public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {
        }

        @Override
        public void onAdVideoSkipped(MMFullScreenInterstitialAd ad) {
            // A skip is handled like a close: shown clears, the callback's onAdClosed runs and
            // close_ad is reported.
            this.adapterRef.get().shown = false;
            Maybe<InterstitialCallback> callbackHolder = this.callback;
            InterstitialSkipConsumer skipConsumer = new InterstitialSkipConsumer(this);
            Object callbackObject = callbackHolder.value;
            if (callbackObject != null) {
                skipConsumer.accept(callbackObject);
            }
            AdEventReporter.report(AdEvent.close_ad, this.adapterRef.get(), this.adapterRef.get().platformAd);
        }

        @Override
        public void onAdClicked(MMFullScreenInterstitialAd ad) {
            // A click leaves all flags as they are.
            Maybe<InterstitialCallback> callbackHolder = this.callback;
            InterstitialClickedConsumer clickedConsumer = new InterstitialClickedConsumer(this);
            Object callbackObject = callbackHolder.value;
            if (callbackObject != null) {
                clickedConsumer.accept(callbackObject);
            }
            AdEventReporter.report(AdEvent.click_ad, this.adapterRef.get(), this.adapterRef.get().platformAd);
        }

        @Override
        public void onAdShown(MMFullScreenInterstitialAd ad) {
            // loaded goes false while adHolder keeps the ad, so the shown ad is not replayed by
            // InterstitialLoadConsumer.
            this.adapterRef.get().shown = true;
            this.adapterRef.get().loaded = false;
            Maybe<InterstitialCallback> callbackHolder = this.callback;
            InterstitialShownConsumer shownConsumer = new InterstitialShownConsumer(this);
            Object callbackObject = callbackHolder.value;
            if (callbackObject != null) {
                shownConsumer.accept(callbackObject);
            }
            AdEventReporter.report(AdEvent.show_ad, this.adapterRef.get(), this.adapterRef.get().platformAd);
        }

        @Override
        public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
            // Clearing loading lets the next loadAd try again; loaded false keeps isReady false.
            this.adapterRef.get().loading = false;
            this.adapterRef.get().loaded = false;
            InterstitialCallback interstitialCallback = this.callback.value;
            if (interstitialCallback != null) {
                AdError error = MiAdLoader.buildXiaomiAdapterError(mmAdError.errorCode, mmAdError.errorMessage);
                Ad ad = this.adapterRef.get().ad;
                ((InterstitialProxy.Callback) interstitialCallback).onAdFailed(ad, error);
            }
            AdEventReporter.report(AdEvent.load_ad_failed, this.adapterRef.get(), this.adapterRef.get().platformAd);
        }

        @Override
        public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd loadedAd) {
            // loading clears even for a null ad, but loaded and adHolder change only for a
            // non-null one. The callback is only checked and its placement id read.
            // load_ad_success is reported either way.
            this.adapterRef.get().loading = false;
            if (loadedAd != null) {
                this.adapterRef.get().loaded = true;
                this.adapterRef.get().adHolder.value = loadedAd;
                InterstitialCallback interstitialCallback = this.callback.value;
                if (interstitialCallback != null) {
                    Ad ad = this.adapterRef.get().ad;
                    Objects.requireNonNull((InterstitialProxy.Callback) interstitialCallback);
                    ad.getPlacementId();
                }
            }

            AdEventReporter.report(AdEvent.load_ad_success, this.adapterRef.get(), this.adapterRef.get().platformAd);
        }
    }
}
