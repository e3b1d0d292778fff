/*
 * Stand-in for Xiaomi's ad SDK (an ad service, not rebuilt here): the full screen interstitial
 * loader. A load answers later on the main looper with a new MMFullScreenInterstitialAd, or with a
 * load error for a blank placement id.
 */
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInLoader;

public class MMAdFullScreenInterstitial extends StandInLoader {
    public MMAdFullScreenInterstitial(Context context, String placementId) {
        super(context, placementId);
    }

    public void load(MMAdConfig config, FullScreenInterstitialAdListener listener) {
        answer(() -> listener.onFullScreenInterstitialAdLoaded(new MMFullScreenInterstitialAd()),
                listener::onFullScreenInterstitialAdLoadError);
    }

    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoadError(MMAdError error);

        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);
    }
}
