/*
 * Runs a banner load request against the existing MMAdBanner loader that BannerAdapter.loadAd
 * passes in. Nothing happens while that loader is loading or while a banner is on screen.
 * Otherwise it either replays an already loaded ad to the current platform listener, or rebuilds
 * loader, listener and config with createAd and starts a new load.
 */
package adapter.xiaomi.banner;

import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;

import ad.common.util.function.ValueConsumer;

import java.util.Collections;
import java.util.Objects;

public final class BannerLoadConsumer implements ValueConsumer
{
    public final BannerAdapter adapter;

    @Override
    public final void accept(Object value) {
        MMAdBanner banner = (MMAdBanner) value;
        Objects.requireNonNull(adapter);
        // Both guards must hold; shown is cleared only by the listener's onAdDismissed, so a
        // visible banner blocks every load until it is dismissed.
        if (!banner.isLoading && !adapter.shown) {
            if (adapter.isReady()) {
                // an ad is already loaded: report it again instead of loading a new one
                BannerAdapter.BannerAdListener listener = adapter.platformListener.value;
                if (listener != null) {
                    listener.onBannerAdLoaded(Collections.singletonList(adapter.adHolder.get()));
                }
            } else {
                adapter.createAd();
                // adConfig and the platform listener are read after createAd because createAd
                // replaces both; reading them first would pass the previous pair to load.
                banner.load(adapter.adConfig, adapter.platformListener.get());
            }
        }
    }

    public BannerLoadConsumer(BannerAdapter adapter) {
        this.adapter = adapter;
    }
}
