/*
 * Helps a host view draw behind the status bar, with the host forwarding fitSystemWindows, draw
 * and its attach and detach calls here. The constructor reads colorPrimaryDark as a drawable and
 * turns drawing off. fitSystemWindows keeps a copy of the insets and turns drawing on if a
 * drawable exists, and draw then fills a strip as tall as the top inset across the view.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * Keeps the system-window insets of a layout and paints the status bar area above its content
 * with the theme's colorPrimaryDark.
 */
public class InsetsHandler {
    private final View view;
    private final Drawable insetForeground;
    private Rect insets;

    public InsetsHandler(Context context, AttributeSet attrs, int defStyleAttr, View view) {
        this.view = view;
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.colorPrimaryDark}, defStyleAttr, 0);
        insetForeground = a.getDrawable(0);
        a.recycle();
        // Drawing stays off until insets arrive.
        view.setWillNotDraw(true);
    }

    public boolean fitSystemWindows(Rect insets) {
        // The insets are copied, so later changes to the passed Rect do not move the strip.
        this.insets = new Rect(insets);
        view.setWillNotDraw(insetForeground == null);
        ViewCompat.postInvalidateOnAnimation(view);
        return true;
    }

    public void draw(Canvas canvas) {
        if (insets == null || insetForeground == null) {
            return;
        }
        // A 1080-pixel-wide view with a top inset of 63 gets a strip from (0,0) to (1080,63).
        insetForeground.setBounds(0, 0, view.getWidth(), insets.top);
        insetForeground.draw(canvas);
    }

    public void onAttachedToWindow() {
        if (insetForeground != null) {
            // While the view is attached, the drawable invalidates through it; clearing the
            // callback on detach stops it from calling into a detached view.
            insetForeground.setCallback(view);
        }
    }

    public void onDetachedFromWindow() {
        if (insetForeground != null) {
            insetForeground.setCallback(null);
        }
    }
}
