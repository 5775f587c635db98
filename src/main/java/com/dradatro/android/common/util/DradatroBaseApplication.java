/*
 * Application base class that sets up app-wide startup, activity lifecycle callbacks and reactions
 * to login state. onCreate stores the static instance, builds the foreground tracker, runs an
 * AppStartRunnable, registers several lifecycle callback objects and subscribes to two
 * UserPreferences streams. Both streams deliver values on the main thread to consumers that are
 * given this application. The static dispatch methods let other classes reach the private handlers
 * for user events, profile responses and the one-time app start, whose handler a subclass supplies
 * through createAppStartHandler; onTerminate undoes most of the onCreate setup.
 */
package com.dradatro.android.common.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.StrictMode;

import at.dradatro.server.comm.resources.data.user.MeResponse;

import com.dradatro.android.appcontextprovider.RtApplication;
import com.dradatro.android.common.ProjectConfiguration;

import app.ui.AppForegroundTracker;
import app.ui.AppCloseEvent;
import app.ui.AppOpenEvent;
import app.ui.AppStartHandler;
import app.ui.AppStartRunnable;
import app.ui.AppSettingsHolder;
import app.ui.ActivityLifecycleDispatcher;
import io.reactivex.schedulers.Schedulers;
import app.ui.BehaviourTracker;
import app.ui.BuildFlavor;
import io.reactivex.disposables.CompositeDisposable;
import app.ui.FacebookConfig;
import app.ui.FacebookConfiguration;
import app.ui.FacebookConfigurationProvider;
import app.ui.GoogleSignInHelper;
import app.ui.ImageLoader;
import app.ui.IntegerResultConsumer;
import app.ui.LogFacade;
import app.ui.LoginCompatUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.ui.MeResponseConsumer;
import app.ui.NewRelicInitCallbacks;
import app.ui.NewRelicReporter;
import app.ui.ProjectConfigProvider;
import app.ui.SsoLifecycleHelper;
import app.ui.StartupTimeTracker;
import app.ui.TrackingManager;
import app.ui.AdjustTracker;
import app.ui.UserPreferences;

public abstract class DradatroBaseApplication extends RtApplication implements FacebookConfigurationProvider, ProjectConfigProvider {

    private static final String TAG = "DradatroBaseApplicatio";

    private BehaviourTracker behaviourLifeCycleHelper;
    private ActivityLifecycleDispatcher lifecycleHelper;
    private SsoLifecycleHelper ssoLifeCycleHelper;

    private final Application.ActivityLifecycleCallbacks newRelicInitHelper = new NewRelicInitCallbacks();

    /**
     * Guards initialize so the subclass's start handler runs at most once per onCreate; it is read
     * and written under the instance lock and reset to false in onCreate.
     */
    private boolean appStartHandled = false;

    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Set in onCreate and cleared in onTerminate, so getInstance returns null outside that span;
     * volatile so a thread other than the one that assigned it sees the current value.
     */
    private static volatile DradatroBaseApplication instance;

    /**
     * Created in onCreate, so onActivityStart and onActivityStop must not run before it exists.
     */
    private AppForegroundTracker appStartCloseHelper;

    public static DradatroBaseApplication getInstance() {
        return instance;
    }

    /**
     * The check and the set happen under the same lock, so if two threads call this at once only
     * the first creates and starts the handler and later calls do nothing.
     */
    private void initialize() {
        synchronized (this) {
            if (!this.appStartHandled) {
                this.appStartHandled = true;
                createAppStartHandler(this).start(this);
            }
        }
    }

    private void handleUserEvent(Integer userEvent) throws Exception {
        onUserEvent(UserPreferences.getInstance(), userEvent);
    }

