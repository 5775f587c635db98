/*
 * Function1 that accepts a Throwable and discards it; the presenter passes it as the error
 * callback when loading food suggestions, so a failed load changes nothing.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ErrorIgnoringHandler extends Lambda implements Function1 {
    public static final ErrorIgnoringHandler INSTANCE = new ErrorIgnoringHandler();

    @Override
    public Object invoke(Object error) {
        // A non-Throwable argument fails the cast with ClassCastException.
        this.invoke((Throwable) error);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        // the error is ignored
    }

    ErrorIgnoringHandler() {
        super(1);
    }

}
