package app.ui;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Base of the binding of activity_user_profile_edit. The view model (the edit screen) receives
 * the clicks on the avatar icon, the birth date, height and weight frames and the send
 * confirmation button: loadingContainer is the birth date frame (binding_3), avatarContainer the
 * height frame (binding_4), footerContainer the weight frame (binding_5) and buttonsLayout the
 * root; avatarLayout is the view with the id avatar_container.
 */
public abstract class ProfileInfoBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout avatarLayout;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView birthdateCaption;
    @NonNull
    public final TextView birthdateError;
    @NonNull
    public final FrameLayout loadingContainer;
    @NonNull
    public final View birthdateUnderline;
    @NonNull
    public final TextView birthdateValue;
    @NonNull
    public final DynamicChildMarginLinearLayout content;
    @NonNull
    public final LinearLayout countryLayout;
    @NonNull
    public final View countryUnderline;
    @NonNull
    public final View divider;
    @NonNull
    public final TextInputEditText email;
    @NonNull
    public final View emailConfirmationUnderline;
    @NonNull
    public final FontTextInputLayout emailInputLayout;
    @NonNull
    public final LinearLayout emailUnconfirmedState;
    @NonNull
    public final TextInputEditText firstName;
    @NonNull
    public final FontTextInputLayout firstNameInputLayout;
    @NonNull
    public final GenderPickerView genderPicker;
    @NonNull
    public final FrameLayout avatarContainer;
    @NonNull
    public final TextView heightValue;
    @NonNull
    public final TextInputEditText lastName;
    @NonNull
    public final FontTextInputLayout lastNameInputLayout;
    @NonNull
    public final View loadingCurtain;
    @NonNull
    public final ProgressBar loadingProgress;
    @NonNull
    public final LinearLayout buttonsLayout;
    @NonNull
    public final ObservableScrollView scrollView;
    @NonNull
    public final AppCompatSpinner spinnerCountry;
    @NonNull
    public final FrameLayout footerContainer;
    @NonNull
    public final TextView weightValue;

    @Bindable
    protected ProfileEditActivity viewModel;

    protected ProfileInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout avatarLayout, ImageView icon, TextView birthdateCaption, TextView birthdateError, FrameLayout loadingContainer, View birthdateUnderline, TextView birthdateValue, DynamicChildMarginLinearLayout content, LinearLayout countryLayout, View countryUnderline, View divider, TextInputEditText email, View emailConfirmationUnderline, FontTextInputLayout emailInputLayout, LinearLayout emailUnconfirmedState, TextInputEditText firstName, FontTextInputLayout firstNameInputLayout, GenderPickerView genderPicker, FrameLayout avatarContainer, TextView heightValue, TextInputEditText lastName, FontTextInputLayout lastNameInputLayout, View loadingCurtain, ProgressBar loadingProgress, LinearLayout buttonsLayout, ObservableScrollView scrollView, AppCompatSpinner spinnerCountry, FrameLayout footerContainer, TextView weightValue) {
        super(bindingComponent, root, localFieldCount);
        this.avatarLayout = avatarLayout;
        this.icon = icon;
        this.birthdateCaption = birthdateCaption;
        this.birthdateError = birthdateError;
        this.loadingContainer = loadingContainer;
        this.birthdateUnderline = birthdateUnderline;
        this.birthdateValue = birthdateValue;
        this.content = content;
        this.countryLayout = countryLayout;
        this.countryUnderline = countryUnderline;
        this.divider = divider;
        this.email = email;
        this.emailConfirmationUnderline = emailConfirmationUnderline;
        this.emailInputLayout = emailInputLayout;
        this.emailUnconfirmedState = emailUnconfirmedState;
        this.firstName = firstName;
        this.firstNameInputLayout = firstNameInputLayout;
        this.genderPicker = genderPicker;
        this.avatarContainer = avatarContainer;
        this.heightValue = heightValue;
        this.lastName = lastName;
        this.lastNameInputLayout = lastNameInputLayout;
        this.loadingCurtain = loadingCurtain;
        this.loadingProgress = loadingProgress;
        this.buttonsLayout = buttonsLayout;
        this.scrollView = scrollView;
        this.spinnerCountry = spinnerCountry;
        this.footerContainer = footerContainer;
        this.weightValue = weightValue;
    }

    public abstract void setViewModel(@Nullable ProfileEditActivity viewModel);

    @Nullable
    public ProfileEditActivity getViewModel() {
        return viewModel;
    }
}
