/*
 * Replays an already loaded interstitial. Given the adapter's platform listener, it calls
 * onFullScreenInterstitialAdLoaded with the ad in adHolder. That sets loaded and adHolder again
 * and reports load_ad_success.
 */
package adapter.xiaomi.interstitial;

import ad.common.util.function.ValueConsumer;

public final class InterstitialLoadedConsumer implements ValueConsumer
{
    public final InterstitialAdapter adapter;

    @Override
    public final void accept(Object value) {
        ((InterstitialAdapter.InterstitialAdListener) value).onFullScreenInterstitialAdLoaded(adapter.adHolder.get());
    }

    public InterstitialLoadedConsumer(InterstitialAdapter adapter) {
        this.adapter = adapter;
    }
}
