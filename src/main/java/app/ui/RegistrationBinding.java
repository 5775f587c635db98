/*
 * Declares typed handles to the registration layout's views and a bindable form-handler variable.
 * The constructor hands the binding plumbing to ViewDataBinding and keeps each view in a final
 * field, so callers reach the views without lookups. Subclasses supply setViewModel.
 */
package app.ui;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;

public abstract class RegistrationBinding extends ViewDataBinding
{
    @NonNull
    public final AutoCompleteTextView emailInput;

    @NonNull
    public final FontTextInputLayout emailLayout;

    @NonNull
    public final StyledButton firstNameInput;

    @NonNull
    public final StyledButton lastNameInput;

    @NonNull
    public final TextInputEditText passwordInput;

    @NonNull
    public final FontTextInputLayout passwordLayout;

    @NonNull
    public final FrameLayout container;

    @Bindable
    protected LoginFormHandler viewModel;

    /**
     * Passes the binding component, the root view and the count of observed local fields to
     * ViewDataBinding, then stores each view handle in its field.
     */
    protected RegistrationBinding( DataBindingComponent bindingComponent, View root, int localFieldCount, AutoCompleteTextView emailInput, FontTextInputLayout emailLayout, StyledButton firstNameInput, StyledButton lastNameInput, TextInputEditText passwordInput, FontTextInputLayout passwordLayout, FrameLayout container ) {
        super( bindingComponent, root, localFieldCount );
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.container = container;
    }

    public abstract void setViewModel( @Nullable LoginFormHandler loginFormHandler );

}
