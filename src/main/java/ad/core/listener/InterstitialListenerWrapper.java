/*
 * Holds the app's interstitial callback for an interstitial adapter; the app puts it in callbacks.
 */
package ad.core.listener;

import ad.common.util.Maybe;
import ad.core.InterstitialAd;
import ad.core.callback.InterstitialCallback;

public class InterstitialListenerWrapper implements InterstitialAd.Listener {
    public final Maybe<InterstitialCallback> callbacks = new Maybe<>();
}
