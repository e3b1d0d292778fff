/*
 * The app.ad name of the platform listener base: eventListenerHolder is the same holder as
 * BaseAdListener's callback.
 */
package app.ad.core.listener;

import ad.core.callback.BaseAdListener;
import app.ad.common.lang.ValueHolder;

public class AdListenerBase<A, L> extends BaseAdListener<A, L> {
    public final ValueHolder<L> eventListenerHolder;

    public AdListenerBase(A adapter, ValueHolder<L> eventListenerHolder) {
        super(adapter, eventListenerHolder);
        this.eventListenerHolder = eventListenerHolder;
    }
}
