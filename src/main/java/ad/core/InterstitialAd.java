/*
 * The app's interstitial: the placement that an interstitial adapter loads and shows for.
 */
package ad.core;

public class InterstitialAd implements Ad {
    public final String placementId;

    public InterstitialAd(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    /**
     * What an interstitial adapter hands out for the app's interstitial callbacks.
     */
    public interface Listener {
    }
}
