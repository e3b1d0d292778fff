/*
 * Holds the app's reward listener for a reward video adapter; the app puts it in listenerHolder.
 */
package app.ad.core.callback;

import app.ad.common.lang.ValueHolder;
import app.ad.core.RewardVideoAd;
import app.ad.core.listener.AdEventListener;

public class RewardVideoCallback implements RewardVideoAd.Callback {
    public final ValueHolder<AdEventListener> listenerHolder = new ValueHolder<>();
}
