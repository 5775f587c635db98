/*
 * Adapts a Kotlin Function1 to IW: apply passes its argument to invoke and returns the function's
 * result unchanged.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import app.ui.IW;

public final class FunctionWrapper2 implements IW {
    private final Function1 function;

    public FunctionWrapper2(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object value) {
        return function.invoke(value);
    }
}
