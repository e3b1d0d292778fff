/*
 * Stand-in for Xiaomi's ad SDK (an ad service, not rebuilt here): one loaded interstitial. showAd
 * reports the show to the interaction listener; click, close, skip, video end and render failure
 * stand for a person's actions on the real ad: a run or a test calls the listener as the SDK would.
 */
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;

public class MMFullScreenInterstitialAd {
    public FullScreenInterstitialAdInteractionListener interactionListener;
    public boolean destroyed;

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        interactionListener = listener;
    }

    public void showAd(Activity activity) {
        interactionListener.onAdShown(this);
    }

    public void onDestroy() {
        destroyed = true;
    }

    public interface FullScreenInterstitialAdInteractionListener {
        void onAdClicked(MMFullScreenInterstitialAd ad);

        void onAdShown(MMFullScreenInterstitialAd ad);

        void onAdClosed(MMFullScreenInterstitialAd ad);

        void onAdRenderFail(MMFullScreenInterstitialAd ad, int errorCode, String errorMessage);

        void onAdVideoComplete(MMFullScreenInterstitialAd ad);

        void onAdVideoSkipped(MMFullScreenInterstitialAd ad);
    }
}
