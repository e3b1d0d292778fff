/*
 * Stand-in for Xiaomi's ad SDK (an ad service, not rebuilt here): the banner loader. A load
 * answers later on the main looper with a list of one MMBannerAd made for the given config, or
 * with a load error for a blank placement id.
 */
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInLoader;

import java.util.Collections;
import java.util.List;

public class MMAdBanner extends StandInLoader {
    public MMAdBanner(Context context, String placementId) {
        super(context, placementId);
    }

    public void load(MMAdConfig config, BannerAdListener listener) {
        answer(() -> listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(config))),
                listener::onBannerAdLoadError);
    }

    public interface BannerAdListener {
        void onBannerAdLoaded(List<MMBannerAd> ads);

        void onBannerAdLoadError(MMAdError error);
    }
}
