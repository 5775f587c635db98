/*
 * Abstract holder for the login screen's views and bindable state. The generated subclass maps the
 * layout and passes every view into the constructor, which stores them in public final fields and
 * registers the included login buttons binding as a child. The two @Bindable fields are written by
 * the subclass setters, which also mark them dirty for its executeBindings.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class LoginFragmentBindingBase extends ViewDataBinding {


    /**
     * Receives the view that the subclass maps from the background_image id.
     */
    @NonNull
    public final CropImageView headerBinding;

    /**
     * Receives the background_video slot, cast to LoginHeaderBinding.
     */
    @NonNull
    public final LoginHeaderBinding loginButtonsHeader;

    @NonNull
    public final SignUpOptionsBinding loginButtonsBinding;

    /**
     * Receives the view mapped from login_fragment_container.
     */
    @NonNull
    public final FrameLayout backgroundFrame;

    @NonNull
    public final LinearLayout descriptionContainer;

    /**
     * Receives the view mapped from login_mandatory_description, while descriptionView below gets
     * login_mandatory_title.
     */
    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView descriptionView;

    @NonNull
    public final ImageView logoView;

    /**
     * Receives the view mapped from the progress id.
     */
    @NonNull
    public final FrameLayout videoFrame;

    @NonNull
    public final StyledButton loginButton;

    /**
     * Receives the view mapped from the reveal id.
     */
    @NonNull
    public final RippleView videoView;

    @NonNull
    public final StyledButton haveAccountButton;

    @NonNull
    public final StyledButton remindMeLaterButton;

    /**
     * Receives rt_login_button_container; buttonContainer gets the have-an-account container and
     * remindMeContainer gets the remind-me-later one.
     */
    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final LinearLayout buttonContainer;

    @NonNull
    public final RelativeLayout remindMeContainer;

    @Bindable
    protected LoginActions clickListener;

    /**
     * Read through getShowMandatoryLoginDescription and set only through the abstract setter,
     * which triggers the rebind.
     */
    @Bindable
    protected boolean showMandatoryLoginDescription;

    protected LoginFragmentBindingBase(DataBindingComponent _bindingComponent,
                                       View _root, int _localFieldCount,
                                       CropImageView headerBinding,
                                       LoginHeaderBinding loginButtonsHeader,
                                       SignUpOptionsBinding loginButtonsBinding,
                                       FrameLayout backgroundFrame,
                                       LinearLayout descriptionContainer, TextView titleView, TextView descriptionView, ImageView logoView, FrameLayout videoFrame, StyledButton loginButton, RippleView videoView, StyledButton haveAccountButton, StyledButton remindMeLaterButton, FrameLayout fragmentContainer, LinearLayout buttonContainer, RelativeLayout remindMeContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        this.loginButtonsHeader = loginButtonsHeader;
        this.loginButtonsBinding = loginButtonsBinding;
        // setContainedBinding registers the included binding as a child of this one.
        setContainedBinding(this.loginButtonsBinding);
        this.backgroundFrame = backgroundFrame;
        this.descriptionContainer = descriptionContainer;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.logoView = logoView;
        this.videoFrame = videoFrame;
        this.loginButton = loginButton;
        this.videoView = videoView;
        this.haveAccountButton = haveAccountButton;
        this.remindMeLaterButton = remindMeLaterButton;
        this.fragmentContainer = fragmentContainer;
        this.buttonContainer = buttonContainer;
        this.remindMeContainer = remindMeContainer;
    }

    public abstract void setClickListener(@Nullable LoginActions clickListener);

    public boolean getShowMandatoryLoginDescription() {
        return showMandatoryLoginDescription;
    }

    public abstract void setShowMandatoryLoginDescription(boolean showMandatoryLoginDescription);
}
