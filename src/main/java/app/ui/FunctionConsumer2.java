/*
 * Adapts a Kotlin Function1 into an RxJava Consumer, invoking it for each item and dropping the
 * result after a non-null check.
 */
package app.ui;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class FunctionConsumer2<T> implements Consumer<T> {
    private final Function1 function;

    FunctionConsumer2(Function1 function1) {
        this.function = function1;
    }

    public final void accept(T arg) {
        Object result = this.function.invoke(arg);
        // A null result makes this check throw IllegalStateException.
        Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
    }
}