    /**
     * Branches on the integer from the login-state stream: 0 logged in, 2 logged out, 1 user data
     * updated, 3 login expired, as the log messages name them; any other value is ignored. Logout
     * also flags the settings as logged out, lets the project configuration react before the UI
     * refresh, and asks Google sign-in to stop signing in automatically.
     */
    private void onUserEvent(UserPreferences prefs, Integer event) {
        ProjectConfiguration projectConfiguration = ProjectConfiguration.getInstance();
        if (event.intValue() == 0) {
            LogFacade.i(TAG, "onUserEvent: EVENT_USER_LOGGED_IN");
            AdjustTracker.getInstance().setLoggedOut(false);
            projectConfiguration.updateUi(DradatroBaseApplication.this);
        } else if (event.intValue() == 2) {
            LogFacade.i(TAG, "onUserEvent: EVENT_USER_LOGGED_OUT");
            AdjustTracker.getInstance().setLoggedOut(true);
            AppSettingsHolder.getSettings().isLoggedOut.set(true);
            projectConfiguration.onUserLoggedOut(DradatroBaseApplication.this);
            projectConfiguration.updateUi(DradatroBaseApplication.this);
            GoogleSignInHelper.requestDisableAutoSignIn();
        } else if (event.intValue() == 1) {
            LogFacade.i(TAG, "onUserEvent: EVENT_USER_DATA_UPDATED");
            NewRelicReporter.setAdvertisingIdAttribute();
        } else if (event.intValue() == 3) {
            LogFacade.i(TAG, "onUserEvent: EVENT_USER_LOGIN_EXPIRED");
            // start main activity with re-login
            Intent intent = new Intent(this, LoginCompatUtil.getMainActivityClass());
            intent.putExtra("relogin", true);
            // NEW_TASK is required because the activity is started from the application context
            // rather than from an activity; SINGLE_TOP reuses a main activity already on top
            // instead of stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

    /**
     * The response goes to the project configuration first so that the UI refresh that follows
     * sees the updated user data.
     */
    private void onUserMeResponse(final MeResponse meResponse) {
        ProjectConfiguration projectConfiguration = ProjectConfiguration.getInstance();
        projectConfiguration.handleUsersMeResponse(meResponse);
        projectConfiguration.updateUi(this);
    }

    public static void dispatchMeResponse(DradatroBaseApplication application, MeResponse response) {
        application.onUserMeResponse(response);
    }

    /**
     * handleUserEvent declares Exception; sneakyRethrow lets this public method rethrow it
     * unchanged without a throws clause, so callers get the original exception rather than a
     * wrapper.
     */
    public static void dispatchUserEvent(DradatroBaseApplication application, Integer userEvent) {
        try {
            application.handleUserEvent(userEvent);
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    public static void dispatchInitialize(DradatroBaseApplication application) {
        application.initializeAppStart();
    }

    public abstract AppStartHandler createAppStartHandler(Context appContext);

    @Override
    public FacebookConfiguration getFacebookConfiguration() {
        return new FacebookConfig(this);
    }

    /**
     * Forwarded only when the project configuration allows app start and close events; otherwise
     * the foreground tracker is never told.
     */
    public void onActivityStart() {
        if (ProjectConfiguration.getInstance().allowAppStartCloseEvents()) {
            this.appStartCloseHelper.onActivityStart();
        }
    }

    public void onActivityStop(Activity activity) {
        if (ProjectConfiguration.getInstance().allowAppStartCloseEvents()) {
            this.appStartCloseHelper.onActivityStop(activity);
        }
    }

    /**
     * Errors while clearing the foreground flag or sending the close event are logged rather than
     * thrown; the foreground counterpart below has no such catch.
     */
    public void onAppEntersBackground() {
        try {
            AppSettingsHolder.getSettings().isInForeground.set(false);
            TrackingManager.INSTANCE.sendEvent(new AppCloseEvent());
        } catch (Exception e) {
            LogFacade.e(TAG, "onAppEntersBackground", e);
        }

    }

    public void onAppEntersForeground() {
        AppSettingsHolder.getSettings().isInForeground.set(true);
        TrackingManager.INSTANCE.sendEvent(new AppOpenEvent());
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Reported before any setup, with a second event at the end of onCreate, so the tracker
        // sees both ends of the setup work.
        StartupTimeTracker.INSTANCE.onEvent(2);

        instance = this;
        // Reset so that the next initialize call runs the start handler for this instance.
        this.appStartHandled = false;
        this.appStartCloseHelper = new AppForegroundTracker(this);

        // Runs synchronously on the calling thread, before any lifecycle callbacks are registered.
        new AppStartRunnable(this).run();

        ProjectConfiguration config = ProjectConfiguration.getInstance();
        lifecycleHelper = new ActivityLifecycleDispatcher(config.getLifecycleProvider());
        registerActivityLifecycleCallbacks(lifecycleHelper);
        // The startup tracker is also registered as lifecycle callbacks, so it keeps receiving
        // activity events after onCreate.
        registerActivityLifecycleCallbacks(StartupTimeTracker.INSTANCE);
        ssoLifeCycleHelper = new SsoLifecycleHelper();
        behaviourLifeCycleHelper = new BehaviourTracker();
        registerActivityLifecycleCallbacks(ssoLifeCycleHelper);
        registerActivityLifecycleCallbacks(behaviourLifeCycleHelper);

        // The New Relic callbacks are registered only when the project configuration enables New
        // Relic.
        if (config.isNewRelicEnabled()) {
            registerActivityLifecycleCallbacks(this.newRelicInitHelper);
        }

        //listen for user-event changes
        disposables.add(
                UserPreferences.getInstance().observeLoginState()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new IntegerResultConsumer(this))
        );

        //listen for user-me changes
        disposables.add(
                UserPreferences.getInstance().observeMeResponse()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MeResponseConsumer(this))
        );

        // In development builds only, StrictMode logs all thread and VM policy violations instead
        // of crashing.
        if (BuildFlavor.isDevelopmentBuild()) {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                    .detectAll()
                    .penaltyLog()
                    .build());
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                    .detectAll()
                    .penaltyLog()
                    .build());
        }

        StartupTimeTracker.INSTANCE.onEvent(3);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        ImageLoader.clearMemory(this);
    }

    @Override
    public void onTerminate() {
        // The static reference is cleared first, so getInstance returns null during teardown;
        // disposing stops both preference subscriptions from calling back into this object.
        instance = null;
        this.unregisterActivityLifecycleCallbacks(lifecycleHelper);
        if (!this.disposables.isDisposed()) {
            this.disposables.dispose();
        }
        this.unregisterActivityLifecycleCallbacks(ssoLifeCycleHelper);
        this.unregisterActivityLifecycleCallbacks(behaviourLifeCycleHelper);
        super.onTerminate();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        ImageLoader.trimMemory(this, level);
    }

    private void initializeAppStart() {
        this.initialize();
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails at runtime; the
        // RuntimeException return type only lets callers write throw sneakyRethrow(...), and
        // nothing is ever returned.
        throw (T) thrown;
    }
}
