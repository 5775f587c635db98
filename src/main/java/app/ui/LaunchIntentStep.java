/*
 * ScreenStep that starts an activity from a prepared Intent, adding the open type as an extra.
 * getTarget returns Activity.class, so NavigationQueue.proceed runs it only when given an
 * Activity, and execute then casts to that type.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

import com.dradatro.android.deeplinking.engine.data.DeepLinkOpenType;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class LaunchIntentStep implements ScreenStep {
    private final Intent intent;
    private final DeepLinkOpenType openType;

    public LaunchIntentStep(Intent intent, DeepLinkOpenType openType) {
        this.intent = intent;
        this.openType = openType;
    }

    @Override
    public boolean execute(Object activity) {
        return launch((Activity)activity);
    }

    // default-argument constructor: openType falls back to Walk when bit 2 of the mask is set
    public LaunchIntentStep(Intent intent, DeepLinkOpenType openType, int defaultsMask, DefaultConstructorMarker marker) {
        // Example: a mask of 2 gives Walk, while a mask of 0 keeps the openType passed in.
        this(intent, (defaultsMask & 2) != 0 ? DeepLinkOpenType.Walk : openType);
    }

    public boolean launch(Activity activity) {

        // The extra holds the enum constant's name, for example "Walk". Each launch writes this
        // key into the same Intent object.
        intent.putExtra("EXTRA_DEEP_LINK_OPEN_TYPE", openType.name());
        activity.startActivity(intent);

        // Always returns true, so a launch never makes the queue drop the remaining steps.
        return true;
    }

    @Override
    public Class<Activity> getTarget() {
        return Activity.class;
    }
}
