/*
 * Returns a new SetContentView delegate for a layout resource; that delegate inflates and binds
 * the layout on first read.
 */
package app.ui;

import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;


public final class ContentViewKt {
    public static final <T extends ViewDataBinding> SetContentView<T> contentView(@LayoutRes int layoutRes) {
        return new SetContentView<>(layoutRes);
    }
}
