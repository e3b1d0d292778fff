package ad.core.proxy.banner;

import android.util.Log;

import ad.core.Ad;
import ad.core.callback.BannerCallback;
import ad.core.report.AdError;

public final class BannerProxy {
    private BannerProxy() {
    }

    /**
     * Receives a banner's events for the app, under the ad id it is made with. Each method logs
     * the event; an app overrides the ones it acts on.
     */
    public static class Callback implements BannerCallback {
        private static final String TAG = "BannerProxy";
        public final String adId;

        public Callback(String adId) {
            this.adId = adId;
        }

        public void onAdLoaded(Ad ad) {
            Log.i(TAG, adId + " onAdLoaded " + ad.getPlacementId());
        }

        public void onAdClicked(Ad ad) {
            Log.i(TAG, adId + " onAdClicked " + ad.getPlacementId());
        }

        public void onAdFailed(Ad ad, AdError error) {
            Log.i(TAG, adId + " onAdFailed " + ad.getPlacementId() + " " + error);
        }
    }
}
