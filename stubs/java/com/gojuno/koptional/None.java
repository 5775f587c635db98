// Stand-in for koptional's None (com.gojuno.koptional, not served).
package com.gojuno.koptional;

@SuppressWarnings("rawtypes")
public final class None extends Optional {
    public static final None INSTANCE = new None();

    private None() {
    }

    @Override
    public Object toNullable() {
        return null;
    }
}
