/*
 * Adapts the SDK's reward-video loader and ad to the app's RewardVideoAdapter contract. loadAd
 * hands the loader to LoadVideoAction, which builds a fresh RewardVideoListener and config in
 * initAd and starts the SDK load. The SDK then calls that listener, which stores the loaded ad in
 * rewardAdHolder and sets adLoaded. showAd passes the ad to ShowVideoAction, and each play event
 * goes through a small action class to the reward listener held by RewardVideoCallback, followed
 * by an AdTracker report. Together, loading and adLoaded keep one load at a time and make an ad
 * count as ready only until it is shown.
 */
package app.ad.reward.xiaomi;

import android.app.Activity;

import com.leyun.xiaomiAdapter.ad.MiAdLoader;
import com.leyun.xiaomiAdapter.usercenter.MiUserCenter;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import app.ad.common.lang.ParamContainer;
import app.ad.common.lang.ValueHolder;
import app.ad.core.Ad;
import app.ad.core.AdType;
import app.ad.core.RewardVideoAd;
import app.ad.core.adapter.RewardVideoAdapter;
import app.ad.core.callback.RewardVideoCallback;
import app.ad.core.impl.reward.listener.DefaultRewardListener;
import app.ad.core.listener.AdEventListener;
import app.ad.core.listener.AdListenerBase;
import app.ad.core.track.AdError;
import app.ad.core.track.AdEvent;
import app.ad.core.track.AdTracker;
import app.ad.reward.XiaomiBaseAdapter;

public class XiaomiRewardVideoAdapter extends XiaomiBaseAdapter<RewardVideoAd, RewardVideoCallback, MMAdRewardVideo, XiaomiRewardVideoAdapter.RewardVideoListener> implements RewardVideoAdapter {
    /**
     * True from the SDK load call until a load success or failure callback arrives; while it is
     * set, LoadVideoAction ignores further loads.
     */
    public boolean loading = false;
    /**
     * Holds the last ad delivered by a successful load. It stays set after the ad is shown, so
     * readiness also depends on adLoaded.
     */
    public final ValueHolder<MMRewardVideoAd> rewardAdHolder = new ValueHolder<>();

    public XiaomiRewardVideoAdapter(Activity activity, ParamContainer container, RewardVideoAd ad) {
        super(activity, container, ad, new RewardVideoCallback());
    }

    @Override
    public RewardVideoAd.Callback getAdCallback() {
        return adCallback;
    }

    @Override
    public void showAd() {
        // With no loaded ad, showAd does nothing, and no callback reports it.
        ShowVideoAction action = new ShowVideoAction(this);
        MMRewardVideoAd ad = rewardAdHolder.value;
        if (ad != null) {
            action.accept(ad);
        }
    }

    public final void initAd() {
        // Each call builds a new listener and a new loader, so every load starts with fresh SDK
        // objects.
        listenerHolder.value = new RewardVideoListener(this);

        adLoaderHolder.value = new MMAdRewardVideo(activity, getPlacementId());
        adLoaderHolder.get().onCreate();
        // Every load sends a portrait 1080x1920 image and view size, deeplinks on, and a reward of
        // 5 "gold" for the user id from MiUserCenter.
        mmAdConfig = new MMAdConfig();
        mmAdConfig.supportDeeplink = true;
        mmAdConfig.imageHeight = 1920;
        mmAdConfig.imageWidth = 1080;
        mmAdConfig.viewWidth = 1080;
        mmAdConfig.viewHeight = 1920;
        mmAdConfig.rewardCount = 5;
        mmAdConfig.rewardName = "gold";
        mmAdConfig.userId = MiUserCenter.userId;
        mmAdConfig.setRewardVideoActivity(activity);
    }

    @Override
    public boolean isReady(){
        // After a load, both conditions hold and this returns true. onAdShown then clears
        // adLoaded, so it returns false while rewardAdHolder still has the ad, and the next loadAd
        // starts a new load.
        return rewardAdHolder.isPresent() && adLoaded;
    }

    @Override
    public void destroy() {
        MMRewardVideoAd ad = rewardAdHolder.value;
        if (ad != null) {
            ad.destroy();
        }
    }

    @Override
    public AdType getAdType() {
        return adParams.getValue("adType", null);
    }

    @Override
    public String getPlacementId() {
        // Falls back to an empty id when the params hold none.
        return adParams.getValue("ad_placement_id", "");
    }

    @Override
    public void loadAd() {
        ValueHolder<MMAdRewardVideo> loader = adLoaderHolder;
        LoadVideoAction loadAction = new LoadVideoAction(this);
        MMAdRewardVideo rewardVideo = loader.value;
        // The two branches exclude each other: LoadVideoAction never clears a non-null loader, so
        // InitLoaderAction runs only when no loader existed on entry.
        if (rewardVideo != null) {
            loadAction.accept(rewardVideo);
        }
        InitLoaderAction initAction = new InitLoaderAction(this);
        if (loader.value == null) {
            initAction.run();
        }
    }

