/*
 * Connects five sign-up buttons to one LoginActions handler. setViewModel stores the handler, sets
 * dirty bit 0x1 and requests a rebind; invalidateAll sets 0x2. executeBindings reads and clears
 * the bits under the lock. When either bit is set, it fills five lazily created, reusable listener
 * stubs with the handler and registers each on its button. Registration goes through
 * ViewInstrumentation when the button is a View. Each stub forwards its click to one handler
 * method: Google, sign-up, Docomo, Facebook or WeChat.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.ViewInstrumentation;
import com.dradatro.android.balance.lite.BR;

@Instrumented
public class SignUpOptionsBindingImpl extends SignUpOptionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the two Space views have ids listed, in slots 6 and 7. The five buttons in slots 1
        // to 5 and the root in slot 0 are located by tag.
        sViewsWithIds.put(R.id.docomo_spacing, 6);
        sViewsWithIds.put(R.id.sign_up_spacing, 7);
    }
    // listeners
    private FacebookClickListener facebookListener;
    private SignUpClickListener signUpListener;
    private WeChatClickListener weChatListener;
    private DocomoClickListener docomoListener;
    private GoogleClickListener googleListener;

    public SignUpOptionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: root, five buttons and two spacers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SignUpOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is google 1, docomo 2, weChat 3, facebook 4, signUp 5. The constructor
        // arguments follow the superclass parameter order, not the slot order.
        super(bindingComponent, root, 0
            , (StyledButton) bindings[2]
            , (Space) bindings[6]
            , (StyledButton) bindings[4]
            , (StyledButton) bindings[1]
            , (LinearLayout) bindings[0]
            , (StyledButton) bindings[5]
            , (Space) bindings[7]
            , (StyledButton) bindings[3]
            );
        // The tag-located views have their tags cleared. The Space views, found by id, are left as
        // they are.
        this.docomoButton.setTag(null);
        this.facebookButton.setTag(null);
        this.googleButton.setTag(null);
        this.rootLayout.setTag(null);
        this.signUpButton.setTag(null);
        this.weChatButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 forces the listener block on the first pass, even before any handler is set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.clickListener is accepted, and the value must be a LoginActions or the cast
        // throws. Any other id returns false.
        if (BR.clickListener == variableId) {
            setViewModel((LoginActions) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginActions ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR-ing keeps a pending 0x2, so the flags can hold 0x3 until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        LoginActions viewModel = mViewModel;
        GoogleClickListener googleClickListener = null;
        SignUpClickListener signUpClickListener = null;
        DocomoClickListener docomoClickListener = null;
        FacebookClickListener facebookClickListener = null;
        WeChatClickListener weChatClickListener = null;

        // Mask 0x3 covers both bits. When viewModel is null all five locals stay null, and each
        // button's click listener is replaced with null.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // Creates the stub on first use, then reuses it. setViewModel returns the stub, or
            // null when given null.
            googleClickListener = ((googleListener == null) ? (googleListener = new GoogleClickListener()) : googleListener).setViewModel(viewModel);
            signUpClickListener = ((signUpListener == null) ? (signUpListener = new SignUpClickListener()) : signUpListener).setViewModel(viewModel);
            docomoClickListener = ((docomoListener == null) ? (docomoListener = new DocomoClickListener()) : docomoListener).setViewModel(viewModel);
            facebookClickListener = ((facebookListener == null) ? (facebookListener = new FacebookClickListener()) : facebookListener).setViewModel(viewModel);
            weChatClickListener = ((weChatListener == null) ? (weChatListener = new WeChatClickListener()) : weChatListener).setViewModel(viewModel);
        }
        // batch finished

        if ((dirtyFlags & 0x3L) != 0) {
            // listeners on views are routed through the New Relic instrumentation
            if (!(this.docomoButton instanceof View)) {
                this.docomoButton.setOnClickListener(docomoClickListener);
            } else {
                // Every button follows this pattern. A View target goes through
                // ViewInstrumentation.setOnClickListener, and the other branch sets the listener
                // directly.
                ViewInstrumentation.setOnClickListener((View) this.docomoButton, docomoClickListener);
            }
            if (!(this.facebookButton instanceof View)) {
                this.facebookButton.setOnClickListener(facebookClickListener);
            } else {
                ViewInstrumentation.setOnClickListener((View) this.facebookButton, facebookClickListener);
            }
            if (!(this.googleButton instanceof View)) {
                this.googleButton.setOnClickListener(googleClickListener);
            } else {
                ViewInstrumentation.setOnClickListener((View) this.googleButton, googleClickListener);
            }
            if (!(this.signUpButton instanceof View)) {
                this.signUpButton.setOnClickListener(signUpClickListener);
            } else {
                ViewInstrumentation.setOnClickListener((View) this.signUpButton, signUpClickListener);
            }
            if (!(this.weChatButton instanceof View)) {
                this.weChatButton.setOnClickListener(weChatClickListener);
            } else {
                ViewInstrumentation.setOnClickListener((View) this.weChatButton, weChatClickListener);
            }
        }
    }
    // Listener Stub Implementations
    public static class FacebookClickListener implements android.view.View.OnClickListener{
        private LoginActions value;
        public FacebookClickListener setViewModel(LoginActions value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the handler bound by the latest setViewModel. The stub is attached only when
            // that handler is non-null.
            this.value.onFacebookClicked(arg0); 
        }
    }
    public static class SignUpClickListener implements android.view.View.OnClickListener{
        private LoginActions value;
        public SignUpClickListener setViewModel(LoginActions value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onSignupClicked.
            this.value.onSignupClicked(arg0); 
        }
    }
    public static class WeChatClickListener implements android.view.View.OnClickListener{
        private LoginActions value;
        public WeChatClickListener setViewModel(LoginActions value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onWeChatClicked.
            this.value.onWeChatClicked(arg0); 
        }
    }
    public static class DocomoClickListener implements android.view.View.OnClickListener{
        private LoginActions value;
        public DocomoClickListener setViewModel(LoginActions value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onDocomoClicked.
            this.value.onDocomoClicked(arg0); 
        }
    }
    public static class GoogleClickListener implements android.view.View.OnClickListener{
        private LoginActions value;
        public GoogleClickListener setViewModel(LoginActions value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onGoogleClicked.
            this.value.onGoogleClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
