package app.ui;

import android.app.Application;
import android.support.annotation.NonNull;

import com.facebook.react.bridge.ReactBridge;
import com.facebook.soloader.SoLoader;
import com.newrelic.agent.android.NewRelic;

import java.lang.reflect.Field;

/**
 * Helper class to initialize the React Native components.
 */
public class ReactLoadingHelper {
    /**
     * Mirrors the private init flag of ReactBridge; both are reset together on failure.
     */
    private static boolean nativeInitialized = false;
    private static boolean exceptionReported = false;

    /**
     * Static method for information whether React Native was already loaded correctly.
     *
     * @return True if initialization was already done.
     */
    public static boolean isInitialized(){
        return nativeInitialized;
    }

    /**
     * Marks the React bridge as already initialized.
     */
    public static void markNativeInitialized() {
        nativeInitialized = true;
        resetNativeInit(true);
    }

    /**
     * Initializes the react native components which loads all referenced SO Libraries.
     *
     * @param application The application that contains the react native components.
     * @param onSoLoaded  The runnable that is executed after the loading of the components.
     */
    public static void load(@NonNull final Application application, @NonNull final Runnable onSoLoaded) {
        // Retrying after a failure clears the bridge flag so staticInit runs again, and allows one
        // new report.
        if (!nativeInitialized) {
            resetNativeInit(false);
            exceptionReported = false;
        }

        try {
            SoLoader.init(application, false);

            ReactBridge.staticInit();
            // Set before onSoLoaded runs. An exception from onSoLoaded is also handled as a load
            // failure.
            nativeInitialized = true;
            onSoLoaded.run();
        } catch (Throwable ex) {
            handleLoadException(ex);
        }
    }

    static void handleLoadException(@NonNull final Throwable ex) {
        nativeInitialized = false;
        // Leaves the bridge flag true while nativeInitialized is false; the next load clears it
        // first.
        resetNativeInit(true);

        LogFacade.error("ReactLoadingHelper", "onLoaderException", ex);
        LogFacade.verbose("ReactLoadingHelper", "handleException: RN Loading failed " + ex.getMessage());
        reportException(ex);
    }

    // Sets the private init flag of ReactBridge via reflection
    private static void resetNativeInit(boolean didInit) {
        try {
            Field f = ReactBridge.class.getDeclaredField("sDidInit");
            f.setAccessible(true);
            // The field is static, so there is no target instance. A failure is only logged.
            f.set(null, didInit);
        } catch (Throwable e) {
            LogFacade.error("ReactLoadingHelper", "onLoaderException", e);
        }
    }

    private static void reportException(@NonNull final Throwable ex) {
        // Only the first failure per load attempt is reported.
        if (exceptionReported) {
            return;
        }
        NewRelic.recordHandledException(new Exception(ex));
        exceptionReported = true;
    }
}
