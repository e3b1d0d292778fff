/*
 * The base of the Xiaomi banner and interstitial adapters: the core adapter's state plus the
 * MMAdConfig that createAd builds for each load.
 */
package adapter.xiaomi;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdConfig;

import ad.common.util.AdapterInitListener;
import ad.core.Ad;
import ad.core.AdAdapter;

public abstract class BaseXiaomiAdapter<A extends Ad, W, P, L> extends AdAdapter<A, W, P, L> {
    public MMAdConfig adConfig;

    protected BaseXiaomiAdapter(Activity activity, AdapterInitListener params, A ad, W listenerWrapper) {
        super(activity, params, ad, listenerWrapper);
    }
}
