/*
 * The app's reward video: the placement that a reward video adapter loads and shows for.
 */
package app.ad.core;

public class RewardVideoAd implements Ad {
    public final String placementId;

    public RewardVideoAd(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    /**
     * What a reward video adapter hands out for the app's reward listener.
     */
    public interface Callback {
    }
}
