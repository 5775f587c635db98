/*
 * Error callback for the food tracking save chain: it logs the throwable under the tag
 * "FoodTrackInteractor" and returns nothing. The untyped invoke casts its argument to Throwable
 * and delegates.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ErrorLogger extends Lambda implements Function1 {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        LogFacade.e("FoodTrackInteractor", "call: ", it);
    }

    ErrorLogger() {
        super(1);
    }
}
