/*
 * Handles a skipped video by telling the reward listener that the ad closed, so a skip reaches the
 * listener the same way as an ordinary close through AdClosedAction.
 */
package app.ad.reward.xiaomi;

import app.ad.common.lang.function.ValueCallback;
import app.ad.core.Ad;
import app.ad.core.impl.reward.listener.DefaultRewardListener;

public final class VideoSkippedAction implements ValueCallback {

    public final XiaomiRewardVideoAdapter.RewardVideoListener owner;

    public VideoSkippedAction(XiaomiRewardVideoAdapter.RewardVideoListener owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object arg) {
        Ad ad = owner.adapterRef.get().ad;
        ((DefaultRewardListener) arg).onClosed(ad);
    }
}
