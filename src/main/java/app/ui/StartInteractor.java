/*
 * Answers the start screen's questions about which steps to run: login, SSO login, the login tour,
 * user additions, terms of service and what's new. Each decision combines the injected
 * AppStartConfig with the UserPreferences and AppPreferences singletons. The what's-new state is
 * the last seen version name stored in AppPreferences. The application is taken from the
 * RtApplication singleton at construction, so that singleton must be ready before an instance is
 * made.
 */
package app.ui;

import android.content.pm.PackageManager;
import android.support.annotation.VisibleForTesting;

import com.dradatro.android.appcontextprovider.RtApplication;
import com.dradatro.android.appstart.StartContract;

import java.util.List;

import kotlin.text.StringsKt;

public final class StartInteractor implements StartContract.Interactor {
    private final com.dradatro.android.appcontextprovider.RtApplication application;
    private final AppStartConfig appStartConfig;
    private final AppStartConfig2 loginConfig;
    private final boolean wasLogout;
    @org.jetbrains.annotations.NotNull()
    public static final app.ui.StartInteractor.Companion Companion = new app.ui.StartInteractor.Companion();
    
    @java.lang.Override()
    public boolean shouldShowLoginTour() {
        // The tour intent is checked first, so a config that keeps the default null intent never
        // shows the tour.
        return appStartConfig.getLoginTourIntent() != null && appStartConfig.shouldShowLoginTour();
    }
    
    @java.lang.Override()
    public boolean wasLogout() {
        return wasLogout;
    }
    
    @java.lang.Override()
    public boolean isLoginNecessary() {
        // with SSO enabled and an SSO login required, a logged in user still has to go through login
        if (!appStartConfig.isSsoEnabled() || !SsoUtil.needsSsoLogin(application)) {
            // Example: SSO off and a logged-in user gives false; SSO on with no SSO login pending
            // and a logged-in user gives false; a logged-out user gives true in every case.
            if (UserPreferences.getInstance().isLoggedInUser()) {
                return false;
            }
        }
        return true;
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public io.reactivex.Observable<SsoCheckResult> trySsoLogin() {
        // Builds a new SsoLoginManager on each call and returns its observable for the application
        // instance.
        return new SsoLoginManager().createLoginObservable(RtApplication.getInstance());
    }
    
    @java.lang.Override()
    public boolean areUserAdditionsMandatory() {
        return appStartConfig.areUserAdditionsMandatory();
    }
    
    @java.lang.Override()
    public boolean isSsoEnabled() {
        return appStartConfig.isSsoEnabled();
    }
    
    @java.lang.Override()
    public boolean shouldShowUserAdditions() {
        // All three conditions must hold: the config forces the login tour, the height or weight
        // is still the default, and the user is logged in; any other combination returns false.
        if (appStartConfig.isForceLoginTour()) {
            if (UserPreferences.getInstance().isDefaultHeight.get() || UserPreferences.getInstance().isDefaultWeight.get()) {
                if (UserPreferences.getInstance().isLoggedInUser()) {
                    return true;
                }
            }
        }
        return false;
    }
    
    @java.lang.Override()
    public boolean shouldShowWhatsNew(@org.jetbrains.annotations.NotNull()
    java.lang.String currentVersionName) {
        // With the default empty user additions list, this returns false and leaves the stored
        // version untouched.
        if (appStartConfig.getUserAdditions().isEmpty()) {
            return false;
        }
        return shouldShowWhatsNew(AppPreferences.getInstance().lastSeenWhatsNewVersionName.get(), currentVersionName);
    }
    
    @java.lang.Override()
    public boolean shouldShowToS() {
        UserPreferences user = UserPreferences.getInstance();
        return user.isLoggedInUser() && !user.agbAccepted.get().booleanValue();
    }
    
    @VisibleForTesting
    public final boolean shouldShowWhatsNew(@org.jetbrains.annotations.Nullable()
    java.lang.String previous, @org.jetbrains.annotations.NotNull()
    java.lang.String current) {
        // When nothing is stored yet, the current version is recorded as seen and nothing is
        // shown.
        if ("".equals(previous) || previous == null) {
            setCurrentWhatsNewSeen(current);
            return false;
        }
        if (previous.equals(current)) {
            return false;
        }
        // Example: going from 3.4.0 to 3.4.2 is a bugfix update, so it is recorded as seen and
        // skipped; going from 3.4.0 to 3.5.0 reaches true.
        if (isBugfixUpdate(previous, current)) {
            setCurrentWhatsNewSeen(current);
            return false;
        }
        // The version is not stored on this path, so the caller must call setCurrentWhatsNewSeen
        // after showing the screen; otherwise the stored previous value stays the same and the
        // next start returns true again.
        return true;
    }
    
    @VisibleForTesting
    public final boolean isBugfixUpdate(@org.jetbrains.annotations.Nullable()
    java.lang.String previousVersionName, @org.jetbrains.annotations.NotNull()
    java.lang.String currentVersionName) {
        if (previousVersionName == null) {
            return false;
        }
        // Splits on every dot with no limit; a name without dots yields one part, so, for example,
        // going from 3 to 3.1 is not a bugfix update.
        List<String> previousParts = StringsKt.split(previousVersionName, new String[]{"."}, false, 0);
        List<String> currentParts = StringsKt.split(currentVersionName, new String[]{"."}, false, 0);
        // same major and minor version
        return previousParts.size() >= 2 && currentParts.size() >= 2
                && previousParts.get(0).equals(currentParts.get(0))
                && previousParts.get(1).equals(currentParts.get(1));
    }
    
    @java.lang.Override()
    public boolean forceLoginTourForSsoUsers() {
        return appStartConfig.forceLoginTourForSsoUsers();
    }
    
    @java.lang.Override()
    public void setCurrentWhatsNewSeen(@org.jetbrains.annotations.NotNull()
    java.lang.String currentVersionName) {
        AppPreferences.getInstance().lastSeenWhatsNewVersionName.set(currentVersionName);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String getCurrentAppVersionName() {
        java.lang.String versionName;
        try {
            PackageManager packageManager = application.getPackageManager();
            versionName = packageManager.getPackageInfo(application.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogFacade.e("StartInteractor", "retrieve Version Name", e);
            // Falls back to an empty string after logging the error when the package lookup fails.
            versionName = "";
        }
        return versionName;
    }
    
    @java.lang.Override()
    public void trackSsoLogin() {
        // Tracks nothing when no tracker is set; the login type stored in UserPreferences is
        // passed on as an int.
        if (TrackingProvider.getInstance().getTracker() != null) {
            EventTracker tracker = TrackingProvider.getInstance().getTracker();
            tracker.trackSession(RtApplication.getInstance(), UserPreferences.getInstance().loginType.get().intValue(), false, "", false);
        }
    }
    
    public StartInteractor(@org.jetbrains.annotations.NotNull()
    AppStartConfig appStartConfig, @org.jetbrains.annotations.NotNull()
    AppStartConfig2 loginConfig, boolean wasLogout) {
        super();
        this.appStartConfig = appStartConfig;
        this.loginConfig = loginConfig;
        this.wasLogout = wasLogout;
        // Read once here, so later calls use the application instance that was current at
        // construction.
        this.application = RtApplication.getInstance();
    }
    
    /**
     * Has no members and cannot be created from outside this class.
     */
    public static final class Companion {
        
        private Companion() {
            super();
        }
    }
}
