/*
 * Exposes the registration form's views as public final fields and keeps the bindable click
 * handler for RegistrationFormBinding. The subclass passes in all 21 views from its mapped array.
 * Its setClickListener implementation stores the handler here, marks it dirty and schedules a pass
 * that wires the avatar, birth date and join button clicks.
 */
package app.ui;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

public abstract class RegistrationFormBindingBase extends ViewDataBinding
{
    /**
     * Only avatar, birthDate and joinButton get listeners from RegistrationFormBinding; the other
     * references, including the text inputs and their layouts, are exposed without bound values.
     */
    @NonNull
    public final FrameLayout avatarContainer;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final ClickableItem birthDate;
    @NonNull
    public final DynamicChildMarginLinearLayout bottomPart;
    @NonNull
    public final DynamicChildMarginLinearLayout content;
    @NonNull
    public final View divider;
    @NonNull
    public final TextInputEditText email;
    @NonNull
    public final FontTextInputLayout emailLayout;
    @NonNull
    public final TextInputEditText firstName;
    @NonNull
    public final FontTextInputLayout firstNameLayout;
    @NonNull
    public final GenderPickerView genderPicker;
    @NonNull
    public final StyledButton joinButton;
    @NonNull
    public final TextInputEditText lastName;
    @NonNull
    public final FontTextInputLayout lastNameLayout;
    @NonNull
    public final View loadingCurtain;
    @NonNull
    public final ProgressBar loadingProgress;
    @NonNull
    public final TextInputEditText password;
    @NonNull
    public final FontTextInputLayout passwordLayout;
    /**
     * Filled from slot 0 of the subclass's mapped array, the same root whose tag that subclass
     * clears.
     */
    @NonNull
    public final FrameLayout rootContainer;
    @NonNull
    public final ObservableScrollView scrollView;
    @NonNull
    public final View spacer;
    /**
     * Null until setClickListener is called; while it is null, the three click listeners are
     * installed as null.
     */
    @Bindable
    protected RegistrationEventHandler mClickListener;
    
    protected RegistrationFormBindingBase(final DataBindingComponent bindingComponent, final View root, final int n, final FrameLayout avatarContainer, final ImageView avatar, final ClickableItem birthDate, final DynamicChildMarginLinearLayout bottomPart, final DynamicChildMarginLinearLayout content, final View divider, final TextInputEditText email, final FontTextInputLayout emailLayout, final TextInputEditText firstName, final FontTextInputLayout firstNameLayout, final GenderPickerView genderPicker, final StyledButton joinButton, final TextInputEditText lastName, final FontTextInputLayout lastNameLayout, final View loadingCurtain, final ProgressBar loadingProgress, final TextInputEditText password, final FontTextInputLayout passwordLayout, final FrameLayout rootContainer, final ObservableScrollView scrollView, final View spacer) {
        // n is passed unchanged to ViewDataBinding; RegistrationFormBinding passes 0 and tracks no
        // observable fields.
        super(bindingComponent, root, n);
        this.avatarContainer = avatarContainer;
        this.avatar = avatar;
        this.birthDate = birthDate;
        this.bottomPart = bottomPart;
        this.content = content;
        this.divider = divider;
        this.email = email;
        this.emailLayout = emailLayout;
        this.firstName = firstName;
        this.firstNameLayout = firstNameLayout;
        this.genderPicker = genderPicker;
        this.joinButton = joinButton;
        this.lastName = lastName;
        this.lastNameLayout = lastNameLayout;
        this.loadingCurtain = loadingCurtain;
        this.loadingProgress = loadingProgress;
        this.password = password;
        this.passwordLayout = passwordLayout;
        this.rootContainer = rootContainer;
        this.scrollView = scrollView;
        this.spacer = spacer;
    }
    
    /**
     * Implemented by RegistrationFormBinding to store the handler, set dirty bit 0x1 and request a
     * rebind.
     */
    public abstract void setClickListener(@Nullable final RegistrationEventHandler p0);
}
