/*
 * Extends the base web view so that each invalidate call, after the normal redraw request, also
 * notifies an optional callback. Only one callback is held at a time: setting a new one replaces
 * the old one, and setting null turns notification off.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;

public class InvalidatingWebView extends BaseWebView {
    private InvalidateCallback invalidateCallback;

    public interface InvalidateCallback {
        void onInvalidated();
    }

    public InvalidatingWebView(Context context) {
        super(context);
    }

    public InvalidatingWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InvalidatingWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void invalidate() {
        super.invalidate();
        if (this.invalidateCallback != null) {
            this.invalidateCallback.onInvalidated();
        }
    }

    public void setOnInvalidateCallback(InvalidateCallback invalidateCallback) {
        this.invalidateCallback = invalidateCallback;
    }
}
