/*
 * Starts a load on the SDK loader it is given, unless a load is already running or an ad is
 * already ready; in the ready case it reports the held ad as loaded again.
 */
package app.ad.reward.xiaomi;

import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;

import app.ad.common.lang.function.ValueCallback;

public final class LoadVideoAction implements ValueCallback {

    public final XiaomiRewardVideoAdapter owner;

    public LoadVideoAction(XiaomiRewardVideoAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object arg) {
        XiaomiRewardVideoAdapter adapter = owner;
        MMAdRewardVideo video = (MMAdRewardVideo) arg;
        // While loading is true, a second loadAd does nothing; onRewardVideoAdLoaded and
        // onRewardVideoAdLoadError clear the flag.
        if (!adapter.loading) {
            if (adapter.isReady()) {
                // already loaded: report the loaded ad to the listener again
                LoadedAction action = new LoadedAction(adapter);
                Object listener = adapter.listenerHolder.value;
                if (listener != null) {
                    action.accept(listener);
                }
            } else {
                // initAd runs first, so the listener and the mmAdConfig passed to load are the
                // fresh ones.
                adapter.initAd();
                video.load(adapter.mmAdConfig, adapter.listenerHolder.get());
                adapter.loading = true;
            }
        }
    }
}
