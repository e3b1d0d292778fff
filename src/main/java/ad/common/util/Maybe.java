/*
 * Holds one value or none. value is open to the code that owns the holder; get() of an empty
 * holder throws.
 */
package ad.common.util;

import java.util.NoSuchElementException;

import ad.common.util.function.ValueMapper;

public class Maybe<T> {
    public T value;

    public Maybe() {
    }

    public Maybe(T value) {
        this.value = value;
    }

    public static <T> Maybe<T> ofNullable(T value) {
        return new Maybe<>(value);
    }

    public boolean isPresent() {
        return value != null;
    }

    public T get() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    // An empty holder maps to an empty one; so does a value that the mapper maps to null.
    public <R> Maybe<R> map(ValueMapper<? super T, ? extends R> mapper) {
        return value == null ? new Maybe<>() : ofNullable(mapper.apply(value));
    }
}
