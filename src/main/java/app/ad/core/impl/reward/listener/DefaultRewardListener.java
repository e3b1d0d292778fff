/*
 * Receives a reward video's events for the app, under the session key it is made with. Each
 * method logs the event; an app overrides the ones it acts on.
 */
package app.ad.core.impl.reward.listener;

import android.util.Log;

import app.ad.core.Ad;
import app.ad.core.listener.AdEventListener;
import app.ad.core.track.AdError;

public class DefaultRewardListener implements AdEventListener {
    private static final String TAG = "DefaultRewardListener";
    public final String key;

    public DefaultRewardListener(String key) {
        this.key = key;
    }

    public void onLoaded(Ad ad) {
        Log.i(TAG, key + " onLoaded " + ad.getPlacementId());
    }

    public void onLoadFailed(Ad ad, AdError error) {
        Log.i(TAG, key + " onLoadFailed " + ad.getPlacementId() + " " + error);
    }

    public void onClicked(Ad ad) {
        Log.i(TAG, key + " onClicked " + ad.getPlacementId());
    }

    public void onClosed(Ad ad) {
        Log.i(TAG, key + " onClosed " + ad.getPlacementId());
    }
}
