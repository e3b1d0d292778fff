/*
 * Treats a skipped interstitial video as a close. onAdVideoSkipped builds this consumer. accept
 * passes the adapter's ad to onAdClosed of the callback, the same call InterstitialCloseConsumer
 * makes, so the app cannot tell the two apart.
 */
package adapter.xiaomi.interstitial;

import ad.common.util.function.ValueConsumer;
import ad.core.Ad;
import ad.core.callback.InterstitialCallback;
import ad.core.proxy.interstitial.InterstitialProxy;

public final class InterstitialSkipConsumer implements ValueConsumer
{
    public final InterstitialAdapter.InterstitialAdListener listener;

    @Override
    public final void accept(Object value) {
        InterstitialCallback callback = (InterstitialCallback) value;
        Ad ad = listener.adapterRef.get().ad;
        ((InterstitialProxy.Callback) callback).onAdClosed(ad);
    }

    public InterstitialSkipConsumer(InterstitialAdapter.InterstitialAdListener listener) {
        this.listener = listener;
    }
}
