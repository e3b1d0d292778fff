/*
 * Replays the loaded callback: it calls onRewardVideoAdLoaded on the given listener with the ad
 * already held, so the caller sees a fresh load result.
 */
package app.ad.reward.xiaomi;

import app.ad.common.lang.function.ValueCallback;

public final class LoadedAction implements ValueCallback {

    public final XiaomiRewardVideoAdapter owner;

    public LoadedAction(XiaomiRewardVideoAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object arg) {
        ((XiaomiRewardVideoAdapter.RewardVideoListener) arg).onRewardVideoAdLoaded(owner.rewardAdHolder.get());
    }
}
