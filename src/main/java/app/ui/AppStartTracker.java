/*
 * Sends an "app:start" event to the injected MobileEngageInternal each time an activity starts.
 */
package app.ui;

import android.app.Activity;

public class AppStartTracker implements ActivityLifecycleAction {
    private MobileEngageInternal mobileEngageInternal;

    public AppStartTracker(MobileEngageInternal mobileEngageInternal) {
        // Failing fast here keeps onActivityStarted from dereferencing a null collaborator later.
        Checks.notNull(mobileEngageInternal, "MobileEngageInternal must not be null!");
        this.mobileEngageInternal = mobileEngageInternal;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        mobileEngageInternal.trackEvent("app:start", null);
    }
}
