/*
 * Stand-in for Xiaomi's ad SDK (an ad service, not rebuilt here): the reward video loader. A load
 * answers later on the main looper with a new MMRewardVideoAd, or with a load error for a blank
 * placement id.
 */
package com.xiaomi.ad.mediation.rewardvideoad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInLoader;

public class MMAdRewardVideo extends StandInLoader {
    public MMAdRewardVideo(Context context, String placementId) {
        super(context, placementId);
    }

    public void load(MMAdConfig config, RewardVideoAdListener listener) {
        answer(() -> listener.onRewardVideoAdLoaded(new MMRewardVideoAd()), listener::onRewardVideoAdLoadError);
    }

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded(MMRewardVideoAd ad);

        void onRewardVideoAdLoadError(MMAdError error);
    }
}
