/*
 * A callback that takes one value and returns nothing.
 */
package ad.common.util.function;

public interface ValueConsumer<T> {
    void accept(T value);
}
