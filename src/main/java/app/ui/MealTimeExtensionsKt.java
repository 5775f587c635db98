package app.ui;

import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;

public final class MealTimeExtensionsKt
{
    // Uses the system default zone when bit 1 of defaultsMask is set.
    public static long atMealTime(final LocalDate localDate, final MealType mealType, ZoneId zoneId, int defaultsMask, final Object marker) {
        if ((defaultsMask & 0x2) != 0x0) {
            zoneId = ZoneId.systemDefault();
        }
        return atMealTime(localDate, mealType, zoneId);
    }
    
    /**
     * Returns epoch millis for the full typical hour of the meal type on that date in zoneId. A
     * time in a daylight-saving gap is shifted forward.
     */
    public static final long atMealTime(final LocalDate localDate, final MealType mealType, final ZoneId zoneId) {
        final MealTypeConfig config = mealType.getConfig();
        final int typicalHour = config.getTypicalHour();
        final MealTypeConfig config2 = mealType.getConfig();
        return localDate.atTime(typicalHour, 0).atZone(zoneId).toInstant().toEpochMilli();
    }
}
