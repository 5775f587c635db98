/*
 * Declares the app's persistent settings as PersistentSetting fields, each with its type, key and
 * default, and serves as their StorageProvider by passing itself to every one. The backing
 * key-value store is created lazily on the first getStorage call from the running application
 * instance, so the fields can be built before any storage exists. The constructor is
 * package-private and AppSettingsHolder creates the single instance.
 */
package app.ui;

import com.dradatro.android.appcontextprovider.RtApplication;

/**
 * App-wide settings that are not tied to the user (launch counters, sharing switches, the expert
 * mode's custom endpoints...), kept in the application's default shared preferences.
 */
public final class AppSettings2 implements StorageProvider {
    /**
     * Raised by one whenever the first activity starts after all had stopped (see
     * AppLifecycleTracker).
     */
    public final PersistentSetting<Long> appSessionCount = new PersistentSetting<>(Long.class, "appSessionCount", 0L, this);
    public final PersistentSetting<Boolean> autoShareEnabled = new PersistentSetting<>(Boolean.class, "autoShareEnabled", false, this);
    public final PersistentSetting<Boolean> autoShareFacebook = new PersistentSetting<>(Boolean.class, "autoShareFacebook", false, this);
    public final PersistentSetting<Boolean> autoShareTwitter = new PersistentSetting<>(Boolean.class, "autoShareTwitter", false, this);
    public final PersistentSetting<Boolean> crmInitialized = new PersistentSetting<>(Boolean.class, "crmInitialized", false, this);
    /**
     * No default here is null: string settings start empty, counters and times at zero.
     */
    public final PersistentSetting<String> customHubsUrl = new PersistentSetting<>(String.class, "customHubsUrl", "", this);
    public final PersistentSetting<String> customWebPortalUrl = new PersistentSetting<>(String.class, "customWebPortalUrl", "", this);
    public final PersistentSetting<String> customWebServicesUrl = new PersistentSetting<>(String.class, "customWebServicesUrl", "", this);
    public final PersistentSetting<Long> firstAppSessionAt = new PersistentSetting<>(Long.class, "firstAppSessionAt", 0L, this);
    public final PersistentSetting<Long> firstAppStart = new PersistentSetting<>(Long.class, "firstAppStart", 0L, this);
    /**
     * firstStartFlag and showFriendsPermissionRequest are the only settings that default to true.
     */
    public final PersistentSetting<Boolean> firstStartFlag = new PersistentSetting<>(Boolean.class, "firstStartFlag", true, this);
    public final PersistentSetting<Boolean> genderChangeListener = new PersistentSetting<>(Boolean.class, "genderChangeListener", false, this);
    public final PersistentSetting<Long> lastLaunchTime = new PersistentSetting<>(Long.class, "lastLaunchTime", 0L, this);
    /**
     * lastVersionCode and launchCount are Integer, unlike the Long counters and timestamps above.
     */
    public final PersistentSetting<Integer> lastVersionCode = new PersistentSetting<>(Integer.class, "lastVersionCode", 0, this);
    public final PersistentSetting<Integer> launchCount = new PersistentSetting<>(Integer.class, "launchCount", 0, this);
    public final PersistentSetting<String> pendingDeeplink = new PersistentSetting<>(String.class, "pendingDeeplink", "", this);
    public final PersistentSetting<String> previousVersionName = new PersistentSetting<>(String.class, "previousVersionName", "", this);
    public final PersistentSetting<Boolean> previousVersionUpgraded = new PersistentSetting<>(Boolean.class, "previousVersionUpgraded", false, this);
    public final PersistentSetting<Boolean> referralOnly = new PersistentSetting<>(Boolean.class, "referralOnly", false, this);
    public final PersistentSetting<Boolean> showFriendsPermissionRequest = new PersistentSetting<>(Boolean.class, "showFriendsPermissionRequest", true, this);
    public final PersistentSetting<Boolean> verificationPending = new PersistentSetting<>(Boolean.class, "verificationPending", false, this);
    public final PersistentSetting<Boolean> isLoggedOut = new PersistentSetting<>(Boolean.class, "isLoggedOut", false, this);
    public final PersistentSetting<Boolean> isInForeground = new PersistentSetting<>(Boolean.class, "isInForeground", false, this);

    /**
     * Built on demand and then reused; only read and written inside the synchronized getStorage.
     */
    private KeyValueStore storage;

    AppSettings2() {
    }

    @Override
    public synchronized KeyValueStore getStorage() {
        if (storage == null) {
            // Uses the running application instance, so the first call must come after the
            // application exists.
            storage = new SharedPrefStorage(RtApplication.getInstance());
        }
        return storage;
    }
}
