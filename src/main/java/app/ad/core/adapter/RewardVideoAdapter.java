/*
 * What a reward video adapter offers the app, from loading through showing to destroying, along
 * with its callback.
 */
package app.ad.core.adapter;

import app.ad.core.AdType;
import app.ad.core.RewardVideoAd;

public interface RewardVideoAdapter {
    RewardVideoAd.Callback getAdCallback();

    AdType getAdType();

    String getPlacementId();

    boolean isReady();

    void loadAd();

    void showAd();

    void destroy();
}
