/*
 * Owns one process-wide ReactInstanceManager, built either with dev support or from the downloaded
 * bundle once initialize has stored the host and prepared the bundle, badge and auth helpers.
 * Every rebuild goes through updateIfNecessary, which defers while a load is running and refuses
 * while started react applications are counted active. Otherwise it rebuilds only when dev
 * support, bundle path, config tag or launch props differ from the last build. The activity
 * callbacks feed the lifecycle state that new managers start in. onReactContextInitialized ends a
 * load, replays a deferred update and notifies the listener arrays.
 */
package app.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactInstanceManagerBuilder;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.NativeModuleCallExceptionHandler;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.storage.ReactDatabaseSupplier;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.react.uimanager.IllegalViewOperationException;
import com.dradatro.android.content.react.modules.NavigationModule;
import com.dradatro.android.content.react.props.AppConfigProps;
import com.dradatro.android.content.react.props.AppInfoProps;
import com.dradatro.android.content.react.props.AppThemeProps;
import com.dradatro.android.content.react.props.CurrentUserProps;
import com.dradatro.android.content.react.props.DeviceInfoProps;
import com.dradatro.android.content.react.props.HttpConfigProps;

import java.util.ArrayList;
import java.util.List;

public class ReactManager implements ActivityProvider, NativeModuleCallExceptionHandler, ReactInstanceManager.ReactInstanceEventListener {

    private static ReactManager instance;
    private AppHost host;
    private ReactInstanceManager reactInstanceManager;
    private BundleManager bundleManager;
    private Activity currentActivity;
    private NotificationBadgeHelper notificationBadgeHelper;
    /**
     * Mirrors the host activity: BEFORE_RESUME after onPause and RESUMED after onResume. A newly
     * built manager starts in this state.
     */
    private LifecycleState lifecycleState = LifecycleState.BEFORE_RESUME;
    private Bundle launchProps;
    /**
     * Settings of the last build, which reinitializeIfStateChanged compares against to decide on a
     * rebuild. It stays null until a build first gets past the bundle check.
     */
    private ReactInstanceState lastConfig;
    /**
     * Launch props from the last successful start. It stays null until a start succeeds, and after
     * that it is used to detect changed props.
     */
    private Bundle lastLaunchProps;
    private boolean devSupportEnabled = false;
    private String configTag;
    private Uri deepLink;
    @NonNull
    private ProfileNavigator userAuthHandler;


    private final ActivityProvider activityProvider = new ActivityProvider() {
        @Override
        public Activity getActivity() {
            return currentActivity;
        }
    };

    /**
     * Reads host on every call, so it works only after initialize has set it.
     */
    private final ContextProvider contextProvider = new ContextProvider() {
        @Override
        @Nullable
        public Context getContext() {
            return host.getApplication();
        }
    };

    /**
     * Number of react applications started and not yet destroyed. While it is above zero,
     * updateIfNecessary will not rebuild the manager.
     */
    private int activeCount = 0;
    /**
     * Starts false, so updates requested before any build finishes or is abandoned are deferred
     * into pendingUpdate.
     */
    private boolean initializationDone = false;

    private boolean reactContextReady = false;

    public boolean isReactContextReady() {
        return reactContextReady;
    }

    /**
     * Set when an update was deferred during a load. onReactContextInitialized clears it and
     * replays the update once.
     */
    private boolean pendingUpdate = false;

    private boolean debugLogging = false;
    private String lastNavigationRoute = null;

    private final BundleLoadingManager moduleRegistry = new BundleLoadingManager();

    private void initializeReactInstanceManager(boolean runInBackground) {
        log("initializeReactInstanceManager");
        buildReactInstanceManager(runInBackground);
    }

    @NonNull
    private final AppStateTracker appStateTracker = new AppStateTracker();

    @NonNull
    private final NativeModuleLifecycle nativeModuleLifecycle = new NativeModuleLifecycle();

    /**
     * Snapshot of the settings that decide whether the current manager can be reused. Two
     * snapshots are equal only when dev support, bundle path and config tag all match, and
     * TextUtils.equals treats two null strings as equal.
     */
    public class ReactInstanceState {
        boolean devSupport;
        String bundlePath;
        String configTag;

        @Override
        public boolean equals(Object o) {
            if(o instanceof ReactInstanceState) {
                ReactInstanceState other = (ReactInstanceState) o;
                //noinspection ConstantConditions
                return other.devSupport == devSupport
                        & TextUtils.equals(other.bundlePath, bundlePath)
                        & TextUtils.equals(other.configTag, configTag);
            } else {
                return super.equals(o);
            }
        }
    }

