/*
 * Drives a Xiaomi banner inside the BannerAd container view and relays its events to the app's
 * banner callbacks. loadAd hands an existing MMAdBanner loader to BannerLoadConsumer, or runs
 * BannerLoaderInit when there is none. createAd rebuilds loader, listener and MMAdConfig around
 * the container. A loaded MMBannerAd waits in adHolder and is shown when the container attaches to
 * a window. The nested listener keeps the shared loaded and shown flags in step with load, show,
 * click and dismiss events.
 */
package adapter.xiaomi.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.leyun.xiaomiAdapter.ad.MiAdLoader;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import ad.common.util.AdapterInitListener;
import ad.common.util.Maybe;
import ad.core.Ad;
import ad.core.AdType;
import ad.core.BannerAd;
import ad.core.api.BannerApi;
import ad.core.callback.BannerCallback;
import ad.core.callback.BaseAdListener;
import ad.core.listener.BannerListenerWrapper;
import ad.core.manager.AdManager;
import ad.core.proxy.banner.BannerProxy;
import ad.core.report.AdError;
import ad.core.report.AdEvent;
import ad.core.report.AdEventReporter;
import adapter.xiaomi.BaseXiaomiAdapter;

import java.util.List;
import java.util.Objects;

public class BannerAdapter extends BaseXiaomiAdapter<BannerAd, BannerListenerWrapper, MMAdBanner, BannerAdapter.BannerAdListener> implements BannerApi
{
    /**
     * Set by onAdShow and cleared by onAdDismissed; while true, BannerLoadConsumer neither replays
     * nor loads.
     */
    public boolean shown = false;
    /**
     * Holds the first ad of the last non-empty load; nothing in this class clears it, so readiness
     * also depends on loaded.
     */
    public final Maybe<MMBannerAd> adHolder = new Maybe<>();

