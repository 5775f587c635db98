/*
 * Application lifecycle callback that attaches one SsoUiHelper to the app's main activity. On the
 * first start of an activity whose class is exactly the main activity class, it finds the content
 * container and builds the helper. It also registers a listener that forwards touch events to the
 * helper and shows the relogin dialog for intents marked relogin. The helper and its activity are
 * forgotten when that activity is destroyed.
 */
package app.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * This class gets registered as lifecycle callback to the Application instance,
 * to detect the start of the main activity of the application.
 *
 * Create an instance of it and register it via registerActivityLifecycleCallbacks on your Application instance.
 */

public class SsoLifecycleHelper implements Application.ActivityLifecycleCallbacks {

    /**
     * Non-null only between the main activity's first start and its destruction, and paired with
     * reloginActivity.
     */
    private SsoUiHelper reloginHelper;

    private Activity reloginActivity;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Class<?> mainActivityCls = LoginCompatUtil.getMainActivityClass();

        // Exact class comparison: a subclass of the main activity class is skipped too.
        if (activity.getClass() != mainActivityCls) {
            return;
        }

        // The helper is kept until the main activity it was built for is destroyed, so later
        // starts keep it; a recreated main activity gets a new helper.
        if (reloginHelper != null) {
            //relogin helper already attached, skip any follow up activities.
            return;
        }

        // A main activity that doesn't implement SsoActivity gets no helper. Because reloginHelper
        // stays null, every later start logs this again.
        if (!(activity instanceof SsoActivity)) {
            LogFacade.wtf("ExampleSsoLifeCycleHelper", "Activity of type " + mainActivityCls.getSimpleName() + " should implement SsoActivity!");
            return;
        }
        SsoActivity ssoActivity = (SsoActivity) activity;

        // A null container id falls back to the first child of the window's content view.
        Integer containerId = ssoActivity.getContainerId();
        View contentContainer = null;
        if (containerId != null) {
            contentContainer = activity.findViewById(containerId);
        }
        else
        {
            contentContainer = findContentView(activity);
        }
        reloginHelper = new SsoUiHelper(activity, contentContainer);
        reloginActivity = activity;

        // The listener reads reloginHelper when each event arrives, so touches after the tracked
        // activity is destroyed are dropped until a new helper is set.
        ssoActivity.addEventListener(new ActivityEventListener()
        {
            @Override
            public void onNewIntent(@NonNull Activity activity, @NonNull Intent intent)
            {
                // Only an extras Bundle with relogin set to true shows the dialog. An absent key
                // or a false value does nothing.
                Bundle data = intent.getExtras();
                if (data != null && data.containsKey("relogin") &&
                        data.getBoolean("relogin"))
                {
                    SsoUiHelper.showReloginDialog(activity);
                }
            }

            @Override
            public void onTouch(@NonNull MotionEvent motionEvent)
            {
                if (reloginHelper != null)
                {
                    reloginHelper.onTouchEventDispatched(motionEvent);
                }
            }
        });
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Matches by reference, so destroying any other activity, including another instance of
        // the main class, keeps the current helper.
        if (activity == reloginActivity) {
            reloginHelper = null;
            reloginActivity = null;
        }
    }

    /**
     * Returns the first child of android.R.id.content when there is one. Otherwise it returns the
     * content view itself, which may be null if the activity has no such view.
     */
    private View findContentView(@NonNull Activity activity)
    {
        View tmpView = activity.findViewById(android.R.id.content);
        if (tmpView instanceof ViewGroup)
        {
            ViewGroup contentView = (ViewGroup) tmpView;
            if (contentView.getChildCount() > 0)
            {
                return contentView.getChildAt(0);
            }
        }
        return tmpView;
    }

    public interface SsoActivity
    {
        Integer getContainerId();

        void addEventListener(ActivityEventListener listener);
    }

    public interface ActivityEventListener
    {
        void onNewIntent(@NonNull Activity activity, @NonNull Intent intent);
        void onTouch(@NonNull MotionEvent motionEvent);
    }
}
