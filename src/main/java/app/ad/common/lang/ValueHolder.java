/*
 * The app.ad name of the core's one-value holder, Maybe.
 */
package app.ad.common.lang;

import ad.common.util.Maybe;

public class ValueHolder<T> extends Maybe<T> {
}
