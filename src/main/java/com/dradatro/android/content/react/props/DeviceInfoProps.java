/*
 * Launch props under "deviceInfo", read once at construction: the SDK level, the default locale
 * string such as "en_US", and the display density, for example 2.0 at 320 dpi.
 */
package com.dradatro.android.content.react.props;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

/**
 * The device's OS version, locale and screen density.
 */
public class DeviceInfoProps extends LaunchProps {
    public DeviceInfoProps(Context context) {
        bundle.putInt("osVersion", Build.VERSION.SDK_INT);
        bundle.putString("locale", Locale.getDefault().toString());
        bundle.putFloat("screenDensity", context.getResources().getDisplayMetrics().density);
    }

    @Override
    public String getKey() {
        return "deviceInfo";
    }
}
