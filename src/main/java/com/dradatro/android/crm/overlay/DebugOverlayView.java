/*
 * Creates the overlay window and adds it inside the constructor, so the permission that
 * OverlayHelper.canDrawOverlays checks must already be granted. The window spans the screen width
 * at the bottom, is translucent and is not focusable, so key input stays with whatever is behind
 * it. release removes the window.
 */
package com.dradatro.android.crm.overlay;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The debug overlay drawn over other apps: a close icon above the latest log messages. */
public class DebugOverlayView {
    /**
     * Caps both the lines the text view shows and the lines logMessage keeps.
     */
    private static final int MAX_LINES = 20;

    private final WindowManager windowManager;
    private final LinearLayout root;
    private final ImageView iconView;
    private final TextView logView;

    public DebugOverlayView(Context context) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // Black at alpha 0x99, so the screen below stays visible.
        root.setBackgroundColor(0x99000000);
        iconView = new ImageView(context);
        iconView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        logView = new TextView(context);
        logView.setTextColor(Color.WHITE);
        logView.setMaxLines(MAX_LINES);
        root.addView(iconView);
        root.addView(logView);
        // From API 26 overlays must use TYPE_APPLICATION_OVERLAY; TYPE_PHONE serves older
        // releases.
        int type = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.BOTTOM;
        windowManager.addView(root, params);
    }

    public ImageView getIconView() {
        return iconView;
    }

    /** Adds the message below the earlier ones; only the latest lines stay. */
    public void logMessage(String message) {
        CharSequence text = logView.getText();
        // A message that contains line breaks counts as several lines. With 20 lines shown, one
        // more gives 21, so the loop starts at index 1 and keeps the last 20.
        String all = text.length() == 0 ? message : text + "\n" + message;
        String[] lines = all.split("\n");
        if (lines.length > MAX_LINES) {
            StringBuilder kept = new StringBuilder();
            for (int i = lines.length - MAX_LINES; i < lines.length; i++) {
                kept.append(kept.length() == 0 ? "" : "\n").append(lines[i]);
            }
            all = kept.toString();
        }
        logView.setText(all);
    }

    /**
     * After this call the view is detached, so a second call makes the window manager throw.
     */
    public void release() {
        windowManager.removeView(root);
    }
}
