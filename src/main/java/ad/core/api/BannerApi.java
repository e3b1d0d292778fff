/*
 * What a banner adapter offers the app: its listener and closing the ad.
 */
package ad.core.api;

import ad.core.BannerAd;

public interface BannerApi {
    BannerAd.Listener getListener();

    void closeAd();
}
