// Stand-in for koptional's Some (com.gojuno.koptional, not served).
package com.gojuno.koptional;

public final class Some<T> extends Optional<T> {
    private final T value;

    /**
     * Takes null in this stub, unlike koptional, whose Some holds only non-null values.
     */
    public Some(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    @Override
    public T toNullable() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Some && java.util.Objects.equals(value, ((Some<?>) other).value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }
}
