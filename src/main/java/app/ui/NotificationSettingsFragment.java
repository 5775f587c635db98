/*
 * Web view screen for notification settings: when created, it builds a personalised page address,
 * stores it in the inherited url field and turns on the loading animation with an empty
 * description.
 */
package app.ui;

import android.net.Uri;
import android.os.Bundle;

public class NotificationSettingsFragment extends BaseWebViewFragment {
    private static String getUrl() {
        // Users in the China mainland region get a separate host, and all others get the default
        // one.
        if (UserPreferences.getInstance().isChinaMainlandRegion()) {
            return "https://assets.cn.example/mobile/notification-settings/redirect.html";
        }
        return "https://assets.example/mobile/notification-settings/redirect.html";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.url = getNotificationSettingsUrl();
        this.loadingDescription = "";
        this.showLoadingAnimation = true;
    }

    private String getNotificationSettingsUrl() {
        UserPreferences userPreferences = UserPreferences.getInstance();
        String token = userPreferences.uidt.get();
        String packageName = getActivity().getApplicationInfo().packageName;
        String versionName = AppVersion2.getInstance(getActivity()).name;
        // Appends the user token, the package name and the version name as query parameters to the
        // region's redirect page, letting the Uri builder encode each value.
        Uri.Builder builder = Uri.parse(getUrl()).buildUpon();
        builder.appendQueryParameter("uidt", token);
        builder.appendQueryParameter("app_identifier", packageName);
        builder.appendQueryParameter("app_version", versionName);
        return builder.build().toString();
    }
}
