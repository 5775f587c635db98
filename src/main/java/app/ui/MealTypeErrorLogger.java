/*
 * Error handler for the meal type lookup behind the track tab; it logs the failure under the
 * presenter's tag, and no dashboard opens.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class MealTypeErrorLogger extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final MealTypeErrorLogger INSTANCE = new MealTypeErrorLogger();

    MealTypeErrorLogger() {
        super(1);
    }

    @Override
    public final Unit invoke(Throwable it) {
        LogFacade.e("MainActivityPresenter", "getFirstMealTypeWithoutConsumptions: ", it);
        return Unit.INSTANCE;
    }
}
