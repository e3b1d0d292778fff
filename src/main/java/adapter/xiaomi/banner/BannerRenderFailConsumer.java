/*
 * Handles a banner render failure for one registered callback. The listener that got the failure
 * captures the Xiaomi error code and message. accept receives the callback, turns code and message
 * into an AdError through MiAdLoader, and finds the adapter's ad through the listener's adapter
 * reference. It then passes both to the callback's onAdFailed.
 */
package adapter.xiaomi.banner;

import com.leyun.xiaomiAdapter.ad.MiAdLoader;

import ad.common.util.function.ValueConsumer;
import ad.core.Ad;
import ad.core.callback.BannerCallback;
import ad.core.proxy.banner.BannerProxy;
import ad.core.report.AdError;

import java.util.Objects;

public final class BannerRenderFailConsumer implements ValueConsumer
{
    public final BannerAdapter.BannerAdListener listener;
    public final int errorCode;
    public final String errorMessage;

    @Override
    public final void accept(Object value) {
        BannerCallback callback = (BannerCallback) value;
        // A null listener fails here with NullPointerException, before any error is built.
        Objects.requireNonNull(listener);
        AdError error = MiAdLoader.buildXiaomiAdapterError(errorCode, errorMessage);
        Ad ad = listener.adapterRef.get().ad;
        ((BannerProxy.Callback) callback).onAdFailed(ad, error);
    }

    public BannerRenderFailConsumer(BannerAdapter.BannerAdListener listener, int errorCode, String errorMessage) {
        this.listener = listener;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
