/*
 * Adapts the app's Application and stored user settings to the host interfaces the React content
 * calls. The props getters build fresh objects from the package name, endpoints, theme colours,
 * device and logged-in user. The host callbacks forward to abstract methods that a subclass
 * implements. The class is its own ReactPackageConfig, so both interfaces share the one
 * Application given at construction.
 */
package app.ui;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.support.v4.content.ContextCompat;

import com.dradatro.android.balance.lite.R;
import com.dradatro.android.content.react.props.AppConfigProps;
import com.dradatro.android.content.react.props.AppInfoProps;
import com.dradatro.android.content.react.props.AppThemeProps;
import com.dradatro.android.content.react.props.CurrentUserProps;
import com.dradatro.android.content.react.props.DeviceInfoProps;
import com.dradatro.android.content.react.props.HttpConfigProps;

/**
 * The app's host for the React content: builds the launch props from the app's settings and
 * forwards the host calls to the app's screens.
 */
public abstract class CommonContentConfig implements AppHost, ReactPackageConfig {
    private final Application app;

    public CommonContentConfig(Application app) {
        this.app = app;
    }

    @Override
    public Application getApplication() {
        return app;
    }

    @Override
    public String getAppIdentifier() {
        return app.getPackageName();
    }

    public abstract String getFlavorSecret();

    public abstract String getHubsEndpoint();

    public abstract String getWebPortal();

    public abstract void onRnaVersionUpdated(String rnaVersion);

    public abstract void handleDeeplink(Activity activity, Uri uri);

    public abstract void onContentDetailScreenClosed(Activity activity);

    public abstract void onContentDetailScreenOpened(Activity activity);

    public abstract boolean usesDeprecatedDeeplinkLib();

    @Override
    public ReactPackageConfig getReactPackageConfig() {
        // Returns this instance, so the package config and the app host are the same object.
        return this;
    }

    @Override
    public void setBundleVersion(String bundleVersion) {
        // A new bundle version reaches the subclass through onRnaVersionUpdated.
        onRnaVersionUpdated(bundleVersion);
    }

    @Override
    public AppConfigProps getAppConfigProps() {
        return new AppConfigProps();
    }

    @Override
    public AppInfoProps getAppInfoProps() {
        return new AppInfoProps(getAppIdentifier(), getAppVersion());
    }

    @Override
    public HttpConfigProps getHttpConfigProps() {
        return new HttpConfigProps(getHubsEndpoint(), getWebPortal());
    }

    @Override
    public CurrentUserProps getCurrentUserProps() {
        UserPreferences user = UserPreferences.getInstance();
        if (!user.isLoggedInUser()) {
            // Returns null when no user is logged in, so the content gets no user at all rather
            // than empty fields; otherwise each stored preference value is copied, with the
            // numeric user id turned into a string.
            return null;
        }
        return new CurrentUserProps()
                .id(String.valueOf(user.userId.get()))
                .firstName(user.firstName.get())
                .lastName(user.lastName.get())
                .avatarUrl(user.avatarUrl.get())
                .unitSystemDistance(user.unitSystem.get())
                .unitSystemTemperature(user.unitSystemTemperature.get())
                .unitSystemWeight(user.unitSystemWeight.get())
                .isPremium(user.isGoldUser.get());
    }

    @Override
    public DeviceInfoProps getDeviceInfoProps() {
        return new DeviceInfoProps(app);
    }

    @Override
    public AppThemeProps getAppThemeProps() {
        // Both the primary and accent colours are resolved against the Application context.
        return new AppThemeProps(ContextCompat.getColor(app, R.color.primary), ContextCompat.getColor(app, R.color.accent));
    }

    @Override
    public boolean isNotificationInboxVisible() {
        // Visible only when the subclass allows the inbox and the ability store grants
        // canSeeNotificationInbox; if either check is false, the inbox stays hidden.
        return shouldShowNotificationInbox() && AbilityStore.getInstance().hasAbility("canSeeNotificationInbox");
    }

    @Override
    public boolean needsInboxDetour() {
        // The detour is needed exactly when the inbox is visible.
        return isNotificationInboxVisible();
    }

    @Override
    public void openDeeplink(Activity activity, Uri uri) {
        // This and the next two host calls forward to the matching abstract method with the same
        // arguments.
        handleDeeplink(activity, uri);
    }

    @Override
    public void onDetailScreenOpened(Activity activity) {
        onContentDetailScreenOpened(activity);
    }

    @Override
    public void onDetailScreenClosed(Activity activity) {
        onContentDetailScreenClosed(activity);
    }
}
