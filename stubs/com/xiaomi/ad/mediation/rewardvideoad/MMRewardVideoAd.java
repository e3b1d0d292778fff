/*
 * Stand-in for Xiaomi's ad SDK (an ad service, not rebuilt here): one loaded reward video. showAd
 * reports the show to the interaction listener; reward, click, close, skip, video end and play
 * error stand for the real ad's events: a run or a test calls the listener as the SDK would.
 */
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdError;

public class MMRewardVideoAd {
    public RewardVideoAdInteractionListener interactionListener;
    public boolean destroyed;

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        interactionListener = listener;
    }

    public void showAd(Activity activity) {
        interactionListener.onAdShown(this);
    }

    public void destroy() {
        destroyed = true;
    }

    public interface RewardVideoAdInteractionListener {
        void onAdShown(MMRewardVideoAd ad);

        void onAdClicked(MMRewardVideoAd ad);

        void onAdClosed(MMRewardVideoAd ad);

        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);

        void onAdVideoComplete(MMRewardVideoAd ad);

        void onAdVideoSkipped(MMRewardVideoAd ad);

        void onAdError(MMRewardVideoAd ad, MMAdError error);
    }
}
