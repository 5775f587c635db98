/*
 * A static shortcut that returns the EventTracker held by the shared ProjectConfiguration
 * instance.
 */
package app.ui;

import com.dradatro.android.common.ProjectConfiguration;

public class TrackingReporterAccess {
    public static EventTracker getTrackingReporter2(){
        return ProjectConfiguration.getInstance().getTrackingReporter();
    }
}
