/*
 * Adapts a Kotlin one-argument function to an RxJava Function by invoking it and casting the
 * result to T2.
 */
package app.ui;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class FunctionMapper<T1, T2> implements Function<T1, T2> {
    private final Function1 mapper;

    public FunctionMapper(Function1 mapper) {
        this.mapper = mapper;
    }

    @Override
    public final T2 apply(T1 p) {
        return (T2) this.mapper.invoke(p);
    }
}
