/*
 * Holds preference entries for nutrition screens, each created with a key and a default value.
 */
package app.ui;

import org.threeten.bp.LocalDate;

public class NutritionSettings {

    public final Preference2<Boolean> shouldShowGoldDialog = new Preference2<>(Boolean.class, "shouldShowGoldDialog", true);
    public final Preference2<Long> pleaseUpdateDialogLastShownTime = new Preference2<>(Long.class, "lastTimePleaseUpdateYourAppDialogWasShown", 0L);
    /**
     * The key ends with the current user id as read when this object is constructed. These two
     * entries are therefore per user, and an existing instance keeps the keys of the user who was
     * current then.
     */
    public final Preference2<Integer> calorieAmountLastSeenTime = new Preference2<>(Integer.class, "lastTimeSeenCalorieAmount" + UserPreferences.getInstance().userId.get(), 0);
    /**
     * The default is today's date as an ISO string, captured at construction.
     */
    public final Preference2<String> sportActivitiesCalorieLastSeenDay =
            new Preference2<>(String.class, "lastTimeSportActivitiesCalorieAmountSeenDay" + UserPreferences.getInstance().userId.get(), LocalDate.now().toString());
}
