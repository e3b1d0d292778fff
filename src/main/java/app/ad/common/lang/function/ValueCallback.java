/*
 * The app.ad name of ValueConsumer; it adds no methods of its own.
 */
package app.ad.common.lang.function;

import ad.common.util.function.ValueConsumer;

public interface ValueCallback<T> extends ValueConsumer<T> {
}
