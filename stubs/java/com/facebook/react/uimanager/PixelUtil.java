// Stand-in for React Native (com.facebook.react.uimanager.PixelUtil): pixel to dp conversion with the display density.
package com.facebook.react.uimanager;

import android.content.res.Resources;

public class PixelUtil {
    public static float toDIPFromPixel(float value) {
        return value / Resources.getSystem().getDisplayMetrics().density;
    }
}
