/*
 * Binds a registration form layout to a RegistrationEventHandler, sending clicks on the avatar
 * image, the birth date item and the join button to that handler. No data values are bound.
 * setClickListener sets bit 0x1 and invalidateAll sets bit 0x2; when either bit is present,
 * executeBindings points three cached listener objects at the current handler and installs them on
 * the three views. The constructor maps 21 view slots from the inflated layout, passes all of them
 * to the base class and triggers a first full pass.
 */
package app.ui;

import com.dradatro.android.balance.lite.BR;
import com.dradatro.android.balance.lite.R;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.ViewInstrumentation;

@Instrumented
public class RegistrationFormBinding extends RegistrationFormBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each listener is created on the first pass that has a non-null handler and reused
     * afterwards, so a handler change only updates the object's target.
     */
    private JoinClickListener mJoinListener;
    private AvatarClickListener mAvatarListener;
    private BirthDateClickListener mBirthDateListener;
    /**
     * Bit 0x1 marks a new handler and 0x2 a full refresh; the mask 0x3 used in executeBindings
     * covers both.
     */
    private long mDirtyFlags;

    public RegistrationFormBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 21 slots: root container 0, avatar 1, birth date 2, join button 3, and slots 4 to 20 for
        // the views looked up by id through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, RegistrationFormBinding.sIncludes, RegistrationFormBinding.sViewsWithIds));
    }

    private RegistrationFormBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // Each slot must match both the static map and the base constructor's parameter order, for
        // example email is slot 14 and its layout slot 13; a swap fails a cast or wires the wrong
        // field.
        super(bindingComponent, root, 0, (FrameLayout) array[6], (ImageView) array[1], (ClickableItem) array[2], (DynamicChildMarginLinearLayout) array[18], (DynamicChildMarginLinearLayout) array[5], (View) array[12], (TextInputEditText) array[14], (FontTextInputLayout) array[13], (TextInputEditText) array[8], (FontTextInputLayout) array[7], (GenderPickerView) array[11], (StyledButton) array[3], (TextInputEditText) array[10], (FontTextInputLayout) array[9], (View) array[19], (ProgressBar) array[20], (TextInputEditText) array[16], (FontTextInputLayout) array[15], (FrameLayout) array[0], (ObservableScrollView) array[4], (View) array[17]);
        // The -1 is replaced by 2 in invalidateAll.
        this.mDirtyFlags = -1L;
        // Tags are cleared only on slots 0 to 3, the views that are not looked up by id.
        this.avatar.setTag((Object) null);
        this.birthDate.setTag((Object) null);
        this.joinButton.setTag((Object) null);
        this.rootContainer.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 & 3 is non-zero, so the next pass reinstalls all three click listeners.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Only clickListener is a variable of this layout; any other id returns false, and a value
        // of the wrong type fails the cast.
        boolean b = true;
        if (BR.clickListener == n) {
            this.setClickListener((RegistrationEventHandler) o);
        } else {
            b = false;
        }
        return b;
    }

    @Override
    public void setClickListener(@Nullable final RegistrationEventHandler mClickListener) {
        // Written before the bit is set; executeBindings reads this field after its flag snapshot,
        // so the pass triggered here sees the new handler.
        this.mClickListener = mClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.clickListener);
        // Several calls before the next pass collapse into one pass, because the bit is simply
        // ORed in.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // Nothing is observed, so only setClickListener and invalidateAll lead to a new pass.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and resetting the flags under the lock keeps a concurrent setter's bit either
            // in this pass or in the next.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final RegistrationEventHandler mClickListener = this.mClickListener;
        AvatarClickListener avatarListener = null;
        JoinClickListener joinListener = null;
        BirthDateClickListener birthDateListener = null;
        // With a null handler this block is skipped, all three locals stay null and the views
        // below receive null click listeners.
        if ((0x3L & dirtyFlags) != 0x0L && mClickListener != null) {
            AvatarClickListener mAvatarListener;
            if (this.mAvatarListener == null) {
                mAvatarListener = new AvatarClickListener();
                this.mAvatarListener = mAvatarListener;
            }
            else {
                mAvatarListener = this.mAvatarListener;
            }
            // setListener returns the same cached object here, because the handler is non-null.
            avatarListener = mAvatarListener.setListener(mClickListener);
            JoinClickListener mJoinListener;
            if (this.mJoinListener == null) {
                mJoinListener = new JoinClickListener();
                this.mJoinListener = mJoinListener;
            }
            else {
                mJoinListener = this.mJoinListener;
            }
            joinListener = mJoinListener.setListener(mClickListener);
            BirthDateClickListener mBirthDateListener;
            if (this.mBirthDateListener == null) {
                mBirthDateListener = new BirthDateClickListener();
                this.mBirthDateListener = mBirthDateListener;
            }
            else {
                mBirthDateListener = this.mBirthDateListener;
            }
            birthDateListener = mBirthDateListener.setListener(mClickListener);
        }
        // Runs on handler changes and full refreshes: after invalidateAll the flags are 0x2, and
        // 0x2 & 0x3 = 2 enters this block.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            final ImageView avatar = this.avatar;
            // Views that are View instances are handed to ViewInstrumentation.setOnClickListener
            // instead of the direct call.
            if (!(avatar instanceof View)) {
                avatar.setOnClickListener(avatarListener);
            }
            else {
                ViewInstrumentation.setOnClickListener((View) avatar, avatarListener);
            }
            final ClickableItem birthDate = this.birthDate;
            if (!(birthDate instanceof View)) {
                birthDate.setOnClickListener(birthDateListener);
            }
            else {
                ViewInstrumentation.setOnClickListener((View) birthDate, birthDateListener);
            }
            final StyledButton joinButton = this.joinButton;
            if (!(joinButton instanceof View)) {
                joinButton.setOnClickListener(joinListener);
            }
            else {
                ViewInstrumentation.setOnClickListener((View) joinButton, joinListener);
            }
        }
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.scroll_view, 4);
        // Slots 4 to 20 hold the views that are looked up by id and exposed by the base class;
        // each number must match the cast in the private constructor.
        RegistrationFormBinding.sViewsWithIds.put(R.id.content, 5);
        RegistrationFormBinding.sViewsWithIds.put(R.id.avatar_container, 6);
        RegistrationFormBinding.sViewsWithIds.put(R.id.first_name_input_layout, 7);
        RegistrationFormBinding.sViewsWithIds.put(R.id.first_name, 8);
        RegistrationFormBinding.sViewsWithIds.put(R.id.last_name_input_layout, 9);
        RegistrationFormBinding.sViewsWithIds.put(R.id.last_name, 10);
        RegistrationFormBinding.sViewsWithIds.put(R.id.gender_picker, 11);
        RegistrationFormBinding.sViewsWithIds.put(R.id.divider, 12);
        RegistrationFormBinding.sViewsWithIds.put(R.id.email_layout, 13);
        RegistrationFormBinding.sViewsWithIds.put(R.id.email, 14);
        RegistrationFormBinding.sViewsWithIds.put(R.id.password_layout, 15);
        RegistrationFormBinding.sViewsWithIds.put(R.id.password, 16);
        RegistrationFormBinding.sViewsWithIds.put(R.id.spacer, 17);
        RegistrationFormBinding.sViewsWithIds.put(R.id.bottom_part, 18);
        RegistrationFormBinding.sViewsWithIds.put(R.id.loading_curtain, 19);
        RegistrationFormBinding.sViewsWithIds.put(R.id.loading_progress, 20);
    }

    /**
     * Sends avatar clicks to onAvatarClicked together with the clicked view.
     */
    public static class AvatarClickListener implements View.OnClickListener
    {
        private RegistrationEventHandler value;

        /**
         * Returns null when given null and this otherwise, so the result can be passed directly to
         * setOnClickListener.
         */
        public AvatarClickListener setListener(final RegistrationEventHandler value) {
            this.value = value;
            AvatarClickListener avatarClickListener;
            if (value == null) {
                avatarClickListener = null;
            }
            else {
                avatarClickListener = this;
            }
            return avatarClickListener;
        }

        @Override
        public void onClick(final View view) {
            // Depends on value being non-null, which holds for every instance that executeBindings
            // installs.
            this.value.onAvatarClicked(view);
        }
    }

    /**
     * Sends join button clicks to onJoinClicked.
     */
    public static class JoinClickListener implements View.OnClickListener
    {
        private RegistrationEventHandler value;

        public JoinClickListener setListener(final RegistrationEventHandler value) {
            this.value = value;
            JoinClickListener joinClickListener;
            if (value == null) {
                joinClickListener = null;
            }
            else {
                joinClickListener = this;
            }
            return joinClickListener;
        }

        @Override
        public void onClick(final View view) {
            this.value.onJoinClicked(view);
        }
    }

    /**
     * Sends clicks on the birth date item to onBirthDateContainerClicked.
     */
    public static class BirthDateClickListener implements View.OnClickListener
    {
        private RegistrationEventHandler value;

        public BirthDateClickListener setListener(final RegistrationEventHandler value) {
            this.value = value;
            BirthDateClickListener birthDateClickListener;
            if (value == null) {
                birthDateClickListener = null;
            }
            else {
                birthDateClickListener = this;
            }
            return birthDateClickListener;
        }

        @Override
        public void onClick(final View view) {
            // Relies on a non-null handler, which executeBindings sets before attaching this
            // object.
            this.value.onBirthDateContainerClicked(view);
        }
    }
}
