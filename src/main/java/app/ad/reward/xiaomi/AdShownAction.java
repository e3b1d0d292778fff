/*
 * Handles the play-start event for RewardVideoListener: it reads the placement id of the adapter's
 * current ad and makes no call on the listener argument.
 */
package app.ad.reward.xiaomi;

import app.ad.common.lang.function.ValueCallback;
import app.ad.core.Ad;

public final class AdShownAction implements ValueCallback {

    public final XiaomiRewardVideoAdapter.RewardVideoListener owner;

    public AdShownAction(XiaomiRewardVideoAdapter.RewardVideoListener owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object arg) {
        Ad ad = owner.adapterRef.get().ad;
        ad.getPlacementId();
    }
}
