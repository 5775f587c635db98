/*
 * Data binding for the login screen layout: static tables tell mapBindings which of 18 slots each
 * view lands in, the constructor hands the views to LoginFragmentBindingBase, and executeBindings
 * applies the click listener and the description visibility. State lives in mDirtyFlags, guarded
 * by synchronized(this): bit 1 marks a change in the included login buttons binding, 2 the click
 * listener, 4 showMandatoryLoginDescription and 8 a full invalidation. Setters set their bit and
 * request a rebind; executeBindings takes and clears the flags, then updates only the parts whose
 * bits are set.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.percent.PercentRelativeLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class LoginFragmentBinding extends LoginFragmentBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Slots 0 to 5 are views found by binding tag, slot 1 includes the login_buttons layout
        // into slot 6, and viewIdMap places eleven views found by id in slots 7 to 17.
        includedLayouts = new ViewDataBinding.IncludedLayouts(18);
        includedLayouts.setIncludes(1, new String[]{"login_buttons"}, new int[]{6}, new int[]{R.layout.login_buttons});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.background_image, 7);
        viewIdMap.put(R.id.background_video, 8);
        viewIdMap.put(R.id.login_mandatory_title, 9);
        viewIdMap.put(R.id.login_mandatory_description, 10);
        viewIdMap.put(R.id.rt_login_button_container, 11);
        viewIdMap.put(R.id.rt_login_have_an_account_container, 12);
        viewIdMap.put(R.id.rt_login_remind_me_later_container, 13);
        viewIdMap.put(R.id.logo, 14);
        viewIdMap.put(R.id.reveal, 15);
        viewIdMap.put(R.id.login_fragment_container, 16);
        viewIdMap.put(R.id.progress, 17);
    }

    private RemindMeLaterClickListener remindMeLaterListener;
    private LoginClickListener loginClickListener;
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    private final PercentRelativeLayout percentRoot;

    public LoginFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns the 18-element array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includedLayouts, viewIdMap));
    }

    private LoginFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count; the single observed field, index 0, is the included
        // login buttons binding, as onFieldChange shows.
        super(bindingComponent, root, 1
                , (CropImageView) bindings[7]
                , (LoginHeaderBinding) bindings[8]
                , (SignUpOptionsBinding) bindings[6]
                , (FrameLayout) bindings[16]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (ImageView) bindings[14]
                , (FrameLayout) bindings[17]
                , (StyledButton) bindings[4]
                , (RippleView) bindings[15]
                , (StyledButton) bindings[3]
                , (StyledButton) bindings[5]
                , (FrameLayout) bindings[11]
                , (LinearLayout) bindings[12]
                , (RelativeLayout) bindings[13]
        );
        // Marks every bit dirty; invalidateAll below then replaces the value with 8, the
        // full-invalidation bit, and requests the first rebind.
        this.mDirtyFlags = -1L;
        this.descriptionContainer.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.percentRoot = (PercentRelativeLayout) bindings[1];
        this.percentRoot.setTag(null);
        this.loginButton.setTag(null);
        this.haveAccountButton.setTag(null);
        this.remindMeLaterButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;
        }
        // Invalidation cascades into the included login buttons binding so that both redraw
        // together.
        loginButtonsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so the result covers the whole view
        // tree.
        if (loginButtonsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for variable ids this layout does not declare, so the caller can tell the
        // value was not consumed.
        boolean variableSet = true;
        if (BindingVariables.clickListener == variableId) {
            setClickListener((LoginActions) variable);
        } else if (BindingVariables.showMandatoryLoginDescription == variableId) {
            setShowMandatoryLoginDescription((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable LoginActions clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 2 selects the listener block in executeBindings through mask 0xa.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingVariables.clickListener);
        super.requestRebind();
    }

    @Override
    public void setShowMandatoryLoginDescription(boolean showMandatoryLoginDescription) {
        this.showMandatoryLoginDescription = showMandatoryLoginDescription;
        synchronized (this) {
            // Bit 4 selects the visibility block through mask 0xc.
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BindingVariables.showMandatoryLoginDescription);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        loginButtonsBinding.setLifecycleOwner(owner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLoginButtonsChanged((SignUpOptionsBinding) object, fieldId);
        }
        return false;
    }

    private boolean onLoginButtonsChanged(SignUpOptionsBinding LoginButtonsBinding, int fieldId) {
        // Only a change to all of the included binding's fields sets bit 1; any other field id is
        // reported as unhandled.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }

        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so a setter called while the bindings run
        // sets new bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        LoginActions clickListener = this.clickListener;
        boolean showMandatoryLoginDescription = this.showMandatoryLoginDescription;

        RemindMeLaterClickListener remindMeLaterListenerAndroidViewViewOnClickListener = null;
        LoginClickListener loginListenerAndroidViewViewOnClickListener = null;

        // 0xa covers bits 2 and 8. Example: flags of 6 (listener and description both set) give 6
        // & 0xa = 2, so the listeners update, and 6 & 0xc = 4, so the visibility updates; flags of
        // 1 skip both blocks.
        if ((dirtyFlags & 0xaL) != 0) {


            // The listener wrappers are created once and reused, only retargeted to the current
            // clickListener. With a null clickListener both locals stay null, which clears the
            // buttons' handlers.
            if (clickListener != null) {
                // read clickListener::onRemindMeLaterClicked
                remindMeLaterListenerAndroidViewViewOnClickListener = (remindMeLaterListener == null ? (remindMeLaterListener = new RemindMeLaterClickListener()) : remindMeLaterListener)
                        .withRemindMeLaterListener(clickListener);
                // read clickListener::onLoginClicked
                loginListenerAndroidViewViewOnClickListener = (loginClickListener == null ? (loginClickListener = new LoginClickListener()) : loginClickListener)
                        .withLoginListener(clickListener);
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.loginButtonsBinding.setViewModel(clickListener);

            // The login and have-an-account buttons share one wrapper, so both of them call
            // onLoginClicked.
            this.loginButton.setOnClickListener(loginListenerAndroidViewViewOnClickListener);
            this.haveAccountButton.setOnClickListener(loginListenerAndroidViewViewOnClickListener);
            this.remindMeLaterButton.setOnClickListener(remindMeLaterListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            BindingAdaptersKt2.setVisibility(this.descriptionContainer, showMandatoryLoginDescription);
        }
        // Runs on every pass, whatever the flags, so the included binding applies its own pending
        // changes.
        executeBindingsOn(loginButtonsBinding);
    }

    /**
     * Adapts LoginActions.onRemindMeLaterClicked to View.OnClickListener.
     * withRemindMeLaterListener returns null for a null target, so the wrapper is never attached
     * without one.
     */
    public static class RemindMeLaterClickListener implements View.OnClickListener {
        private LoginActions listener;

        public RemindMeLaterClickListener withRemindMeLaterListener(LoginActions loginActions) {
            this.listener = loginActions;
            return loginActions == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.listener.onRemindMeLaterClicked(view);
        }
    }

    /**
     * The same adapter for onLoginClicked, used by two buttons.
     */
    public static class LoginClickListener implements View.OnClickListener {
        private LoginActions listener;

        public LoginClickListener withLoginListener(LoginActions loginActions) {
            this.listener = loginActions;
            return loginActions == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.listener.onLoginClicked(view);
        }
    }
}
