/*
 * Success callback for the food tracking save chain: it ignores the Unit result and writes a fixed
 * debug line under the "FoodTrackInteractor" tag. The untyped invoke casts its argument and
 * delegates.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SavedConsumptionsLogger extends Lambda implements Function1 {
    public static final SavedConsumptionsLogger INSTANCE = new SavedConsumptionsLogger();

    @Override
    public Object invoke(Object obj) {
        logSavedConsumptions((Unit) obj);
        return Unit.INSTANCE;
    }

    public final void logSavedConsumptions(Unit unit) {
        LogFacade.debug("FoodTrackInteractor", "savedConsumptions: ");
    }

    SavedConsumptionsLogger() {
        super(1);
    }
}
