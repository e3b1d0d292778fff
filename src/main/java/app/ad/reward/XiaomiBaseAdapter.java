/*
 * The base of the app.ad Xiaomi adapters: what the app hands the adapter (activity, settings, its
 * ad and the callback that holds the app's listener), the SDK loader and the listener given to it,
 * the config of the last load and whether an ad is loaded.
 */
package app.ad.reward;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdConfig;

import app.ad.common.lang.ParamContainer;
import app.ad.common.lang.ValueHolder;
import app.ad.core.Ad;

public abstract class XiaomiBaseAdapter<A extends Ad, C, P, L> {
    public final Activity activity;
    public final ParamContainer adParams;
    public final A ad;
    public final C adCallback;
    public boolean adLoaded = false;
    public final ValueHolder<P> adLoaderHolder = new ValueHolder<>();
    public final ValueHolder<L> listenerHolder = new ValueHolder<>();
    public MMAdConfig mmAdConfig;

    protected XiaomiBaseAdapter(Activity activity, ParamContainer adParams, A ad, C adCallback) {
        this.activity = activity;
        this.adParams = adParams;
        this.ad = ad;
        this.adCallback = adCallback;
    }
}
