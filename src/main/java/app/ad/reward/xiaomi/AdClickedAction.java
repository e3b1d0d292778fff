/*
 * Forwards a click on the playing ad, with the adapter's current ad, to the reward listener's
 * onClicked; a listener that is not a DefaultRewardListener makes the cast throw.
 */
package app.ad.reward.xiaomi;

import app.ad.common.lang.function.ValueCallback;
import app.ad.core.Ad;
import app.ad.core.impl.reward.listener.DefaultRewardListener;

public final class AdClickedAction implements ValueCallback {

    public final XiaomiRewardVideoAdapter.RewardVideoListener owner;

    public AdClickedAction(XiaomiRewardVideoAdapter.RewardVideoListener owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object arg) {
        Ad ad = owner.adapterRef.get().ad;
        ((DefaultRewardListener) arg).onClicked(ad);
    }
}