    public BannerAdapter(Activity activity, AdapterInitListener adapterInitListener, BannerAd ad) {
        super(activity, adapterInitListener, ad, new BannerListenerWrapper());
        // Showing is tied to the container: each time the BannerAd view attaches to a window while
        // an ad is ready, the held banner is shown into it and the container height is forced.
        ad.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                if (BannerAdapter.this.isReady()) {
                    MMBannerAd loadedAd = BannerAdapter.this.adHolder.value;
                    if (loadedAd != null) {
                        try {
                            // Any Throwable from show is caught so attaching the view never
                            // throws. loaded then turns false, which makes isReady false, so the
                            // next loadAd takes the createAd and load branch instead of replaying
                            // this ad.
                            loadedAd.show(BannerAdapter.this.platformListener.get());
                        } catch (Throwable e) {
                            BannerAdListener adListener = BannerAdapter.this.platformListener.value;
                            if (adListener != null) {
                                BannerCallback callback = adListener.callback.value;
                                if (callback != null) {
                                    // The show failure becomes an AdError with code -1 and is
                                    // passed to onAdFailed with the current ad, the same steps
                                    // BannerRenderFailConsumer takes for a render failure.
                                    AdError error = MiAdLoader.buildXiaomiAdapterError(-1, "");
                                    Ad currentAd = adListener.adapterRef.get().ad;
                                    ((BannerProxy.Callback) callback).onAdFailed(currentAd, error);
                                }
                            }
                            BannerAdapter.this.loaded = false;
                        }
                    }

                    // Existing layout params are kept so width and other settings from the host
                    // survive. New params use -1, MATCH_PARENT, for width. In both cases the
                    // height is then set to 210 pixels.
                    ViewGroup.LayoutParams params;
                    if (BannerAdapter.this.ad.getLayoutParams() == null) {
                        params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 210);
                    } else {
                        params = BannerAdapter.this.ad.getLayoutParams();
                    }

                    params.height = 210;
                    BannerAdapter.this.ad.setLayoutParams(params);
                }

            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
    }

    @Override
    public BannerAd.Listener getListener() {
        return listenerWrapper;
    }

    @Override
    public void closeAd() {
        // Closing follows the same path as a platform dismiss: shown clears, callbacks are told
        // and close_ad is reported. With no listener yet, that step is skipped but the rebuild
        // below still runs.
        BannerAdListener listener = platformListener.value;
        if (listener != null) {
            listener.onAdDismissed();
        }

        // Rebuilding empties and detaches the container, so the closed banner leaves the layout.
        createAd();
    }

    // detaches the container and prepares a fresh Xiaomi banner with its config
    public final void createAd() {
        // The catch-all keeps a failing view removal from stopping the loader rebuild below.
        try {
            ad.removeAllViews();
        } catch (Throwable e) {
        }

        // A non-ViewGroup parent maps to null and the container is left attached to it.
        Object parent = Maybe.ofNullable(ad.getParent()).map(ParentToViewGroup.INSTANCE).value;
        if (parent != null) {
            ((ViewGroup) parent).removeView(ad);
        }
        // Listener, loader and config are replaced together, so code reading platformListener,
        // platformAd or adConfig after this call sees the new set.
        platformListener.value = new BannerAdapter.BannerAdListener(this);
        Maybe<MMAdBanner> loader = platformAd;
        loader.value = new MMAdBanner(activity, getPlacementId());
        // onCreate runs right after construction, before any load on the new loader.
        loader.get().onCreate();
        // Image and view sizes are fixed. The container view is registered as the banner
        // container, so the platform renders into ad.
        MMAdConfig config = new MMAdConfig();
        adConfig = config;
        config.supportDeeplink = true;
        config.imageWidth = 640;
        config.imageHeight = 320;
        config.viewWidth = 600;
        config.viewHeight = 90;
        config.setBannerContainer(ad);
        adConfig.setBannerActivity(activity);
    }

    @Override
    public boolean isReady() {
        // Both conditions are needed because onAdShow clears loaded but keeps the ad in adHolder.
        // Example: after a load, ready is true; after the show, loaded is false and ready is
        // false, so neither the attach listener nor BannerLoadConsumer reuses the shown ad.
        return this.adHolder.isPresent() && this.loaded;
    }

    @Override
    public void destroy() {
        // Destroys the held platform ad and empties the container. The container's parent is asked
        // to lay out again so the emptied view is measured anew. adHolder and both flags are left
        // unchanged.
        MMBannerAd loadedAd = this.adHolder.value;
        if (loadedAd != null) {
            loadedAd.destroy();
        }

        Maybe<BannerAd> container = Maybe.ofNullable(this.ad);
        BannerAd containerView = container.value;
        if (containerView != null) {
            containerView.removeAllViews();
        }

        ViewParent parent = container.map(View::getParent).value;
        if (parent != null) {
            parent.requestLayout();
        }
    }

    @Override
    public AdType getAdType() {
        // The value comes from params under "adType" and is null when absent.
        return params.get("adType", (AdType) null);
    }

    @Override
    public String getPlacementId() {
        return params.get("ad_placement_id", "");
    }

    @Override
    public void loadAd() {
        // Both checks read the same Maybe in order. When a loader exists, only BannerLoadConsumer
        // runs, and its createAd leaves a loader set, so the second check is false. When there is
        // none, BannerLoaderInit runs instead.
        Maybe<MMAdBanner> loader = this.platformAd;
        BannerLoadConsumer loadConsumer = new BannerLoadConsumer(this);
        Object banner = loader.value;
        if (banner != null) {
            loadConsumer.accept(banner);
        }
        BannerLoaderInit loaderInit = new BannerLoaderInit(this);
        if (loader.value == null) {
            loaderInit.run();
        }
    }

    /**
     * One instance serves both the loader's load callbacks and the banner's interaction callbacks.
     * It reaches the adapter through adapterRef and the app through the callback taken from the
     * wrapper's callbacks.
     */
    public static class BannerAdListener extends BaseAdListener<BannerAdapter, BannerCallback> implements MMAdBanner.BannerAdListener, MMBannerAd.AdBannerActionListener {
        public BannerAdListener(BannerAdapter adapter) {
            super(adapter, adapter.listenerWrapper.callbacks);
        }

        @Override
        public void onAdClicked() {
            // A click ends the banner. It is first dismissed through the adapter's current
            // listener, which clears shown and reports close_ad, and the loader is rebuilt. Only
            // then is the click passed to the callback and reported as click_ad.
            BannerAdapter adapter = this.adapterRef.get();
            BannerAdListener listener = adapter.platformListener.value;
            if (listener != null) {
                listener.onAdDismissed();
            }

            adapter.createAd();
            BannerCallback bannerCallback = this.callback.value;
            if (bannerCallback != null) {
                Ad ad = this.adapterRef.get().ad;
                ((BannerProxy.Callback) bannerCallback).onAdClicked(ad);
            }
            AdEventReporter.report(AdEvent.click_ad, this.adapterRef.get(), this.adapterRef.get().platformAd);
        }

        @Override
        public void onAdDismissed() {
            // Clearing shown lets the next loadAd start or replay a load.
            this.adapterRef.get().shown = false;
            BannerCallback bannerCallback = this.callback.value;
            if (bannerCallback != null) {
                Ad ad = this.adapterRef.get().ad;
                BannerProxy.Callback proxyCallback = (BannerProxy.Callback) bannerCallback;
                Objects.requireNonNull(proxyCallback);
                ad.getPlacementId();
                // The callback's adId is updated in AdManager's state with true.
                AdManager.getInstance().updateAdState(proxyCallback.adId, true);
            }
            AdEventReporter.report(AdEvent.close_ad, this.adapterRef.get(), this.adapterRef.get().platformAd);
        }

        @Override
        public void onAdRenderFail(int errorCode, String errorMessage) {
            // Unlike onBannerAdLoadError, no event is reported here and loaded and shown keep
            // their values.
            Maybe<BannerCallback> callbackHolder = this.callback;
            BannerRenderFailConsumer renderFailConsumer = new BannerRenderFailConsumer(this, errorCode, errorMessage);
            Object callbackObject = callbackHolder.value;
            if (callbackObject != null) {
                renderFailConsumer.accept(callbackObject);
            }

        }

        @Override
        public void onAdShow() {
            // loaded turns false while adHolder keeps the ad, so isReady is false until a new load
            // succeeds.
            this.adapterRef.get().shown = true;
            this.adapterRef.get().loaded = false;
            AdEventReporter.report(AdEvent.show_ad, this.adapterRef.get(), this.adapterRef.get().platformAd);
        }

        @Override
        public void onBannerAdLoadError(MMAdError mmAdError) {
            // The flags are not touched here; load_ad_failed is reported even when no callback is
            // registered.
            BannerCallback bannerCallback = this.callback.value;
            if (bannerCallback != null) {
                AdError error = MiAdLoader.buildXiaomiAdapterError(mmAdError.errorCode, mmAdError.errorMessage);
                Ad ad = this.adapterRef.get().ad;
                ((BannerProxy.Callback) bannerCallback).onAdFailed(ad, error);
            }
            AdEventReporter.report(AdEvent.load_ad_failed, this.adapterRef.get(), this.adapterRef.get().platformAd);
        }

        @Override
        public void onBannerAdLoaded(List<MMBannerAd> list) {
            // loaded, adHolder and onAdLoaded change only when the list has an ad, so an empty
            // list after an earlier show leaves isReady false and the shown ad is not replayed.
            if (list != null && list.size() > 0) {
                this.adapterRef.get().loaded = true;
                // Only the first ad is kept; any others in the list are dropped.
                this.adapterRef.get().adHolder.value = list.get(0);
                BannerCallback bannerCallback = this.callback.value;
                if (bannerCallback != null) {
                    Ad ad = this.adapterRef.get().ad;
                    ((BannerProxy.Callback) bannerCallback).onAdLoaded(ad);
                }
            }

            // load_ad_success is reported for every call, including an empty list.
            AdEventReporter.report(AdEvent.load_ad_success, this.adapterRef.get(), this.adapterRef.get().platformAd);
        }
    }
}
