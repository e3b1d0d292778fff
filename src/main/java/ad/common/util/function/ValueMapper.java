/*
 * Maps one value to another; Maybe.map applies it to a present value.
 */
package ad.common.util.function;

public interface ValueMapper<T, R> {
    R apply(T value);
}
