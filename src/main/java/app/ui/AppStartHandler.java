/*
 * Runs the app's startup work. start() does the synchronous part in a fixed order: preferences,
 * services, error reporting, the crash handler and the EventBus index, then a subclass hook,
 * tracking, logging and the features gated by ProjectConfiguration. It then hands deferred work to
 * a background thread through AppStartTask, which calls runDeferredStartup and so
 * runStartupChecks. Two persisted counters drive one-time work. The stored version code triggers
 * onVersionUpgraded, and the launch count triggers onAppLaunched; both are kept in
 * AppSettingsHolder. RxJava errors and EventBus subscriber errors are logged and reported here.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.adjust.sdk.OnAttributionChangedListener;
import com.adjust.sdk.OnDeeplinkResponseListener;
import com.dradatro.android.common.ProjectConfiguration;
import com.dradatro.android.user.UserHelper;

import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AppStartHandler {

    /**
     * Created only when Adjust acquisition tracking is enabled; otherwise it stays null, and both
     * listener getters return null.
     */
    private AdjustHelper acquisitionTracker;
    /**
     * Assigned in start() before installCrashHandler runs, because installCrashHandler passes this
     * field to CrashHandler.
     */
    private Application application;

    public void start(Application application) {
        UserPreferences.getInstance().init(application.getApplicationContext());
        // These two onEvent calls bracket the synchronous part of start().
        StartupTimeTracker.INSTANCE.onEvent(0);

        this.application = application;
        initServices(application);
        initErrorReporting();
        installCrashHandler();

        // Must run before anything calls EventBus.getDefault(), because EventBus refuses to
        // install a default bus once one already exists; the register call near the end depends on
        // it.
        registerEventBusIndex();

        // This is an empty hook for subclasses. It runs after crash handling and the EventBus
        // index are in place, and before tracking, logging and analytics.
        onPostCreate(application);

        initUserHelper(application);
        initTrackingReporter();
        initLogging(application);
        fetchAdvertiserId(application);

        ProjectConfiguration projectConfig = ProjectConfiguration.getInstance();

        if (projectConfig.isAdjustAcquisitionSourceTrackingEnabled()) {
            acquisitionTracker = new AdjustHelper();
        }

        initAnalytics(application);
        if (projectConfig.isCrmEnabled()) {
            initCrm(application);
        }
        // Apptimize is set up here only when it is needed on startup; otherwise runStartupChecks
        // sets it up on the background thread, so the two complementary conditions make it run
        // once when enabled.
        if (projectConfig.isApptimizeEnabled() && projectConfig.isApptimizeNeededOnStartup()) {
            initApptimize(application);
        }
        if (projectConfig.isAppSessionTrackingEnabled()) {
            // The deeplink and attribution listeners are null when acquisitionTracker was not
            // created above.
            AdjustTracker.getInstance().initialize(application, BuildFlavor.isDevelopmentBuild(), getDeeplinkListener(), getAttributionListener());
        }
        setRxErrorHandler();

        // The deferred checks (launch count, tamper check, remote settings) run concurrently with
        // the rest of start() and do not delay it.
        new Thread(new AppStartTask(this, application), "AppStartHandler").start();

        // This runs on the calling thread, so onVersionUpgraded can overlap with runStartupChecks
        // on the background thread.
        checkForVersionUpdate(application);
        EventBus.getDefault().register(this);

        if (!projectConfig.isOnboardingEnabled()) {
            TabController.getInstance().setEnabled(false);
        }

        StartupTimeTracker.INSTANCE.onEvent(1);
    }

    /**
     * AppStartTask calls this on its background thread.
     */
    final void runDeferredStartup(Application application) {
        runStartupChecks(application);
    }

    public void registerEventBusIndex() {
        EventBus.builder().addIndex(new EventBusIndex()).installDefaultEventBus();
    }

    public void setRxErrorHandler() {
        // Every error that RxJava cannot deliver goes to RxErrorConsumer, which forwards it to
        // handleRxError.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(RxErrorConsumer.INSTANCE);
    }

    /**
     * An error from a missing onError handler is treated as a crash and passed to the current
     * thread's uncaught handler. That handler chain ends at the CrashHandler installed in start(),
     * unless the thread has its own handler. All other errors are only logged and reported under
     * "rxjava_error".
     */
    static void handleRxError(Throwable error) {
        if (error instanceof UndeliverableException) {
            // If the wrapped cause is null, error becomes null, fails the next instanceof and goes
            // to the logging branch.
            error = error.getCause();
        }

        if (error instanceof OnErrorNotImplementedException) {
            LogFacade.e("RxJavaErrorHandler", "OnError is not implemented!", error);
            Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), error);
        } else {
            LogFacade.i("RxJavaErrorHandler", "Possibly bug in the app", error);
            NewRelicReporter.logException("rxjava_error", error);
        }
    }

    public void initServices(Application application) {
        AppPreferences.getInstance();
        UserPreferences.getInstance().setSportDeviceSource(new SharedPrefStorage(application));
        // This runs on every start, not only the first one.
        AppSettingsHolder.getSettings().firstStartFlag.set(false);
    }

    public void onPostCreate(Application application) {
    }

    /**
     * File logging needs both a debug build and the storage permission, while the debug tree needs
     * only isLoggingEnabled; both checks default to the development-build flag but can be
     * overridden separately.
     */
    public void initLogging(Application application) {
        boolean hasWriteLogPermission = ContextCompat.checkSelfPermission(application, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

        if (isDebugBuild() && hasWriteLogPermission) {
            LogFacade.plantFileTree(LogFileUtils.createLogFile(application));
        }
        if (isLoggingEnabled()) {
            LogFacade.plantDebugTree();
        }
    }

    public void fetchAdvertiserId(Application application) {
        // The id is fetched on its own thread and handed to NetworkManager whenever the listener
        // fires, independent of the rest of start().
        new Thread(new AdvertiserIdRunnable(application, new AdvertiserIdRunnable.AdvertiserIdListener() {
            @Override
            public void onAdvertiserIdLoaded(String advertiserId) {
                NetworkManager.setDeviceId(advertiserId);
            }
        }), "AdvertiserIdThread").start();
    }

    /**
     * The Application must implement CrmConfigProvider. Otherwise this throws inside start(), and
     * every step after initCrm is skipped.
     */
    public void initCrm(Application application) {
        if (application instanceof CrmConfigProvider) {
            CrmConfig config = ((CrmConfigProvider) application).getConfig();
            TrackingManager.INSTANCE.init(application, config);
            TrackingManager.INSTANCE.sendAttributes(new CrmAppAttributes(application));
        } else {
            throw new IllegalArgumentException("Crm was enabled but application class did not implement CrmConfigProvider!");
        }
    }

    public void runStartupChecks(Application application) {

        ProjectConfiguration projectConfig = ProjectConfiguration.getInstance();

        if (projectConfig.isApptimizeEnabled() && !projectConfig.isApptimizeNeededOnStartup()) {
            initApptimize(application);
        }

        // This repeats the license flag that initAnalytics already set during start().
        WebService.setIsValidLicense(projectConfig.isValidLicense());

        // onAppLaunched sees the count from before this launch is added.
        incrementLaunchCount(application);
        if (projectConfig.isTamperDetectionEnabled()) {
            if (hasTamperIssue(application)) {
                TrackingReporterAccess.getTrackingReporter2().reportTamper(application);
            }
        }
        TrackingManager.INSTANCE.sendAttributes(new CrmAppAttributes(application));

        RtRemoteSettings.update();
    }

    public void initAnalytics(Application application) {

        ProjectConfiguration projectConfiguration = ProjectConfiguration.getInstance();

        // WebService is configured with the endpoint, a flavor string resource, device details and
        // a null last argument.
        WebService.initFull(
                application,
                EndpointUrls.getWebServicesUrl(),
                application.getString(R.string.flavor_secret),
                DeviceInfo.getManufacturer(),
                DeviceInfo.getDeviceModel(),
                DeviceInfo.getAndroidVersion(),
                DeviceInfo.getSimInfo(application),
                DeviceInfo.getScreenResolution(application),
                null
        );

        WebService.setCrackedFlag(projectConfiguration.isPro());
        WebService.setIsValidLicense(projectConfiguration.isValidLicense());
        // This reads the token from UserPreferences, which start() initialized first.
        WebService.setAccessToken(UserPreferences.getInstance().getAccessToken2(application));
        WebService.setDebug(isLoggingEnabled());

        NetworkManager.init(application);

        WebViewHeaders.init(application.getPackageName(), projectConfiguration.getTargetAppBranch(), projectConfiguration.isPro());
    }

    public void initTrackingReporter() {
        TrackingProvider.getInstance().setTrackingReporter(ProjectConfiguration.getInstance().getTrackingReporter());
    }

    /**
     * Reports exceptions thrown by EventBus subscribers. During development
     * they are additionally rethrown on a new thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final SubscriberExceptionEvent event) {
        // In development builds, the rethrow on a new thread crashes through the default uncaught
        // handler, while the event itself is still handled and reported below.
        if (BuildFlavor.isDevelopmentBuild()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    LogFacade.e("AppStartHandler", "SubscriberExceptionEvent occured", event.throwable);
                    // Re-throw as runtime exception for easy debugging...
                    throw new RuntimeException(event.throwable);
                }
            }, "DradatroApplication").start();
        }
        NewRelicReporter.logExceptionOnce("eventbus_error", event.throwable, true);
    }

    /**
     * Defaults to the development-build flag; subclasses can override it apart from isDebugBuild.
     */
    public boolean isLoggingEnabled() {
        return BuildFlavor.isDevelopmentBuild();
    }

    public boolean isDebugBuild() {
        return BuildFlavor.isDevelopmentBuild();
    }

    /**
     * This is called from checkForVersionUpdate for real upgrades and also on a fresh install,
     * where oldVersionCode is 0.
     */
    public void onVersionUpgraded(Application application, int oldVersionCode, int versionCode) {

        // The crmInitialized flag makes LastUserSwitchAttributes go out once, on the first upgrade
        // or install that reaches this point.
        if (!AppSettingsHolder.getSettings().crmInitialized.get()) {
            TrackingManager.INSTANCE.sendAttributes(new LastUserSwitchAttributes());
            AppSettingsHolder.getSettings().crmInitialized.set(true);
        }

        // installs upgraded from older versions get the default guard interval
        if (oldVersionCode < 201702150) {
            // For example, stored code 201701010 is below 201702150, so the interval is reset; a
            // fresh install (0) is reset too.
            RtRemoteSettings.getRemoteSettings().rnaCheckGuardInterval.set(app.RemoteSettings.DEFAULT_RNA_CHECK_GUARD_INTERVAL);
        }

        // firstInitialization is true only when no version code was stored before.
        reportPreviousAppVersion(application, oldVersionCode == 0);
    }

    /**
     * launchCounter is the value from before this launch. A value of 0 means the first launch,
     * which records the first session and sets units from the locale. A later launch with
     * lastLaunchTime still 0 records the first session again.
     */
    public void onAppLaunched(Application application, int launchCounter) {
        LogFacade.i("AppStartHandler", "Handling app start. Count: " + launchCounter);
        if (launchCounter == 0) {
            CrmAppAttributes.recordFirstAppSession();
            updateLocaleSettings();
        } else if (AppSettingsHolder.getSettings().lastLaunchTime.get() == 0L) {
            CrmAppAttributes.recordFirstAppSession();
        }
    }

    public OnDeeplinkResponseListener getDeeplinkListener() {
        // Returns the same object as getAttributionListener, or null when Adjust tracking is
        // disabled.
        return acquisitionTracker;
    }

    public OnAttributionChangedListener getAttributionListener() {
        return acquisitionTracker;
    }

    protected void initApptimize(Context context) {
        ApptimizeUtil.getInstance().setup(context);
    }

    private void installCrashHandler() {
        Thread.UncaughtExceptionHandler oldUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The previous default handler is passed to CrashHandler so it can be chained rather than
        // lost.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(application, oldUncaughtExceptionHandler));
    }

    private void initErrorReporting() {
        NewRelicReporter.init();
    }

    private void initUserHelper(Application application) {
        UserHelper.setEnvironment(EndpointUrls.getHostName());
    }

    /**
     * For example, a stored count of 4 calls onAppLaunched(…, 4), stores 5 and returns 5.
     */
    private int incrementLaunchCount(Application application) {
        int launchCounter = AppSettingsHolder.getSettings().launchCount.get();
        this.onAppLaunched(application, launchCounter);
        launchCounter += 1;
        AppSettingsHolder.getSettings().launchCount.set(launchCounter);
        return launchCounter;
    }

    /**
     * For example, stored 0 and installed 300 leaves the flag false, calls onVersionUpgraded(…, 0,
     * 300) and stores 300. Stored 300 and installed 300 only resets the flag, and a downgrade is
     * ignored.
     */
    private void checkForVersionUpdate(Application application) {
        try {

            PackageManager packageManager = application.getPackageManager();
            String packageName = application.getPackageName();
            int versionCode = packageManager.getPackageInfo(packageName, 0).versionCode;
            int oldVersionCode = AppSettingsHolder.getSettings().lastVersionCode.get();
            // Reset on every start so the flag is true only on the launch where the upgrade is
            // detected.
            AppSettingsHolder.getSettings().previousVersionUpgraded.set(false);

            if (oldVersionCode < versionCode) {
                if (oldVersionCode > 0) { // this is an upgrade and not first software install
                    AppSettingsHolder.getSettings().previousVersionUpgraded.set(true);
                }
                onVersionUpgraded(application, oldVersionCode, versionCode);
                // The code is stored only after onVersionUpgraded returns; if that throws, the
                // generic catch logs it and the upgrade path runs again on the next start.
                AppSettingsHolder.getSettings().lastVersionCode.set(versionCode);
            }

        } catch (PackageManager.NameNotFoundException e) {
        } catch (Exception e) {
            LogFacade.wtf("AppStartHandler", "Application::checkForVersionUpdate failed " + e.getMessage());
        }

    }

    /**
     * Runs only on the first launch, deriving unit, temperature and weight preferences from the
     * default locale through CommonUtils.
     */
    private void updateLocaleSettings() {
        UserPreferences userPreferences = UserPreferences.getInstance();

        Locale current = Locale.getDefault();
        userPreferences.setUnitSystem(CommonUtils.isNotUsOrUk(current) ? 1 : 2);
        userPreferences.setTemperatureUnit(CommonUtils.isNotUs(current) ? 0 : 1);
        userPreferences.setWeightUnit(CommonUtils.getRegionCode(current));
    }

    /**
     * Returns true if either check returns non-zero; the integrity check is skipped once the
     * tamper check has already found an issue.
     */
    private boolean hasTamperIssue(Application application) {
        if (TamperDetector.detect(application) != 0) {
            return true;
        }
        if (IntegrityChecker.checkIntegrity(application) != 0) {
            return true;
        }
        return false;
    }

    /**
     * If the version name can't be read, this returns without sending or storing anything. On the
     * first initialization it sends a null version. Otherwise it prefers the stored name, then the
     * configured default, then the current version.
     */
    private void reportPreviousAppVersion(Application application, boolean firstInitialization) {
        String previousAppVersion = AppSettingsHolder.getSettings().previousVersionName.get();
        String currentAppVersion = null;
        try {
            PackageManager packageManager = application.getPackageManager();
            String packageName = application.getPackageName();
            currentAppVersion = packageManager.getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogFacade.wtf("AppStartHandler", "reportPreviousAppVersion() > PackageManager.NameNotFoundException thrown!");
        }

        if ((currentAppVersion == null)) {
            return;
        }

        String previousAppVersionToReport = null;

        if (!firstInitialization) {
            //report default from configuration if there is a specific default fallback version defined in the configuration
            String defaultPreviousAppVersion = ProjectConfiguration.getInstance().getCrmDefaultPreviousAppVersion();
            if (previousAppVersion != null) {
                previousAppVersionToReport = previousAppVersion;
            } else if (defaultPreviousAppVersion != null) {
                previousAppVersionToReport = defaultPreviousAppVersion;
            } else {
                previousAppVersionToReport = currentAppVersion;
            }
        }

        TrackingManager.INSTANCE.sendAttributes(new PreviousAppVersionAttribute(previousAppVersionToReport));

        // Stored after sending, so the next upgrade reports this launch's version as the previous
        // one.
        AppSettingsHolder.getSettings().previousVersionName.set(currentAppVersion);
    }

}
