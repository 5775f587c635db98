/*
 * Measures app start-up and reports it through NewRelicReporter, either as a performance event or,
 * when the data is out of range, as a performance_error_android event. Callers feed numbered
 * stages into onEvent. Event 2 resets all state and sets the time base, the other stages store
 * their milliseconds since that base, and event 5 decides what to report. Event 4 comes from the
 * lifecycle callback for StartActivity, and the other stages come from outside this class. All
 * state is static, so INSTANCE and any other caller share one measurement.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import com.dradatro.android.appstart.StartActivity;

public final class StartupTimeTracker implements Application.ActivityLifecycleCallbacks {
    private static final String ATTR_STARTUP_OPERATION_EXECUTION_TIME = "rt_startup_operation_execution_time";
    private static final String ATTR_STARTUP_TIME_TO_UI = "rt_startup_time_to_ui";
    public static final StartupTimeTracker INSTANCE = new StartupTimeTracker();
    private static final String EVENT_PERFORMANCE = "performance";
    private static final String EVENT_PERFORMANCE_ERROR_ANDROID = "performance_error_android";
    /**
     * Inclusive upper bounds in milliseconds: 10000 for the handler duration and 30000 for the
     * time to UI; going past either sends the error event instead.
     */
    private static final int MAX_VALID_APP_START_HANDLER_DURATION = 10000;
    private static final int MAX_VALID_TIME_TO_UI = 30000;
    private static long appStartHandlerEndTimestamp = 0;
    private static long appStartHandlerStartTimestamp = 0;
    private static boolean appStartTracked = false;
    private static boolean isValidAppStart = true;
    private static long onCreateApplicationEndTimestamp;
    /**
     * The order checks compare against this value. Its initial -1 makes a first stage 0 fail its
     * check.
     */
    private static int previousEvent = -1;
    private static long startActivityCreatedTimestamp;
    private static long startTimeBase;
    private static long uiReadyTimestamp;
    private static boolean userLoggedInOnAppStart;

    private StartupTimeTracker() {
    }

    // Events are expected in the order 2, 0, 1, 3, 4, 5; any other order marks the start as invalid.
    @SuppressLint({"SwitchIntDef"})
    public final void onEvent(int event) {
        switch (event) {
            case 0:
                if (previousEvent != 2) {
                    isValidAppStart = false;
                }
                appStartHandlerStartTimestamp = SystemClock.elapsedRealtime() - startTimeBase;
                break;
            case 1:
                if (previousEvent != 0) {
                    isValidAppStart = false;
                }
                appStartHandlerEndTimestamp = SystemClock.elapsedRealtime() - startTimeBase;
                break;
            // Starts a new measurement. It clears the earlier timestamps and flags, so a later
            // start can be reported again, and records whether the user is logged in at this point
            // for the error event.
            case 2: {
                UserPreferences user = UserPreferences.getInstance();
                userLoggedInOnAppStart = user.isLoggedInUser();
                appStartHandlerStartTimestamp = 0;
                appStartHandlerEndTimestamp = 0;
                onCreateApplicationEndTimestamp = 0;
                startActivityCreatedTimestamp = 0;
                uiReadyTimestamp = 0;
                isValidAppStart = true;
                appStartTracked = false;
                startTimeBase = SystemClock.elapsedRealtime();
                break;
            }
            case 3:
                if (previousEvent != 1) {
                    isValidAppStart = false;
                }
                onCreateApplicationEndTimestamp = SystemClock.elapsedRealtime() - startTimeBase;
                break;
            case 4:
                // Besides the order, stage 4 needs a logged-in user at that moment; a start that
                // reaches StartActivity without one sends no report.
                if (previousEvent == 3) {
                    UserPreferences user = UserPreferences.getInstance();
                    if (!user.isLoggedInUser()) {
                        isValidAppStart = false;
                    }
                } else {
                    isValidAppStart = false;
                }
                startActivityCreatedTimestamp = SystemClock.elapsedRealtime() - startTimeBase;
                break;
            case 5:
                if (previousEvent != 4) {
                    isValidAppStart = false;
                }
                uiReadyTimestamp = SystemClock.elapsedRealtime() - startTimeBase;
                // Reports at most once per measurement and only when the order was valid; an
                // invalid start sends nothing at all.
                if (isValidAppStart && !appStartTracked) {
                    appStartTracked = true;
                    // Example: handler stages at 120 and 450 ms give an operation time of 330.
                    // With UI ready at 2100 ms, both values go out as a performance event; with UI
                    // ready at 31000 ms, or an operation time above 10000, control falls through
                    // to the error event.
                    long operationTime = appStartHandlerEndTimestamp - appStartHandlerStartTimestamp;
                    if (0L <= operationTime && ((long) MAX_VALID_APP_START_HANDLER_DURATION) >= operationTime) {
                        long timeToUi = uiReadyTimestamp;
                        if (0L <= timeToUi && ((long) MAX_VALID_TIME_TO_UI) >= timeToUi) {
                            NewRelicReporter.recordEvent(EVENT_PERFORMANCE, EventAttributesKt.attributesOf(AttributePair.of(ATTR_STARTUP_OPERATION_EXECUTION_TIME, Long.valueOf(operationTime)), AttributePair.of(ATTR_STARTUP_TIME_TO_UI, Long.valueOf(uiReadyTimestamp))));
                            // Leaves the switch, which skips the error event below.
                            break;
                        }
                    }
                    // Sends every raw timestamp for diagnosis, with
                    // onCreateApplicationStartTimestamp as a constant 0.
                    NewRelicReporter.recordEvent(EVENT_PERFORMANCE_ERROR_ANDROID, EventAttributesKt.attributesOf(AttributePair.of("userLoggedInOnAppStart", Boolean.valueOf(userLoggedInOnAppStart)), AttributePair.of("onCreateApplicationStartTimestamp", Integer.valueOf(0)), AttributePair.of("appStartHandlerStartTimestamp", Long.valueOf(appStartHandlerStartTimestamp)), AttributePair.of("appStartHandlerEndTimestamp", Long.valueOf(appStartHandlerEndTimestamp)), AttributePair.of("onCreateApplicationEndTimestamp", Long.valueOf(onCreateApplicationEndTimestamp)), AttributePair.of("startActivityCreatedTimestamp", Long.valueOf(startActivityCreatedTimestamp)), AttributePair.of("uiReadyTimestamp", Long.valueOf(uiReadyTimestamp)), AttributePair.of(ATTR_STARTUP_OPERATION_EXECUTION_TIME, Long.valueOf(operationTime)), AttributePair.of(ATTR_STARTUP_TIME_TO_UI, Long.valueOf(uiReadyTimestamp))));
                }
                break;
            default:
                break;
        }
        // Updated after every case, so an unknown event number also breaks the expected order for
        // the next stage.
        previousEvent = event;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Only the creation of StartActivity feeds stage 4; the other lifecycle callbacks do
        // nothing.
        if (activity instanceof StartActivity) {
            onEvent(4);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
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
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
