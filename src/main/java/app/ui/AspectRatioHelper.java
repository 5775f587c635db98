/*
 * Computes a width and height that keep a configured width-to-height ratio, scaling from one of
 * the two values passed to measure and optionally adding the status bar height to the height. The
 * ratio and the scaling mode come either from styled XML attributes through loadAttributes or from
 * the setters. measure must run before getWidth and getHeight return anything but zero.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources.Theme;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public class AspectRatioHelper {

    private boolean useWidth = true;

    private float widthRatio;
    private float heightRatio;

    private boolean includeStatusBar;

    private int width;
    private int height;

    private Context context;

    public AspectRatioHelper(Context context) {
        this.context = context;
    }

    /**
     * The caller supplies the styleable array and the indices into it, so any view can reuse this
     * helper with its own attribute names.
     */
    public void loadAttributes(AttributeSet attrs, int[] styleable, int indexUseWidth, int indexWidthRatio, int indexHeightRatio, int indexIncludeStatusBar) {
        Theme theme = context.getTheme();
        TypedArray  a = theme.obtainStyledAttributes(attrs, styleable, 0, 0);
        try {
            // An integer of 0, which is also the default, selects width-driven scaling; any other
            // value scales from the height.
            setUseWidth(a.getInteger(indexUseWidth, 0) == 0);
            setWidthRatio(a.getFloat(indexWidthRatio, 16.0f));
            setHeightRatio(a.getFloat(indexHeightRatio, 9.0f));
            setIncludeStatusBar(a.getBoolean(indexIncludeStatusBar, false));
        } finally {
            a.recycle();
        }
    }

    public void measure(int widthMeasureSpec, int heightMeasureSpec) {
        // 1. scale the ratio up or down to fill the width (or the height).
        // 2. status bar is optionally included for full screen images.
        float multWidth;
        // Example with 16:9 in width mode: an input of 1600 gives multWidth 100, so width is 1600
        // and height is 900, plus the status bar height when that is enabled.
        if (useWidth) {
            multWidth = (float) widthMeasureSpec / widthRatio;
        } else {
            multWidth = (float) heightMeasureSpec / heightRatio;
        }

        width = (int) (widthRatio * multWidth);
        height = (int) (heightRatio * multWidth + (includeStatusBar ? getStatusBarHeight(context) : 0));
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }


    public void setHeightRatio(float heightRatio) {
        this.heightRatio = heightRatio;
    }

    public void setWidthRatio(float widthRatio) {
        this.widthRatio = widthRatio;
    }

    public void setUseWidth(boolean useWidth) {
        this.useWidth = useWidth;
    }

    public void setIncludeStatusBar(boolean includeStatusBar) {
        this.includeStatusBar = includeStatusBar;
    }

    private static int getStatusBarHeight(Context context) {
        int result = 0;
        // The platform's status bar dimension is looked up by name; when the resource is absent
        // the result stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

}
