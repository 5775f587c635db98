package app.ui;

import android.content.pm.PackageManager;
import android.support.annotation.VisibleForTesting;

import com.dradatro.android.appcontextprovider.RtApplication;
import com.dradatro.android.appstart.StartContract;

import java.util.List;

import kotlin.Metadata;
import kotlin.text.StringsKt;

@Metadata(mv = {1, 1, 11}, bv = {1, 0, 3}, k = 1, d1 = {"\0B\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u000e\n\u0002\b\u0006\n\u0002\u0010\u0002\n\u0002\b\b\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\b\0\u0018\0 !2\u00020\u0001:\u0001!B\u001d\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\b\u0010\f\u001a\u00020\u0007H\u0016J\b\u0010\r\u001a\u00020\u0007H\u0016J\b\u0010\u000e\u001a\u00020\u000fH\u0016J\u001a\u0010\u0010\u001a\u00020\u00072\b\u0010\u0011\u001a\u0004\u0018\u00010\u000f2\u0006\u0010\u0012\u001a\u00020\u000fH\u0007J\b\u0010\u0013\u001a\u00020\u0007H\u0016J\b\u0010\u0014\u001a\u00020\u0007H\u0016J\u0010\u0010\u0015\u001a\u00020\u00162\u0006\u0010\u0012\u001a\u00020\u000fH\u0016J\b\u0010\u0017\u001a\u00020\u0007H\u0016J\b\u0010\u0018\u001a\u00020\u0007H\u0016J\b\u0010\u0019\u001a\u00020\u0007H\u0016J\u0010\u0010\u001a\u001a\u00020\u00072\u0006\u0010\u0012\u001a\u00020\u000fH\u0016J\u001a\u0010\u001a\u001a\u00020\u00072\b\u0010\u001b\u001a\u0004\u0018\u00010\u000f2\u0006\u0010\u001c\u001a\u00020\u000fH\u0007J\b\u0010\u001d\u001a\u00020\u0016H\u0016J\u000e\u0010\u001e\u001a\b\u0012\u0004\u0012\u00020 0\u001fH\u0016J\b\u0010\u0006\u001a\u00020\u0007H\u0016R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0016\u0010\t\u001a\n \u000b*\u0004\u0018\u00010\n0\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0004\u001a\u00020\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\""}, d2 = {"Lcom/dradatro/android/appstart/StartInteractor;", "Lcom/dradatro/android/appstart/StartContract$Interactor;", "appStartConfig", "Lcom/dradatro/android/appstart/config/AppStartConfig;", "loginConfig", "Lcom/dradatro/android/login/config/LoginConfig;", "wasLogout", "", "(Lcom/dradatro/android/appstart/config/AppStartConfig;Lcom/dradatro/android/login/config/LoginConfig;Z)V", "application", "Lcom/dradatro/android/appcontextprovider/RtApplication;", "kotlin.jvm.PlatformType", "areUserAdditionsMandatory", "forceLoginTourForSsoUsers", "getCurrentAppVersionName", "", "isBugfixUpdate", "previousVersionName", "currentVersionName", "isLoginNecessary", "isSsoEnabled", "setCurrentWhatsNewSeen", "", "shouldShowLoginTour", "shouldShowToS", "shouldShowUserAdditions", "shouldShowWhatsNew", "previous", "current", "trackSsoLogin", "trySsoLogin", "Lio/reactivex/Observable;", "Lcom/dradatro/android/login/sso/SsoLoginCode;", "Companion", "login_release"})
public final class StartInteractor implements StartContract.Interactor {
    private final com.dradatro.android.appcontextprovider.RtApplication application;
    private final AppStartConfig appStartConfig;
    private final AppStartConfig2 loginConfig;
    private final boolean wasLogout;
    @org.jetbrains.annotations.NotNull()
    public static final app.ui.StartInteractor.Companion Companion = new app.ui.StartInteractor.Companion();
    
    @java.lang.Override()
    public boolean shouldShowLoginTour() {
        return appStartConfig.isSsoEnabled() && appStartConfig.getLoginTourIntent() != null;
    }
    
    @java.lang.Override()
    public boolean wasLogout() {
        return wasLogout;
    }
    
    @java.lang.Override()
    public boolean isLoginNecessary() {
        // with SSO enabled and an SSO login required, a logged in user still has to go through login
        if (!appStartConfig.isSsoEnabled() || !SsoUtil.needsSsoLogin(application)) {
            if (UserPreferences.getInstance().isLoggedInUser()) {
                return false;
            }
        }
        return true;
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public io.reactivex.Observable<SsoCheckResult> trySsoLogin() {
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
        if ("".equals(previous) || previous == null) {
            setCurrentWhatsNewSeen(current);
            return false;
        }
        if (previous.equals(current)) {
            return false;
        }
        if (isBugfixUpdate(previous, current)) {
            setCurrentWhatsNewSeen(current);
            return false;
        }
        return true;
    }
    
    @VisibleForTesting
    public final boolean isBugfixUpdate(@org.jetbrains.annotations.Nullable()
    java.lang.String previousVersionName, @org.jetbrains.annotations.NotNull()
    java.lang.String currentVersionName) {
        if (previousVersionName == null) {
            return false;
        }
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
            versionName = "";
        }
        return versionName;
    }
    
    @java.lang.Override()
    public void trackSsoLogin() {
        if (TrackingProvider.getInstance().getCommonTracker() != null) {
            CommonTracker tracker = TrackingProvider.getInstance().getCommonTracker();
            tracker.trackLogin(RtApplication.getInstance(), UserPreferences.getInstance().loginType.get().intValue(), false, "", false);
        }
    }
    
    public StartInteractor(@org.jetbrains.annotations.NotNull()
    AppStartConfig appStartConfig, @org.jetbrains.annotations.NotNull()
    AppStartConfig2 loginConfig, boolean wasLogout) {
        super();
        this.appStartConfig = appStartConfig;
        this.loginConfig = loginConfig;
        this.wasLogout = wasLogout;
        this.application = RtApplication.getInstance();
    }
    
    @kotlin.Metadata(mv = {1, 1, 11}, bv = {1, 0, 3}, k = 1, d1 = {"\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0005"}, d2 = {"Lcom/dradatro/android/appstart/StartInteractor$Companion;", "", "()V", "TAG", "", "login_release"})
    public static final class Companion {
        
        private Companion() {
            super();
        }
    }
}
