/*
 * Computes a value from the argument of the first get call and returns that same value on every
 * later call.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LazyWithArg<I, O> {
    private final Function1<I, O> initializer;
    private Object value;

    public LazyWithArg(Function1<? super I, ? extends O> function1) {
        Intrinsics.checkParameterIsNotNull(function1, "initializer");
        this.initializer = (Function1<I, O>) function1;
        // The sentinel marks "not computed", so a null result still counts as initialized;
        // arguments to later calls are ignored.
        this.value = UninitializedValue.INSTANCE;
    }

    public final boolean isInitialized() {
        return !Intrinsics.areEqual(this.value, UninitializedValue.INSTANCE);
    }

    public final O get(I i) {
        if (!isInitialized()) {
            this.value = this.initializer.invoke(i);
        }
        return (O) this.value;
    }
}
