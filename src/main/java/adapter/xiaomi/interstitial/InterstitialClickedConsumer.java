/*
 * Forwards an interstitial click to the registered callback. InterstitialAdListener.onAdClicked
 * builds it with itself. accept then passes the adapter's ad, found through that listener's
 * adapter reference, to onAdClicked of the InterstitialProxy.Callback.
 */
package adapter.xiaomi.interstitial;

import ad.common.util.function.ValueConsumer;
import ad.core.Ad;
import ad.core.callback.InterstitialCallback;
import ad.core.proxy.interstitial.InterstitialProxy;

public final class InterstitialClickedConsumer implements ValueConsumer
{
    public final InterstitialAdapter.InterstitialAdListener listener;

    @Override
    public final void accept(Object value) {
        InterstitialCallback callback = (InterstitialCallback) value;
        Ad ad = listener.adapterRef.get().ad;
        ((InterstitialProxy.Callback) callback).onAdClicked(ad);
    }

    public InterstitialClickedConsumer(InterstitialAdapter.InterstitialAdListener listener) {
        this.listener = listener;
    }
}
