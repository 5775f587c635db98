/*
 * Holds one diary day's SportActivity list and sums their calories once, in the constructor.
 * getCaloriesBurned, getTotalCalories and getHeaderData all return that sum. equals, hashCode and
 * toString use only the list, since the sum is derived from it.
 */
package app.ui;

import com.dradatro.android.balance.features.sportactivities.data.SportActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * The sport activities of one diary day and the calories they burned.
 */
public final class SportActivitiesData {

    private final List<SportActivity> sportActivities;
    private final int caloriesBurned;

    public SportActivitiesData(List<SportActivity> sportActivities) {
        // A null list throws here, with the parameter name in the message, before the summing loop
        // runs.
        Intrinsics.checkParameterIsNotNull(sportActivities, "sportActivities");
        this.sportActivities = sportActivities;
        int sum = 0;
        for (SportActivity sportActivity : sportActivities) {
            // Example: activities of 120 and 250 calories give 370; an empty list gives 0.
            sum += sportActivity.getCalories();
        }
        // The sum is computed once here and is not recalculated in the getters.
        this.caloriesBurned = sum;
    }

    public List<SportActivity> getSportActivities() {
        return sportActivities;
    }

    public int getCaloriesBurned() {
        return caloriesBurned;
    }

    public double getTotalCalories() {
        // The same int sum widened to double, e.g. 370 becomes 370.0.
        return caloriesBurned;
    }

    /** What the sport activities header shows: the calories burned. */
    public int getHeaderData() {
        return caloriesBurned;
    }

    public boolean isEmpty() {
        return sportActivities.isEmpty();
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof SportActivitiesData
                && sportActivities.equals(((SportActivitiesData) other).sportActivities));
    }

    @Override
    public int hashCode() {
        return sportActivities.hashCode();
    }

    @Override
    public String toString() {
        return "SportActivitiesData(sportActivities=" + sportActivities + ")";
    }
}
