/*
 * Runs when the playing ad grants its reward. It takes the reward listener passed in, records the
 * reward in that listener's session and in the shared clock, then hands off to the session's
 * handler.
 */
package app.ad.reward.xiaomi;

import app.ad.common.lang.Threads;
import app.ad.common.lang.function.ValueCallback;
import app.ad.common.stat.EventReporter;
import app.ad.core.Ad;
import app.ad.core.impl.reward.RewardState;
import app.ad.core.impl.reward.RewardTask;
import app.ad.core.impl.reward.listener.DefaultRewardListener;
import app.ad.core.impl.session.AdSession;
import app.ad.core.manager.AdClock;
import app.ad.core.manager.AdSessionManager;

public final class RewardEarnedAction implements ValueCallback {

    public final XiaomiRewardVideoAdapter.RewardVideoListener owner;

    public RewardEarnedAction(XiaomiRewardVideoAdapter.RewardVideoListener owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object arg) {
        Ad ad = owner.adapterRef.get().ad;
        // The cast requires the event listener to be a DefaultRewardListener, and its key selects
        // the session that gets the reward.
        DefaultRewardListener rewardListener = (DefaultRewardListener) arg;
        ad.getPlacementId();
        EventReporter.getInstance().onEvent("earn_reward");
        AdSession session = AdSessionManager.getInstance().getSession(rewardListener.key);
        ((RewardState) session.state).rewarded = true;
        AdClock.lastRewardTime = System.currentTimeMillis();
        // The flag and the timestamp are written first, so RewardTask, which runs on the session's
        // callback handler, finds them already set.
        Threads.post(session.callbackHandler, RewardTask.INSTANCE);
    }
}
