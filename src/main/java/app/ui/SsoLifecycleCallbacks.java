/*
 * Reacts only to resumes. When the resumed activity's class is exactly the main activity class,
 * SsoUtil checks the login state; every other hook does nothing.
 */
package app.ui;

import android.app.Activity;

public class SsoLifecycleCallbacks implements ActivityListener
{
    @Override
    public void onCreate2( Activity activity) {

    }

    @Override
    public void onStart2( Activity activity) {

    }

    @Override
    public void onResume( Activity activity) {
        // Compares classes for equality, so subclasses of the main activity do not match.
        if ( LoginCompatUtil.getMainActivityClass() == activity.getClass() ) {
            SsoUtil.ensureValidLoginState( activity );
        }
    }

    @Override
    public void onPause( Activity activity) {

    }

    @Override
    public void onStop2( Activity activity) {

    }

    @Override
    public void onDestroy2( Activity activity) {

    }
}
