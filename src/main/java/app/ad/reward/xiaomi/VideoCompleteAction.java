/*
 * Handles the video-complete event for RewardVideoListener; like AdShownAction, it only reads the
 * current ad's placement id and leaves the listener argument untouched.
 */
package app.ad.reward.xiaomi;

import app.ad.common.lang.function.ValueCallback;
import app.ad.core.Ad;

public final class VideoCompleteAction implements ValueCallback {

    public final XiaomiRewardVideoAdapter.RewardVideoListener owner;

    public VideoCompleteAction(XiaomiRewardVideoAdapter.RewardVideoListener owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object arg) {
        Ad ad = owner.adapterRef.get().ad;
        ad.getPlacementId();
    }
}
