/*
 * The base of a platform listener: a weak reference to its adapter and the holder of the app's
 * callback, shared with the adapter's wrapper so that a callback put there later is seen too.
 */
package ad.core.callback;

import java.lang.ref.WeakReference;

import ad.common.util.Maybe;

public class BaseAdListener<A, C> {
    public final WeakReference<A> adapterRef;
    public final Maybe<C> callback;

    public BaseAdListener(A adapter, Maybe<C> callback) {
        this.adapterRef = new WeakReference<>(adapter);
        this.callback = callback;
    }
}
