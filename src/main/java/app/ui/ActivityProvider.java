package app.ui;

import android.app.Activity;

/**
 * Provides an activity.
 */
public interface ActivityProvider {
    Activity getActivity();
}
