/*
 * Base binding for a frame container plus an included toolbar layout. The toolbar's own binding is
 * kept as a field and linked to this one as its child.
 */
package app.ui;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

public abstract class AbstractIncludedToolbarBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ToolbarDataBinding toolbarInclude;

    protected AbstractIncludedToolbarBinding(android.databinding.DataBindingComponent bindingComponent, View root,
            int localFieldCount, FrameLayout container, ToolbarDataBinding toolbarInclude) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.toolbarInclude = toolbarInclude;
        // Links the include to this binding as its container, so rebind requests from the toolbar
        // are forwarded to this parent.
        setContainedBinding(this.toolbarInclude);
    }
}
