package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * Base of the binding for the included toolbar layout (include_toolbar_binding): an app bar
 * holding the toolbar. Layouts that include it hold this binding as a field.
 */
public abstract class ToolbarDataBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;

    protected ToolbarDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }
}
