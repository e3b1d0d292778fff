package ad.core.proxy.interstitial;

import android.util.Log;

import ad.core.Ad;
import ad.core.callback.InterstitialCallback;
import ad.core.report.AdError;

public final class InterstitialProxy {
    private InterstitialProxy() {
    }

    /**
     * Receives an interstitial's events for the app. Each method logs the event; an app overrides
     * the ones it acts on.
     */
    public static class Callback implements InterstitialCallback {
        private static final String TAG = "InterstitialProxy";

        public void onAdClicked(Ad ad) {
            Log.i(TAG, "onAdClicked " + ad.getPlacementId());
        }

        public void onAdClosed(Ad ad) {
            Log.i(TAG, "onAdClosed " + ad.getPlacementId());
        }

        public void onAdFailed(Ad ad, AdError error) {
            Log.i(TAG, "onAdFailed " + ad.getPlacementId() + " " + error);
        }
    }
}
