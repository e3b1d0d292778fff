/*
 * The core's base of every platform adapter: what the app hands it (activity, settings, its ad and
 * the wrapper of its callbacks) and the state the adapter keeps, the platform's loader in
 * platformAd and the listener it gives that loader in platformListener.
 */
package ad.core;

import android.app.Activity;

import ad.common.util.AdapterInitListener;
import ad.common.util.Maybe;

public abstract class AdAdapter<A extends Ad, W, P, L> {
    public final Activity activity;
    public final AdapterInitListener params;
    public final A ad;
    public final W listenerWrapper;
    public boolean loaded = false;
    public final Maybe<P> platformAd = new Maybe<>();
    public final Maybe<L> platformListener = new Maybe<>();

    protected AdAdapter(Activity activity, AdapterInitListener params, A ad, W listenerWrapper) {
        this.activity = activity;
        this.params = params;
        this.ad = ad;
        this.listenerWrapper = listenerWrapper;
    }

    public abstract AdType getAdType();

    public abstract String getPlacementId();

    public abstract boolean isReady();

    public abstract void loadAd();

    public abstract void destroy();
}
