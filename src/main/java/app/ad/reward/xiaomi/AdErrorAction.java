/*
 * Handles a playback error reported by the SDK. It converts the SDK error, finds the listener's
 * session and schedules that session's play-error handling on its callback handler.
 */
package app.ad.reward.xiaomi;

import com.leyun.xiaomiAdapter.ad.MiAdLoader;
import com.xiaomi.ad.mediation.MMAdError;

import app.ad.common.lang.Threads;
import app.ad.common.lang.function.ValueCallback;
import app.ad.core.Ad;
import app.ad.core.impl.reward.PlayErrorTask;
import app.ad.core.impl.reward.listener.DefaultRewardListener;
import app.ad.core.impl.session.AdSession;
import app.ad.core.manager.AdSessionManager;
import app.ad.core.track.AdError;

public final class AdErrorAction implements ValueCallback {

    public final XiaomiRewardVideoAdapter.RewardVideoListener owner;
    /**
     * accept receives only the listener, so the SDK error code and message travel to it in this
     * field.
     */
    public final MMAdError error;

    public AdErrorAction(XiaomiRewardVideoAdapter.RewardVideoListener owner, MMAdError error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public final void accept(Object arg) {
        DefaultRewardListener rewardListener = (DefaultRewardListener) arg;
        AdError adError = MiAdLoader.buildXiaomiAdapterError(error.errorCode, error.errorMessage);
        Ad ad = owner.adapterRef.get().ad;
        ad.getPlacementId();
        adError.toString();
        AdSession session = AdSessionManager.getInstance().getSession(rewardListener.key);
        // Each error posts its own PlayErrorTask, bound to the session found through the
        // listener's key.
        Threads.post(session.callbackHandler, new PlayErrorTask(session));
    }
}
