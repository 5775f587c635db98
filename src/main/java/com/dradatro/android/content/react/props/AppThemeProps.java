/*
 * Launch props under "appTheme", built from two colour ints.
 */
package com.dradatro.android.content.react.props;

/**
 * The app's primary colours, as #AARRGGBB strings.
 */
public class AppThemeProps extends LaunchProps {
    public AppThemeProps(int primaryColor, int accentColor) {
        // %08X keeps the alpha byte and pads with zeros, so 0x00FF00 becomes "#0000FF00".
        bundle.putString("primaryColor", String.format("#%08X", primaryColor));
        bundle.putString("accentColor", String.format("#%08X", accentColor));
    }

    @Override
    public String getKey() {
        return "appTheme";
    }
}
