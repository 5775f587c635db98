/*
 * Contract the React content calls back into: the host supplies its application, identity and
 * version, the package config and the prop objects given at launch, receives the bundle version in
 * use, answers questions about the notification inbox, and opens native screens or reacts to
 * detail screens and auth errors. Each screen-related call takes the activity it starts from or
 * happens in.
 */
package app.ui;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;

import com.dradatro.android.content.react.props.AppConfigProps;
import com.dradatro.android.content.react.props.AppInfoProps;
import com.dradatro.android.content.react.props.AppThemeProps;
import com.dradatro.android.content.react.props.CurrentUserProps;
import com.dradatro.android.content.react.props.DeviceInfoProps;
import com.dradatro.android.content.react.props.HttpConfigProps;

/**
 * What the React content needs from the app: its application, launch props and the native screens
 * it opens.
 */
public interface AppHost {
    Application getApplication();

    String getAppIdentifier();

    String getAppVersion();

    ReactPackageConfig getReactPackageConfig();

    /**
     * The content side reports the bundle version here, so the host learns it only after this
     * call.
     */
    void setBundleVersion(String bundleVersion);

    AppConfigProps getAppConfigProps();

    AppInfoProps getAppInfoProps();

    HttpConfigProps getHttpConfigProps();

    /** Null when no user is logged in. */
    CurrentUserProps getCurrentUserProps();

    DeviceInfoProps getDeviceInfoProps();

    AppThemeProps getAppThemeProps();

    boolean shouldShowNotificationInbox();

    boolean isNotificationInboxVisible();

    boolean needsInboxDetour();

    /**
     * The uri is handled by the host with the given activity as the starting point.
     */
    void openDeeplink(Activity activity, Uri uri);

    void onDetailScreenOpened(Activity activity);

    void onDetailScreenClosed(Activity activity);

    void onUserAuthError(Activity activity);

    void showFriendManagement(Activity activity);

    void showNativeProfile(Activity activity, boolean changeAvatar);

    void showPremiumBenefits(Activity activity, String benefitKey, String screenName, String triggerName);
}
