/*
 * Reports an interstitial render failure to the registered callback. The listener that got the
 * failure captures the Xiaomi error code and message. accept turns them into an AdError through
 * MiAdLoader and passes it to onAdFailed with the adapter's ad, found through the listener's
 * adapter reference.
 */
package adapter.xiaomi.interstitial;

import com.leyun.xiaomiAdapter.ad.MiAdLoader;

import ad.common.util.function.ValueConsumer;
import ad.core.Ad;
import ad.core.callback.InterstitialCallback;
import ad.core.proxy.interstitial.InterstitialProxy;
import ad.core.report.AdError;

import java.util.Objects;

public final class InterstitialRenderFailConsumer implements ValueConsumer
{
    public final InterstitialAdapter.InterstitialAdListener listener;
    public final int errorCode;
    public final String errorMessage;

    @Override
    public final void accept(Object value) {
        InterstitialCallback callback = (InterstitialCallback) value;
        // A null listener fails here with NullPointerException, before the error is built.
        Objects.requireNonNull(listener);
        AdError error = MiAdLoader.buildXiaomiAdapterError(errorCode, errorMessage);
        // The callback must be an InterstitialProxy.Callback.
        Ad ad = listener.adapterRef.get().ad;
        ((InterstitialProxy.Callback) callback).onAdFailed(ad, error);
    }

    public InterstitialRenderFailConsumer(InterstitialAdapter.InterstitialAdListener listener, int errorCode, String errorMessage) {
        this.listener = listener;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
