/*
 * Shows a loaded ad in the adapter's activity after attaching the adapter's current listener for
 * play events.
 */
package app.ad.reward.xiaomi;

import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import app.ad.common.lang.function.ValueCallback;

public final class ShowVideoAction implements ValueCallback {

    public final XiaomiRewardVideoAdapter owner;

    public ShowVideoAction(XiaomiRewardVideoAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object arg) {
        MMRewardVideoAd ad = (MMRewardVideoAd) arg;
        // The interaction listener is set before showAd so that the shown, reward, click and close
        // callbacks reach RewardVideoListener.
        ad.setInteractionListener(owner.listenerHolder.get());
        ad.showAd(owner.activity);
    }
}