    private void buildReactInstanceManager(boolean runInBackground) {
        // Nothing is built until the react loader has finished, and initializationDone is left
        // unchanged.
        if(!ReactLoadingHelper.isInitialized()) {
            return;
        }

        Application application = host.getApplication();

        boolean useDevSupport = devSupportEnabled;

        if(!useDevSupport) {
            String bundleVersion = bundleManager.getBundle().getVersion();
            // if the bundle is empty, this returns 0
            int minApi = TextUtils.isEmpty(bundleVersion) ? 0 : BundleVersionParser.parse(bundleVersion).getMajorVersion();
            // Example: a major version of 16 continues. A major version of 15, or an empty version
            // read as 0, resets the downloaded bundle and stops here.
            if (minApi != 16) {
                bundleManager.reset();
                // Marked done so later updates are not deferred forever, even though no manager
                // exists.
                initializationDone = true;
                log("Incompatible bundle, cancelling initialization");
                return;
            }
        }

        // Recorded before building, so later comparisons use these settings even if context
        // creation then fails.
        lastConfig = new ReactInstanceState();
        lastConfig.devSupport = useDevSupport;
        lastConfig.bundlePath = bundleManager.getBundle().getBundlePath();
        lastConfig.configTag = configTag;

        ReactInstanceManagerBuilder rimBuilder = ReactInstanceManager.builder()
                .setApplication(application)
                .setJSMainModulePath("index.android")
                .addPackage(new MainReactPackage())
                .addPackage(new AppReactPackage(this, host.getReactPackageConfig()))
                .setUseDeveloperSupport(useDevSupport)
                .setNativeModuleCallExceptionHandler(this)
                .setInitialLifecycleState(lifecycleState);

        if(!useDevSupport) {
            log("using downloaded live bundle: " + bundleManager.getBundle().getVersion());
            // With dev support the builder gets no bundle file, so the JS comes through the dev
            // support path instead.
            rimBuilder.setJSBundleFile(bundleManager.getBundle().getBundlePath());
        }

        ReactInstanceManager rim = rimBuilder.build();

        // Clearing this makes updateIfNecessary defer into pendingUpdate until
        // onReactContextInitialized, a failed load or a skipped context creation sets it back, so
        // a second rebuild cannot start while one is loading.
        initializationDone = false;
        reactContextReady = false;

        rim.addReactInstanceEventListener(this);

        // A manager built while the activity is resumed is resumed right away with the current
        // activity and back handler, because no onResume will follow for it.
        if (lifecycleState == LifecycleState.RESUMED) {
            ReactLifecycleHelper.INSTANCE.onHostResume(rim, currentActivity, activityTracker);
        }

        boolean hasOverlay = true;
        // Before Android M, overlay permission is granted at install time, so only later versions
        // need the runtime check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            hasOverlay = Settings.canDrawOverlays(application);
        }
        // with dev support enabled and without overlay access the react context is not created
        boolean readyToInitrContext = !(useDevSupport && !hasOverlay);
        // When the context is created here, the field is cleared first and set only if that call
        // returns, so a failed load leaves it null and the next updateIfNecessary rebuilds instead
        // of reusing a broken manager.
        if (readyToInitrContext && runInBackground) {
            try {
                reactInstanceManager = null;
                rim.createReactContextInBackground();
                reactInstanceManager = rim;
            } catch (Throwable t) {
                reactInstanceManager = null;
                initializationDone = true;
                ReactLoadingHelper.handleLoadException(t);
            }
        } else {
            // When runInBackground is false, the manager is stored but nothing here starts its
            // context.
            reactInstanceManager = rim;
            // No context is created when dev support lacks overlay access, so no callback ends the wait.
            if (!readyToInitrContext) {
                initializationDone = true;
            }
        }

