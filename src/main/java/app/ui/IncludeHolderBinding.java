/*
 * Base for a binding whose layout exposes only a StyledButton; the constructor stores the view a
 * subclass supplies in the final included field.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class IncludeHolderBinding extends ViewDataBinding {

    @NonNull
    public final StyledButton included;

    protected IncludeHolderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, StyledButton included) {
        super(bindingComponent, root, localFieldCount);
        this.included = included;
    }
}
