/*
 * Error handler that does nothing except reject a null throwable. The Function1 form returns Unit
 * so it can act as a Kotlin lambda, and the background refresh shares its single instance.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class IgnoreErrorFunction extends Lambda implements Function1 {
    public static final IgnoreErrorFunction instance = new IgnoreErrorFunction();

    @Override
    public Object invoke(Object o1) {
        invoke((Throwable) o1);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
    }

    IgnoreErrorFunction() {
        // The arity 1 passed to Lambda matches the one-argument invoke.
        super(1);
    }
}
