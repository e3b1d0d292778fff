/*
 * What an interstitial adapter offers the app: its listener, its shown state and showing.
 */
package ad.core.api;

import ad.core.InterstitialAd;

public interface InterstitialApi {
    InterstitialAd.Listener getListener();

    boolean isShow();

    void showAd();
}
