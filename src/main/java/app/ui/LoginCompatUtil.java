package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dradatro.android.appcontextprovider.RtApplication;
import com.dradatro.android.appstart.StartActivity;

/**
 * The class LoginCompatUtil provides method for interacting with the appstart/appmain for
 * starting/ getting access to the entry activity (Appstart).
 */
public class LoginCompatUtil {

    /**
     * Starts the application with the {@link Intent} created by {@link #createStartIntent(Context)}.<br>
     * @see LoginCompatUtil#createStartIntent(Context)
     * @param disableAnimation Optional flag to check if the FLAG_ACTIVITY_NO_ANIMATION should be used
     */
    @Deprecated
    public static void startApp(Context context, boolean disableAnimation) {
        Intent intent = createStartIntent(context);
        if (disableAnimation) {
            // This adds to the flags set by createStartIntent rather than replacing them.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        }
        context.startActivity(intent);
    }

    @Deprecated
    public static Intent createStartIntent(Context context){
        Intent intent = new Intent(context, StartActivity.class);
        // These flags clear activities above StartActivity, so the app restarts at its entry
        // screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    /**
     * @return Main Activity class as defined in the app start config, or null if it cannot be found
     */
    @Deprecated
    public static Class<? extends Activity> getMainActivityClass() {
        // Throws ClassCastException if the application does not implement AppStartConfigProvider.
        // Only a class that cannot be found yields null.
        final String mainActivityClassName = ((AppStartConfigProvider)RtApplication.getInstance()).getAppStartConfig().getMainActivityIntent().getComponent().getClassName();

        Class<? extends Activity> mainActivityClass = null;
        try {
            mainActivityClass = (Class<? extends Activity>) Class.forName(mainActivityClassName);
        } catch (ClassNotFoundException e) {
            LogFacade.e("LoginCompatUtil", "ClassNotFoundException in getMainActivityClassName()", e);
        }

        return mainActivityClass;
    }
}
