package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Screen helpers of the goal tour: closing the keyboard between steps and reporting that the user
 * is interacting with a picker.
 */
public final class GoalTourTracker {
    private GoalTourTracker() {
    }

    public static void hideKeyboard(Activity activity) {
        final View focus = activity.getCurrentFocus();
        if (focus != null) {
            final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void trackGoalTour(Activity activity) {
        ActivityUtils.trackInteraction(activity);
    }
}
