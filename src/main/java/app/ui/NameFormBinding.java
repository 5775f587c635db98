/*
 * Abstract data binding for a name form. It exposes the form's views as final fields and holds two
 * bindable variables, a first-name string and a ProfileDetailHandler model, whose setters concrete
 * subclasses implement.
 */
package app.ui;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class NameFormBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final StyledButton headerBinding;

    @NonNull
    public final ValuePickerView firstNameInput;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final ValuePickerView lastNameInput;

    @Bindable
    protected String firstName;

    /**
     * Matches the model id in BindingVariables; it is nullable, as its abstract setter allows.
     */
    @Bindable
    protected ProfileDetailHandler model;

    protected NameFormBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, FrameLayout container, ImageView iconImage, StyledButton headerBinding,
            ValuePickerView firstNameInput, TextView primaryText, TextView secondaryText, ValuePickerView lastNameInput) {

        // The superclass receives the root view and the count of observed local fields it tracks
        // for change callbacks.
        super(_bindingComponent, _root, _localFieldCount);

        this.container = container;
        this.iconImage = iconImage;
        this.headerBinding = headerBinding;
        this.firstNameInput = firstNameInput;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.lastNameInput = lastNameInput;
    }

    public abstract void setFirstName(@Nullable String firstName);

    public abstract void setModel(@Nullable ProfileDetailHandler model);

}
