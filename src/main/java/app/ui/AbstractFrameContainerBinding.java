/*
 * Base binding that exposes only the layout's frame container. Subclasses resolve that view and
 * pass it in, along with the observed-field count for the parent class.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

public abstract class AbstractFrameContainerBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    /**
     * localFieldCount is how many observable fields the parent class tracks for this binding.
     */
    protected AbstractFrameContainerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }
}
