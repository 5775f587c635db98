/*
 * A LinearLayout that hands window-inset handling to an InsetsHandler created by every
 * constructor. It forwards system-window fitting, drawing, and window attach and detach to that
 * handler. One optional listener sees each inset rectangle before the handler processes it.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class InsetsLinearLayout extends LinearLayout {

    private InsetsHandler insetsHandler;

    private OnInsetsChangedListener insetsCallback;

    public InsetsLinearLayout(Context context) {
        super(context);
        initInsetsHandler(context, null, 0);
    }

    public InsetsLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInsetsHandler(context, attrs, 0);
    }

    public InsetsLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInsetsHandler(context, attrs, defStyleAttr);
    }

    private void initInsetsHandler(Context context, AttributeSet attrs, int defStyleAttr) {
        insetsHandler = new InsetsHandler(context, attrs, defStyleAttr, this);
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        // The listener is called before the handler, with the same Rect. The handler's result is
        // the return value, which tells the framework whether the insets were consumed.
        if (insetsCallback != null) insetsCallback.onInsetsChanged(insets);

        return insetsHandler.fitSystemWindows(insets);
    }

    @Override
    public void draw(Canvas canvas) {
        // The handler draws after the children, so anything it paints lies on top of them.
        super.draw(canvas);

        insetsHandler.draw(canvas);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        insetsHandler.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        insetsHandler.onDetachedFromWindow();
    }

    public void setOnInsetsCallback(OnInsetsChangedListener insetsCallback) {
        this.insetsCallback = insetsCallback;
    }

    public interface OnInsetsChangedListener {
        void onInsetsChanged(Rect insets);
    }
}
