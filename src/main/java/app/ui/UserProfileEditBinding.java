/*
 * Binds the profile edit screen to a ProfileEditActivity, so that taps on five views call the
 * activity's handler methods. The constructor resolves 30 views with mapBindings, passes them to
 * ProfileInfoBinding and calls invalidateAll to schedule a first rebind. setViewModel stores the
 * activity and sets bit 1 of dirtyFlags. executeBindings takes and clears the flags under the
 * lock, reuses or creates one listener object per action, points each one at the activity and
 * attaches it to a view. When no activity is set, every listener stays null and the views lose
 * their click handlers.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.ViewInstrumentation;

import com.dradatro.android.balance.lite.R;
import com.dradatro.android.balance.lite.BR;

@Instrumented
public class UserProfileEditBinding extends ProfileInfoBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The view in slot 2 is kept in this class rather than in ProfileInfoBinding, and
     * executeBindings attaches the send-confirmation listener to it.
     */
    @NonNull
    private final StyledButton includedBinding;
    /**
     * Listener objects are created on the first bind that has a view model, then reused; later
     * binds only replace their handler.
     */
    private BirthDateClickListener birthDateListener;
    private AvatarClickListener avatarListener;
    private SendConfirmationClickListener confirmationListener;
    private WeightClickListener weightListener;
    private HeightClickListener heightListener;
    /**
     * Bit 1 marks a new view model and bit 2 a full invalidation. The starting value -1 sets every
     * bit until the constructor's invalidateAll replaces it with 2.
     */
    private long dirtyFlags = -1;

    static {
        // Ids map to slots 6 to 29. Slots 0 to 5 are absent from this table and are filled from
        // binding tags, which is why 30 slots are allocated.
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.content, 7);
        sViewsWithIds.put(R.id.avatar_container, 8);
        sViewsWithIds.put(R.id.first_name_input_layout, 9);
        sViewsWithIds.put(R.id.first_name, 10);
        sViewsWithIds.put(R.id.last_name_input_layout, 11);
        sViewsWithIds.put(R.id.last_name, 12);
        sViewsWithIds.put(R.id.gender_picker, 13);
        sViewsWithIds.put(R.id.divider, 14);
        sViewsWithIds.put(R.id.email_input_layout, 15);
        sViewsWithIds.put(R.id.email, 16);
        sViewsWithIds.put(R.id.email_unconfirmed_state, 17);
        sViewsWithIds.put(R.id.email_confirmation_underline, 18);
        sViewsWithIds.put(R.id.country_layout, 19);
        sViewsWithIds.put(R.id.spinner_country, 20);
        sViewsWithIds.put(R.id.country_underline, 21);
        sViewsWithIds.put(R.id.birthdate_caption, 22);
        sViewsWithIds.put(R.id.birthdate_value, 23);
        sViewsWithIds.put(R.id.birthdate_underline, 24);
        sViewsWithIds.put(R.id.birthdate_error, 25);
        sViewsWithIds.put(R.id.height_value, 26);
        sViewsWithIds.put(R.id.weight_value, 27);
        sViewsWithIds.put(R.id.loading_curtain, 28);
        sViewsWithIds.put(R.id.loading_progress, 29);
    }

    public UserProfileEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, includedLayouts, sViewsWithIds));
    }

    private UserProfileEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not in slot order. For
        // example, the ObservableScrollView is slot 6 and the root LinearLayout is slot 0.
        super(bindingComponent, root, 0, (FrameLayout) bindings[8], (ImageView) bindings[1], (TextView) bindings[22], (TextView) bindings[25], (FrameLayout) bindings[3], (View) bindings[24], (TextView) bindings[23], (DynamicChildMarginLinearLayout) bindings[7], (LinearLayout) bindings[19], (View) bindings[21], (View) bindings[14], (TextInputEditText) bindings[16], (View) bindings[18], (FontTextInputLayout) bindings[15], (LinearLayout) bindings[17], (TextInputEditText) bindings[10], (FontTextInputLayout) bindings[9], (GenderPickerView) bindings[13], (FrameLayout) bindings[4], (TextView) bindings[26], (TextInputEditText) bindings[12], (FontTextInputLayout) bindings[11], (View) bindings[28], (ProgressBar) bindings[29], (LinearLayout) bindings[0], (ObservableScrollView) bindings[6], (AppCompatSpinner) bindings[20], (FrameLayout) bindings[5], (TextView) bindings[27]);
        // Clearing the tags on the views found by binding tag removes the binding marker from
        // them.
        this.icon.setTag(null);
        this.loadingContainer.setTag(null);
        this.avatarContainer.setTag(null);
        this.includedBinding = (StyledButton) bindings[2];
        this.includedBinding.setTag(null);
        this.buttonsLayout.setTag(null);
        this.footerContainer.setTag(null);
        // setRootTag links the root view back to this binding before the first rebind is
        // requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 also drops a pending view-model bit. executeBindings tests with mask 3,
            // so the next pass still rewires all listeners.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.clickListener is accepted. Its value is cast to ProfileEditActivity, so a value
        // of another type passed under that id throws ClassCastException. Any other id returns
        // false and changes nothing.
        if (BR.clickListener == variableId) {
            setViewModel((ProfileEditActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ProfileEditActivity viewModel) {
        // The activity goes into the inherited viewModel field, and bit 1 is ORed in so the next
        // executeBindings rebuilds the listeners. notifyPropertyChanged then reports the
        // clickListener variable to observers of this binding.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.clickListener);
        // requestRebind schedules executeBindings rather than running it here.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags2;
        // The flags are read and reset in one locked step, so a change made while this pass runs
        // sets new bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HeightClickListener onHeightClick = null;
        // The view model is read once into a local, so every listener in this pass gets the same
        // activity.
        ProfileEditActivity viewModel = this.viewModel;
        WeightClickListener onWeightClick = null;
        AvatarClickListener onAvatarClick = null;
        SendConfirmationClickListener onSendConfirmationClick = null;
        BirthDateClickListener onBirthDateClick = null;
        // Mask 3 covers both bit 1 (new view model) and bit 2 (invalidateAll). With flags 2 and a
        // null view model, all five listener locals stay null.
        if ((dirtyFlags2 & 3) != 0) {
            if (viewModel != null) {
                // The viewModel is non-null here, so each setHandler call returns the cached
                // listener object itself.
                if (this.heightListener == null) {
                    onHeightClick = new HeightClickListener();
                    this.heightListener = onHeightClick;
                } else {
                    onHeightClick = this.heightListener;
                }
                onHeightClick = onHeightClick.setHandler(viewModel);
                if (this.weightListener == null) {
                    onWeightClick = new WeightClickListener();
                    this.weightListener = onWeightClick;
                } else {
                    onWeightClick = this.weightListener;
                }
                onWeightClick = onWeightClick.setHandler(viewModel);
                if (this.avatarListener == null) {
                    onAvatarClick = new AvatarClickListener();
                    this.avatarListener = onAvatarClick;
                } else {
                    onAvatarClick = this.avatarListener;
                }
                onAvatarClick = onAvatarClick.setHandler(viewModel);
                if (this.confirmationListener == null) {
                    onSendConfirmationClick = new SendConfirmationClickListener();
                    this.confirmationListener = onSendConfirmationClick;
                } else {
                    onSendConfirmationClick = this.confirmationListener;
                }
                onSendConfirmationClick = onSendConfirmationClick.setHandler(viewModel);
                if (this.birthDateListener == null) {
                    onBirthDateClick = new BirthDateClickListener();
                    this.birthDateListener = onBirthDateClick;
                } else {
                    onBirthDateClick = this.birthDateListener;
                }
                onBirthDateClick = onBirthDateClick.setHandler(viewModel);
            }
        }
        // This uses the same mask as above, so listeners are attached, or cleared with null, in
        // exactly the passes that rebuilt them. As wired here: icon gets the avatar listener,
        // loadingContainer the birth date listener, avatarContainer the height listener,
        // includedBinding the confirmation listener and footerContainer the weight listener.
        if ((dirtyFlags2 & 3) != 0) {
            // Each value that is a View goes through ViewInstrumentation.setOnClickListener; the
            // direct setOnClickListener call is taken only for a value that is not a View.
            if (!(this.icon instanceof View)) {
                this.icon.setOnClickListener(onAvatarClick);
            } else {
                ViewInstrumentation.setOnClickListener(this.icon, onAvatarClick);
            }
            if (!(this.loadingContainer instanceof View)) {
                this.loadingContainer.setOnClickListener(onBirthDateClick);
            } else {
                ViewInstrumentation.setOnClickListener(this.loadingContainer, onBirthDateClick);
            }
            if (!(this.avatarContainer instanceof View)) {
                this.avatarContainer.setOnClickListener(onHeightClick);
            } else {
                ViewInstrumentation.setOnClickListener(this.avatarContainer, onHeightClick);
            }
            if (!(this.includedBinding instanceof View)) {
                this.includedBinding.setOnClickListener(onSendConfirmationClick);
            } else {
                ViewInstrumentation.setOnClickListener(this.includedBinding, onSendConfirmationClick);
            }
            if (!(this.footerContainer instanceof View)) {
                this.footerContainer.setOnClickListener(onWeightClick);
            } else {
                ViewInstrumentation.setOnClickListener(this.footerContainer, onWeightClick);
            }
        }
    }

    /**
     * Turns a click into a call to ProfileEditActivity.onBirthDateContainerClicked. The other four
     * nested listeners follow the same pattern, each calling its own handler method.
     */
    public static class BirthDateClickListener implements View.OnClickListener {
        private ProfileEditActivity handler;

        // Returns null when there is no handler, so the view gets no listener.
        public BirthDateClickListener setHandler(ProfileEditActivity handler) {
            this.handler = handler;
            return handler == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // The handler is non-null whenever this listener is attached, because setHandler
            // returns null for a null handler and the binding attaches that null instead.
            this.handler.onBirthDateContainerClicked(view);
        }
    }

    public static class SendConfirmationClickListener implements View.OnClickListener {
        private ProfileEditActivity handler;

        /**
         * This follows the same contract as BirthDateClickListener.setHandler: the handler is
         * stored even when null, and null is returned in that case.
         */
        public SendConfirmationClickListener setHandler(ProfileEditActivity handler) {
            this.handler = handler;
            return handler == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards the clicked view to onSendConfirmationEmailClicked.
            this.handler.onSendConfirmationEmailClicked(view);
        }
    }

    public static class AvatarClickListener implements View.OnClickListener {
        private ProfileEditActivity handler;

        /**
         * Returns this when a handler is given and null otherwise, so the binding can attach the
         * result directly.
         */
        public AvatarClickListener setHandler(ProfileEditActivity handler) {
            this.handler = handler;
            return handler == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.handler.onAvatarClicked(view);
        }
    }

    public static class WeightClickListener implements View.OnClickListener {
        private ProfileEditActivity handler;

        /**
         * Returns this when a handler is given and null otherwise, so the weight view is cleared
         * when there is no activity.
         */
        public WeightClickListener setHandler(ProfileEditActivity handler) {
            this.handler = handler;
            return handler == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.handler.onWeightClicked(view);
        }
    }

    public static class HeightClickListener implements View.OnClickListener {
        private ProfileEditActivity handler;

        /**
         * Returns this when a handler is given and null otherwise, so the height listener is
         * dropped when there is no activity.
         */
        public HeightClickListener setHandler(ProfileEditActivity handler) {
            this.handler = handler;
            return handler == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.handler.onHeightClicked(view);
        }
    }
}
