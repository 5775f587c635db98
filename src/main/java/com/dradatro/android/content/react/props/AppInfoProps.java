/*
 * Launch props under "appInfo" that hold the two constructor strings unchanged as appIdentifier
 * and appVersion.
 */
package com.dradatro.android.content.react.props;

/**
 * The app's identifier and version.
 */
public class AppInfoProps extends LaunchProps {
    public AppInfoProps(String appIdentifier, String appVersion) {
        bundle.putString("appIdentifier", appIdentifier);
        bundle.putString("appVersion", appVersion);
    }

    @Override
    public String getKey() {
        return "appInfo";
    }
}
