/*
 * Base binding that keeps the container frame and the included toolbar's binding as public fields,
 * which subclasses supply through the constructor.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Base of a frame layout holding an included toolbar binding and a container frame
 * (fragment_news_feed).
 */
public abstract class FrameBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ToolbarDataBinding toolbar;

    protected FrameBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            FrameLayout container, ToolbarDataBinding toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.toolbar = toolbar;
        // Registers the toolbar binding as contained in this one, so it is tied to this binding's
        // lifecycle and rebinding.
        setContainedBinding(this.toolbar);
    }
}
