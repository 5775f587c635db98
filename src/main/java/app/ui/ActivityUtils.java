package app.ui;

import android.app.Activity;

/**
 * Activity helpers shared by screens.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /**
     * Reports an interaction made inside a dialog or picker to the activity, as a touch on the
     * activity itself would.
     */
    public static void trackInteraction(Activity activity) {
        if (activity != null) {
            activity.onUserInteraction();
        }
    }
}