        // Reported on every build that gets this far, including dev support builds and failed
        // loads.
        host.setBundleVersion(bundleManager.getBundle().getVersion());
    }

    /**
     * Rebuild order: defer while a load runs, skip without a host, skip while any started
     * application is active, and only then compare state.
     */
    public void updateIfNecessary(boolean async) {
        log("updateReactInstanceManagerIfNecessary");
        if (!initializationDone) {
            log("initialization is still in progress...waiting for it to be finished");
            pendingUpdate = true;
            return;
        }

        if (host == null) {
            log("updateReactInstanceManagerIfNecessary: application is null");
            return;
        }

        if (activeCount > 0) {
            log("updateReactInstanceManagerIfNecessary: application already active, cancelling re-initialization");
            return;
        }

        reinitializeIfStateChanged(async);
    }

    public void reinitializeIfStateChanged(boolean runInBackground) {
        host.getApplication();

        ReactInstanceState newConfig = new ReactInstanceState();
        newConfig.devSupport = devSupportEnabled;
        newConfig.configTag = configTag;
        newConfig.bundlePath = bundleManager.getBundle().getBundlePath();

        // Example: switching dev support on, or a new bundle path after a download, makes the
        // snapshots differ and forces a rebuild.
        boolean reinitialize = lastConfig == null || !lastConfig.equals(newConfig);

        // Props are compared only after a start has recorded lastLaunchProps, so the first start
        // never rebuilds for this reason.
        if (lastLaunchProps != null && !CrmUtils.bundlesEqual(lastLaunchProps, launchProps)) {
            log("launch props changed!");
            reinitialize = true;
        }

        if (reactInstanceManager == null || reinitialize) {
            log("new state, re-initializing ReactInstanceManager");

            // The old manager is destroyed before the new one is built, so two managers never run
            // at once. Teardown errors are dropped so that the rebuild still happens.
            if (reactInstanceManager != null) {
                try {
                    reactInstanceManager.destroy();
                } catch (Exception e) {
                    // ignore exceptions when tearing down
                }

                reactInstanceManager = null;
            }

            initializeReactInstanceManager(runInBackground);
        } else {
            log("same state, nothing to do");
        }
    }

    @Nullable
    public NotificationBadgeHelper getNotificationBadgeHelper() {
        return notificationBadgeHelper;
    }

    @NonNull
    public NativeModuleLifecycle getNativeModuleLifecycle() {
        return nativeModuleLifecycle;
    }

    @NonNull
    public ProfileNavigator getAuthManager() {
        return userAuthHandler;
    }

    public BundleManager getBundleManager() {
        return bundleManager;
    }

    public BundleLoadingManager getModuleRegistry() {
        return moduleRegistry;
    }

    public void reloadJs() {
        if (reactInstanceManager != null) {
            reactInstanceManager.getDevSupportManager().handleReloadJS();
        }
    }

    @Deprecated
    public void onUserAuthError() {
        userAuthHandler.onUserAuthError();
    }

    private ReactManager() {
    }

    /**
     * Lazily created singleton with double-checked locking. The unlocked read skips the lock on
     * later calls, and the second read inside the lock stops two threads from each creating an
     * instance.
     */
    public static ReactManager getInstance(){
        ReactManager result = instance;

        if (result == null) {
            synchronized (ReactManager.class) {
                result = instance;
                if (result == null) {
                    instance = result = new ReactManager();
                }
            }
        }

        return result;
    }

    public AppHost getHost() {
        return host;
    }

    /**
     * Must run before other use: it sets the host that later methods dereference, and it hands the
     * loader a ForwardingRunnable that wraps this manager.
     */
    public void initialize(@NonNull AppHost host) {
        this.host = host;
        bundleManager = new BundleManager(host.getApplication());
        bundleManager.checkBundleIntegrity();

        notificationBadgeHelper = new NotificationBadgeHelper(host.getApplication(), activityProvider);

        ReactLoadingHelper.load(host.getApplication(), new ForwardingRunnable(this));

        userAuthHandler = new ProfileNavigator(host, activityProvider);
    }

    /**
     * Builds the manager with a background context load.
     */
    final void initializeReact() {
        initializeReactInstanceManager(true);
    }

    private final List<HeaderLifecycleListener> listeners = new ArrayList<>();

    public void notifyListeners() {
        for (HeaderLifecycleListener listener : listeners) {
            listener.onHeaderWillMount();
        }
    }

    @NonNull
    private final NotificationAbilityHelper notificationAbilityHelper = new NotificationAbilityHelper();

    private final ContentBackHandler activityTracker = new ContentBackHandler();

    @NonNull
    public ContentBackHandler getActivityTracker() {
        return activityTracker;
    }

    /**
     * These arrays must stay below the fields they list. Field initializers run in textual order,
     * so an array placed above would capture null entries. nativeModuleLifecycle appears in all
     * three arrays.
     */
    private final ReactInstanceEventListener[] reactContextListeners = {nativeModuleLifecycle, activityTracker};

    private final ReactAppStateListener[] lifecycleObservers = {nativeModuleLifecycle, notificationAbilityHelper};

    private final ReactResetListener[] reactModules = {nativeModuleLifecycle};

    private final ReactContextHolder reactContextHolder = new ReactContextHolder(contextProvider);

    @NonNull
    public ReactContextHolder getReactContextHolder() {
        return reactContextHolder;
    }


    public Uri getDeepLink() {
        return deepLink;
    }

    /**
     * The uri is kept for createLaunchProps. Any non-null link except one starting with
     * notification-inbox also tells the badge helper to reset the badge, with the flag set to
     * true.
     */
    public void onDeepLink(@NonNull Context context, @Nullable Uri uri) {
        deepLink = uri;
        if (deepLink == null) {
            return;
        }

        if ((!deepLink.toString().startsWith("notification-inbox") && getNotificationBadgeHelper() != null)) {
            getNotificationBadgeHelper().resetBadgeCount(context, true);
        }
    }


    @NonNull
    public AppStateTracker getAppStateTracker() {
        return appStateTracker;
    }

    /**
     * Clears the react database, tears down the manager and per-run state, and notifies the reset
     * listeners. It then requests an update, which finds no manager and rebuilds unless a load is
     * still in progress.
     */
    public void reset(@Nullable Context context) {
        log("reset");
        clearDatabase(context);
        // Detach happens only when both an activity and a manager exist, destroy whenever a
        // manager exists; the fields below are cleared either way.
        if(reactInstanceManager != null) {
            if (currentActivity != null) {
                ReactLifecycleHelper.INSTANCE.detachHost(reactInstanceManager, currentActivity);
            }
            try {
                reactInstanceManager.destroy();
            } catch (Exception e) { /* ignore exceptions for teardown */ }
        }
        // Set to zero so the update below is not blocked by applications that were running before
        // the reset.
        activeCount = 0;
        currentActivity = null;
        activityTracker.removeContentHardwareBackBtnHandler();
        reactInstanceManager = null;
        lastNavigationRoute = null;

        for (ReactResetListener reactModule : reactModules) {
            reactModule.onReactApplicationReset();
        }

        updateIfNecessary(true);
    }

    public void clearDatabase(@Nullable Context context) {
        if(context == null) return;
        ReactDatabaseSupplier.getInstance(context).clearAndCloseDatabase();
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
        // Only activities implementing HardwareBackListener receive back presses. Any other
        // activity, or null, removes the previous handler.
        if(currentActivity instanceof HardwareBackListener) {
            activityTracker.setContentHardwareBackBtnHandler((HardwareBackListener) currentActivity);
        } else {
            activityTracker.removeContentHardwareBackBtnHandler();
        }
    }

    @Override
    public Activity getActivity() {
        return currentActivity;
    }

    public void storeAppVersion(Context context) {
        AppVersionStore.store(context, host.getAppIdentifier(), host.getAppVersion());
    }

    public void startReactApplication(ReactRootView reactRootView, Bundle launchParams, String moduleId) {
        log("startReactApplication");
        // Props are built before the update, so reinitializeIfStateChanged can compare them with
        // those of the last start and rebuild if they changed.
        this.launchProps = createLaunchProps(launchParams);
        updateIfNecessary(true);
        // If no manager is held after the update, for instance after a rejected bundle or a failed
        // load, nothing starts and activeCount stays the same.
        if (reactInstanceManager != null) {
            lastLaunchProps = this.launchProps;
            ++activeCount;
            reactRootView.startReactApplication(reactInstanceManager, moduleId, this.launchProps);
            // The pending deep link was already placed in the launch props, so it is cleared to
            // keep it out of the next start.
            deepLink = null;
        }
    }

    public void restartReactApplication(ReactRootView reactRootView, Bundle newDeepLink, String moduleId) {
        log("restartReactApplication");
        // Decrementing first lets the activeCount gate in updateIfNecessary pass. With one active
        // application the count drops from 1 to 0, the state check runs, and the start raises it
        // back to 1.
        --activeCount;
        startReactApplication(reactRootView, newDeepLink, moduleId);
    }

    private Bundle createLaunchProps(@Nullable Bundle newDeepLink) {
        Bundle bundle = new Bundle();
        AppConfigProps appConfigProps = host.getAppConfigProps();
        bundle.putBundle(appConfigProps.getKey(), appConfigProps.get());

        AppInfoProps appInfoProps = host.getAppInfoProps();
        bundle.putBundle(appInfoProps.getKey(), appInfoProps.get());

        HttpConfigProps httpConfigProps = host.getHttpConfigProps();
        bundle.putBundle(httpConfigProps.getKey(), httpConfigProps.get());

        CurrentUserProps currentUserProps = host.getCurrentUserProps();
        if (currentUserProps != null) {
            bundle.putBundle(currentUserProps.getKey(), currentUserProps.get());
        }

        DeviceInfoProps deviceInfoProps = host.getDeviceInfoProps();
        bundle.putBundle(deviceInfoProps.getKey(), deviceInfoProps.get());

        AppThemeProps appThemeProps = host.getAppThemeProps();
        bundle.putBundle(appThemeProps.getKey(), appThemeProps.get());

        // An absent link is sent as an empty string, so the deepLink key is always present.
        String deepLinkString = deepLink != null ? deepLink.toString() : "";
        bundle.putString("deepLink", deepLinkString);

        // Entries from newDeepLink are added last, so they replace any entry above that has the
        // same key.
        if (newDeepLink != null) {
            bundle.putAll(newDeepLink);
        }

        return bundle;
    }


    public void onPause() {
        log("onPause");
        lifecycleState = LifecycleState.BEFORE_RESUME;
        ReactLifecycleHelper.INSTANCE.onHostPause(reactInstanceManager, currentActivity);
    }

    public void onResume(String navigation) {
        log("onResume");
        lifecycleState = LifecycleState.RESUMED;
        // The resume event is sent on every resume, but the navigation change only when the route
        // differs from the last one sent.
        ReactLifecycleHelper.INSTANCE.onHostResume(reactInstanceManager, currentActivity, activityTracker);
        NavigationModule.sendEventAndroidOnResume(navigation);
        sendNavigationChanged(navigation);
    }

    // Destroys the host only once no started react application is left active
    public void onDestroy() {
        // Counting down happens only when both a manager and an activity are held. When the count
        // reaches zero or below, the remembered route is cleared so the next resume resends it,
        // and observers are told the application is no longer ready.
        if (reactInstanceManager != null && currentActivity != null) {
            --activeCount;
            if(activeCount <= 0) {
                log("onDestroy");
                reactInstanceManager.onHostDestroy(currentActivity);
                lastNavigationRoute = null;
                dispatchApplicationStateChanged(false);
            } else {
                log("onDestroy, still active");
            }
        }
    }

    public void showDevOptionsDialog() {
        if(reactInstanceManager != null && host != null && devSupportEnabled) {
            reactInstanceManager.showDevOptionsDialog();
        }
    }

    @Nullable
    public ReactContext getCurrentReactContext() {
        ReactContext reactContext = null;
        if(reactInstanceManager != null) {
            reactContext = reactInstanceManager.getCurrentReactContext();
        }
        return reactContext;
    }

    private void sendNavigationChanged(String navigation) {
        if (lastNavigationRoute == null || !lastNavigationRoute.equals(navigation)) {
            NavigationModule.sendEventAndroidNavigationChanged(navigation);
            lastNavigationRoute = navigation;
        }
    }

    @Override
    public void handleException(Exception e) {
        // The database is cleared before the method decides whether to rethrow.
        if(getCurrentReactContext() != null) {
            ReactDatabaseSupplier.getInstance(getCurrentReactContext()).clearAndCloseDatabase();
        }

        // Only this specific view error is logged and swallowed. Any other exception is rethrown,
        // wrapped with the bundle version.
        if(e instanceof IllegalViewOperationException && e.getMessage().contains("Trying to set local data for view with unknown tag")) {
            LogFacade.verbose("DradatroReactManager", LogFacade.stackTraceToString(e));
        } else {
            throw new RuntimeException("An error occurred in rna v" + getBundleManager().getBundle().getVersion(), e);
        }
    }

    private void log(String message) {
        if (debugLogging || devSupportEnabled) {
            LogFacade.verbose("DradatroReactManager", message);
        }
    }

    @Override
    public void onReactContextInitialized(ReactContext reactContext) {
        log("onReactContextInitialized");
        // Marked done before the replay, because otherwise updateIfNecessary would defer again
        // into pendingUpdate.
        initializationDone = true;
        reactContextReady = true;
        ReactInstanceManager initializedManager = reactInstanceManager;
        if (pendingUpdate) {
            pendingUpdate = false;
            updateIfNecessary(true);
        }
        // Listeners are notified only when the manager held before the replay above is still
        // held, so the manager and context they receive belong together.
        if (reactInstanceManager != null && reactInstanceManager == initializedManager && reactContext != null) {
            for (ReactInstanceEventListener listener : reactContextListeners) {
                listener.onReactContextInitialized(reactInstanceManager, reactContext);
            }
        }
    }

    /**
     * Called with false from onDestroy. NotificationAbilityHelper disposes its subscription on
     * false and checks and subscribes on true.
     */
    public void dispatchApplicationStateChanged(boolean applicationReady) {
        for (ReactAppStateListener listener : lifecycleObservers) {
            listener.onReactApplicationStateChanged(applicationReady);
        }
    }
}
