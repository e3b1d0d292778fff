/*
 * Holds the app's banner callback for a banner adapter; the app puts it in callbacks.
 */
package ad.core.listener;

import ad.common.util.Maybe;
import ad.core.BannerAd;
import ad.core.callback.BannerCallback;

public class BannerListenerWrapper implements BannerAd.Listener {
    public final Maybe<BannerCallback> callbacks = new Maybe<>();
}
