/*
 * Registers the app's native modules and its view manager with React Native. Each
 * createNativeModules call builds new module instances bound to the given context; the news feed,
 * notification inbox and navigation modules share the activity provider, and the friends module
 * takes its configuration from the package config. The bell view manager is taken from its
 * companion rather than built here.
 */
package app.ui;

import com.dradatro.android.content.react.managers.notifications.NotificationInboxBell;
import com.dradatro.android.content.react.modules.FriendsModule;
import com.dradatro.android.content.react.modules.MockedAdModule;
import com.dradatro.android.content.react.modules.NavigationModule;
import com.dradatro.android.content.react.modules.NewsFeedModule;
import com.dradatro.android.content.react.modules.NotificationInboxModule;
import com.dradatro.android.content.react.modules.StorageModule;
import com.dradatro.android.content.react.modules.TrackingModule;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's native modules and views for the React content. NewsFeedModule and
 * NotificationInboxModule are ContentModules, so each registers under its own name.
 */
public final class AppReactPackage implements ReactPackage {
    private final ActivityProvider activityProvider;
    private final ReactPackageConfig config;

    public AppReactPackage(ActivityProvider activityProvider, ReactPackageConfig config) {
        this.activityProvider = activityProvider;
        this.config = config;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Copied into an ArrayList because Arrays.asList returns a fixed-size list, so the caller
        // can add to or remove from the result.
        return new ArrayList<NativeModule>(Arrays.asList(
                new NewsFeedModule(reactContext, activityProvider),
                new NotificationInboxModule(reactContext, activityProvider),
                new NavigationModule(reactContext, activityProvider),
                new FriendsModule(reactContext, config.getFriendsConfiguration()),
                new TrackingModule(reactContext),
                new StorageModule(reactContext),
                new MockedAdModule(reactContext)));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        List<ViewManager> managers = new ArrayList<>();
        // The bell manager comes from its companion's getInstance, not from a constructor call.
        managers.add(NotificationInboxBell.Companion.getInstance());
        return managers;
    }
}
