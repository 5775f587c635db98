/*
 * Adapts a Kotlin Function1 to an RxJava Consumer. It calls the function on each accepted value
 * and discards the result after requiring it to be non-null.
 */
package app.ui;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class FunctionConsumer implements Consumer {
    private final Function1 function;

    FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object o1) {
        Intrinsics.checkExpressionValueIsNotNull(function.invoke(o1), "invoke(...)");
    }
}
