// Stand-in for koptional's Optional (com.gojuno.koptional, not served): a value that is there (Some) or not (None).
package com.gojuno.koptional;

public abstract class Optional<T> {

    Optional() {
    }

    /** The value, or null for None. */
    public abstract T toNullable();
}
