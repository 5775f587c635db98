/*
 * Function1 that takes a Throwable, ignores it and returns Unit; the presenter passes it as the
 * error callback when recording an added consumption's food id.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SilentErrorConsumer extends Lambda implements Function1 {

    public static final SilentErrorConsumer INSTANCE = new SilentErrorConsumer();

    @Override
    public Object invoke(Object error) {
        // A non-Throwable argument fails the cast with ClassCastException.
        return invoke((Throwable) error);
    }

    public final Unit invoke(Throwable it) {
        // the error is ignored
        return Unit.INSTANCE;
    }

    SilentErrorConsumer() {
        super(1);
    }
}
