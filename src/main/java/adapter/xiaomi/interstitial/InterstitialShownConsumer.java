/*
 * Runs when an interstitial is shown and a callback is registered. It resolves the adapter's ad
 * through the listener's adapter reference and requires the callback to be a non-null
 * InterstitialProxy.Callback. It then reads the placement id and records the "dp_inters" event
 * with StatsReporter.
 */
package adapter.xiaomi.interstitial;

import ad.common.stats.StatsReporter;
import ad.common.util.function.ValueConsumer;
import ad.core.Ad;
import ad.core.callback.InterstitialCallback;
import ad.core.proxy.interstitial.InterstitialProxy;

import java.util.Objects;

public final class InterstitialShownConsumer implements ValueConsumer
{
    public final InterstitialAdapter.InterstitialAdListener listener;

    @Override
    public final void accept(Object value) {
        InterstitialCallback callback = (InterstitialCallback) value;
        Ad ad = listener.adapterRef.get().ad;
        Objects.requireNonNull((InterstitialProxy.Callback) callback);
        ad.getPlacementId();
        // The event is recorded on every shown call that reaches this consumer, so only when a
        // callback is registered.
        StatsReporter.getInstance().onEvent("dp_inters");
    }

    public InterstitialShownConsumer(InterstitialAdapter.InterstitialAdListener listener) {
        this.listener = listener;
    }
}
