/*
 * Runs an interstitial load request against the existing loader that InterstitialAdapter.loadAd
 * passes in. Nothing happens while a load is pending or an ad is on screen. A ready ad is replayed
 * to the current platform listener. Otherwise createAd rebuilds loader, listener and config and a
 * new load starts.
 */
package adapter.xiaomi.interstitial;

import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;

import ad.common.util.Maybe;
import ad.common.util.function.ValueConsumer;

public final class InterstitialLoadConsumer implements ValueConsumer
{
    public final InterstitialAdapter adapter;

    @Override
    public final void accept(Object value) {
        MMAdFullScreenInterstitial interstitial = (MMAdFullScreenInterstitial) value;
        // loading blocks a second load before the first one answers; shown blocks loads while the
        // ad is on screen.
        if (!adapter.loading && !adapter.shown) {
            if (adapter.isReady()) {
                // an ad is already loaded: report it again instead of loading a new one
                Maybe listenerHolder = adapter.platformListener;
                InterstitialLoadedConsumer loadedConsumer = new InterstitialLoadedConsumer(adapter);
                Object listener = listenerHolder.value;
                // With no platform listener set, a ready ad is not replayed and no load starts
                // either.
                if (listener != null) {
                    loadedConsumer.accept(listener);
                }
            } else {
                adapter.createAd();
                interstitial.load(adapter.adConfig, adapter.platformListener.get());
                // loading stays true until onFullScreenInterstitialAdLoaded or
                // onFullScreenInterstitialAdLoadError clears it, so loadAd does nothing until
                // then.
                adapter.loading = true;
            }

        }
    }

    public InterstitialLoadConsumer(InterstitialAdapter adapter) {
        this.adapter = adapter;
    }
}
