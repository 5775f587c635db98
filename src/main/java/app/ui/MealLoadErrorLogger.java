/*
 * Error callback for the meal subscription: the untyped invoke casts its argument to Throwable and
 * returns Unit, and the typed one logs the failure under the MealPresenter tag together with the
 * meal type.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class MealLoadErrorLogger extends Lambda implements Function1 {
    final MealType mealType;

    MealLoadErrorLogger(MealType mealType) {
        super(1);
        this.mealType = mealType;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable error) {
        LogFacade.e("MealPresenter", "Getting meal consumption for " + String.valueOf(this.mealType) + " failed " + error);
    }
}
