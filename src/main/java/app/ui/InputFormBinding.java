/*
 * Abstract binding for a form with two labelled text inputs in a LinearLayout, plus a nested
 * ToolbarDataBinding for an included layout.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.LinearLayout;

public abstract class InputFormBinding extends ViewDataBinding {
    
    @NonNull
    public final TextInputEditText firstInput;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final FontTextInputLayout firstInputLayout;
    @NonNull
    public final TextInputEditText secondInput;
    @NonNull
    public final FontTextInputLayout secondInputLayout;
    @NonNull
    public final ToolbarDataBinding contentBinding;

    protected InputFormBinding(DataBindingComponent component, View view, int i, TextInputEditText firstInput, LinearLayout container, FontTextInputLayout firstInputLayout, TextInputEditText secondInput, FontTextInputLayout secondInputLayout, ToolbarDataBinding contentBinding) {
        super(component, view, i);
        this.firstInput = firstInput;
        this.container = container;
        this.firstInputLayout = firstInputLayout;
        this.secondInput = secondInput;
        this.secondInputLayout = secondInputLayout;
        this.contentBinding = contentBinding;
        // Registers the nested binding as contained in this one, so its rebind requests are routed
        // through this binding instead of being scheduled on their own. Without this, the included
        // layout would refresh independently.
        setContainedBinding(this.contentBinding);
    }
}
