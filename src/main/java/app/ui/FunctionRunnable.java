/*
 * Adapts a Kotlin no-argument function to Runnable; run invokes the function and discards whatever
 * it returns.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

final class FunctionRunnable implements Runnable {
    private final Function0 function;

    FunctionRunnable(Function0 function) {
        this.function = function;
    }

    @Override
    public final void run() {
        this.function.invoke();
    }
}
