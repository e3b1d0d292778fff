/*
 * Shows a loaded interstitial: showAd passes the held MMFullScreenInterstitialAd. The adapter's
 * current platform listener becomes its interaction listener before showAd runs on the adapter's
 * activity, so show, click, close and skip events reach InterstitialAdListener.
 */
package adapter.xiaomi.interstitial;

import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import ad.common.util.function.ValueConsumer;

public final class InterstitialShowConsumer implements ValueConsumer
{
    public final InterstitialAdapter adapter;

    @Override
    public final void accept(Object value) {
        MMFullScreenInterstitialAd ad = (MMFullScreenInterstitialAd) value;
        ad.setInteractionListener(adapter.platformListener.get());
        ad.showAd(adapter.activity);
    }

    public InterstitialShowConsumer(InterstitialAdapter adapter) {
        this.adapter = adapter;
    }
}