    public static class RewardVideoListener extends AdListenerBase<XiaomiRewardVideoAdapter, AdEventListener>
            implements MMAdRewardVideo.RewardVideoAdListener,
            MMRewardVideoAd.RewardVideoAdInteractionListener {

        public RewardVideoListener(XiaomiRewardVideoAdapter adapter) {
            // The event listener holder is the one owned by the adapter's RewardVideoCallback, so
            // callbacks reach whatever listener that callback holds at the moment they fire.
            super(adapter, adapter.adCallback.listenerHolder);
        }

        @Override
        public void onRewardVideoAdLoaded(MMRewardVideoAd rewardVideoAd) {
            // loading is cleared even for a null ad. A null ad leaves the held ad and adLoaded
            // unchanged but is still reported as load_ad_success.
            adapterRef.get().loading = false;
            if (rewardVideoAd != null) {
                adapterRef.get().rewardAdHolder.value = rewardVideoAd;
                adapterRef.get().adLoaded = true;
                // The ad and adLoaded are stored before onLoaded runs, so the listener already
                // sees the new ad.
                AdEventListener listener = eventListenerHolder.value;
                if (listener != null) {
                    Ad ad = adapterRef.get().ad;
                    ((DefaultRewardListener) listener).onLoaded(ad);
                }
            }
            AdTracker.report(AdEvent.load_ad_success, adapterRef.get(), adapterRef.get().adLoaderHolder);
        }

        @Override
        public void onRewardVideoAdLoadError(MMAdError mmAdError) {
            // Clearing loading lets the next loadAd retry; the SDK error is converted only when a
            // listener is present.
            adapterRef.get().loading = false;
            AdEventListener listener = eventListenerHolder.value;
            if (listener != null) {
                AdError error = MiAdLoader.buildXiaomiAdapterError(mmAdError.errorCode, mmAdError.errorMessage);
                Ad ad = adapterRef.get().ad;
                ((DefaultRewardListener) listener).onLoadFailed(ad, error);
            }
            AdTracker.report(AdEvent.load_ad_failed, adapterRef.get(), adapterRef.get().adLoaderHolder);
        }

        @Override
        public void onAdShown(MMRewardVideoAd rewardVideoAd) {
            /*播放开始时回调*/
            adapterRef.get().adLoaded = false;
            // adLoaded was cleared first, so isReady is already false when the listener and the
            // tracker hear of the show.
            AdShownAction action = new AdShownAction(this);
            AdEventListener listener = eventListenerHolder.value;
            if (listener != null) {
                action.accept(listener);
            }
            AdTracker.report(AdEvent.show_ad, adapterRef.get(), adapterRef.get().adLoaderHolder);
        }

        @Override
        public void onAdReward(MMRewardVideoAd rewardVideoAd, MMAdReward reward) {
            RewardEarnedAction action = new RewardEarnedAction(this);
            AdEventListener listener = eventListenerHolder.value;
            if (listener != null) {
                action.accept(listener);
            }
        }

        @Override
        public void onAdVideoComplete(MMRewardVideoAd rewardVideoAd) {
            VideoCompleteAction action = new VideoCompleteAction(this);
            AdEventListener listener = eventListenerHolder.value;
            if (listener != null) {
                action.accept(listener);
            }
        }

        @Override
        public void onAdVideoSkipped(MMRewardVideoAd rewardVideoAd) {
            VideoSkippedAction action = new VideoSkippedAction(this);
            AdEventListener listener = eventListenerHolder.value;
            if (listener != null) {
                action.accept(listener);
            }
            // A skip is tracked as close_ad, the same event that onAdClosed reports.
            AdTracker.report(AdEvent.close_ad, adapterRef.get(), adapterRef.get().adLoaderHolder);
        }

        @Override
        public void onAdClicked(MMRewardVideoAd rewardVideoAd) {
            AdClickedAction action = new AdClickedAction(this);
            AdEventListener listener = eventListenerHolder.value;
            if (listener != null) {
                action.accept(listener);
            }
            AdTracker.report(AdEvent.click_ad, adapterRef.get(), adapterRef.get().adLoaderHolder);
        }

        @Override
        public void onAdClosed(MMRewardVideoAd rewardVideoAd) {
            AdClosedAction action = new AdClosedAction(this);
            AdEventListener listener = eventListenerHolder.value;
            if (listener != null) {
                action.accept(listener);
            }
            AdTracker.report(AdEvent.close_ad, adapterRef.get(), adapterRef.get().adLoaderHolder);
        }

        @Override
        public void onAdError(MMRewardVideoAd rewardVideoAd, MMAdError mmAdError) {
            /*播放失败回调*/
            AdErrorAction action = new AdErrorAction(this, mmAdError);
            AdEventListener listener = eventListenerHolder.value;
            if (listener != null) {
                action.accept(listener);
            }
            // A play error is tracked as load_ad_failed, the same event as a failed load.
            AdTracker.report(AdEvent.load_ad_failed, adapterRef.get(), adapterRef.get().adLoaderHolder);
        }
    }
}
