/*
 * Forwards an interstitial close to the registered callback. onAdClosed builds this consumer, and
 * accept passes the adapter's ad, found through the listener's adapter reference, to onAdClosed of
 * the InterstitialProxy.Callback.
 */
package adapter.xiaomi.interstitial;

import ad.common.util.function.ValueConsumer;
import ad.core.Ad;
import ad.core.callback.InterstitialCallback;
import ad.core.proxy.interstitial.InterstitialProxy;

public final class InterstitialCloseConsumer implements ValueConsumer
{
    public final InterstitialAdapter.InterstitialAdListener listener;

    @Override
    public final void accept(Object value) {
        InterstitialCallback callback = (InterstitialCallback) value;
        Ad ad = listener.adapterRef.get().ad;
        ((InterstitialProxy.Callback) callback).onAdClosed(ad);
    }

    public InterstitialCloseConsumer(InterstitialAdapter.InterstitialAdListener listener) {
        this.listener = listener;
    }
}
