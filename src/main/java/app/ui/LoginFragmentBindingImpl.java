/*
 * Wires a login layout's two buttons to a LoginFormHandler. setViewModel stores the handler, sets
 * dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. executeBindings takes and
 * clears the bits under the lock. When either bit is set, it wraps the handler in two reusable
 * click-listener stubs and attaches them: the view held in lastNameInput calls
 * onForgotPasswordClicked and firstNameInput calls onLoginClicked. When the target is a View,
 * registration goes through ViewInstrumentation.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.ViewInstrumentation;
import com.dradatro.android.balance.lite.BR;

@Instrumented
public class LoginFragmentBindingImpl extends RegistrationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the five views with ids are listed. Slots 1 and 2, the two buttons, and root slot 0
        // are not in this table, so mapBindings locates them by their view tags.
        sViewsWithIds.put(R.id.email_layout, 3);
        sViewsWithIds.put(R.id.email, 4);
        sViewsWithIds.put(R.id.password_layout, 5);
        sViewsWithIds.put(R.id.password, 6);
        sViewsWithIds.put(R.id.progress, 7);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    // listeners
    private ForgotPasswordClickListener forgotPasswordListener;
    private LoginClickListener loginListener;

    public LoginFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count, indices 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LoginFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AutoCompleteTextView) bindings[4]
            , (FontTextInputLayout) bindings[3]
            , (StyledButton) bindings[2]
            , (StyledButton) bindings[1]
            , (TextInputEditText) bindings[6]
            , (FontTextInputLayout) bindings[5]
            , (FrameLayout) bindings[7]
            );
        // These views were found by tag in mapBindings. Their tags are reset to null once the
        // references are held.
        this.lastNameInput.setTag(null);
        this.firstNameInput.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks a full rebind, so the next executeBindings pass passes the 0x3 mask
            // and reattaches both listeners even if no handler was ever set.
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
        // Only BR.clickListener is accepted, and its value is cast to LoginFormHandler, so any
        // other type throws ClassCastException. Any other id returns false and changes nothing.
        if (BR.clickListener == variableId) {
            setViewModel((LoginFormHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginFormHandler ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 bit. For example, a set right after construction leaves
            // 0x3.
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
        LoginFormHandler viewModel = this.viewModel;
        ForgotPasswordClickListener forgotPasswordClickListener = null;
        LoginClickListener loginClickListener = null;

        // Mask 0x3 covers both bits. With a null handler both locals stay null, so the buttons
        // below get a null listener and lose any earlier one.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // Each stub is created on first use and reused after that. Its setViewModel returns
            // the stub itself, or null when it is given null.
            forgotPasswordClickListener = ((forgotPasswordListener == null) ? (forgotPasswordListener = new ForgotPasswordClickListener()) : forgotPasswordListener).setViewModel(viewModel);
            loginClickListener = ((loginListener == null) ? (loginListener = new LoginClickListener()) : loginListener).setViewModel(viewModel);
        }
        // batch finished

        if ((dirtyFlags & 0x3L) != 0) {
            // listeners on views are routed through the New Relic instrumentation
            if (!(this.lastNameInput instanceof View)) {
                this.lastNameInput.setOnClickListener(forgotPasswordClickListener);
            } else {
                // Both branches register the same listener. When the field is a View, the call is
                // routed through ViewInstrumentation.setOnClickListener.
                ViewInstrumentation.setOnClickListener((View) this.lastNameInput, forgotPasswordClickListener);
            }
            if (!(this.firstNameInput instanceof View)) {
                this.firstNameInput.setOnClickListener(loginClickListener);
            } else {
                ViewInstrumentation.setOnClickListener((View) this.firstNameInput, loginClickListener);
            }
        }
    }

    // Listener Stub Implementations
    public static class ForgotPasswordClickListener implements android.view.View.OnClickListener{
        private LoginFormHandler value;
        public ForgotPasswordClickListener setViewModel(LoginFormHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the handler stored by the last setViewModel. The stub is only attached while
            // that handler is non-null.
            this.value.onForgotPasswordClicked(arg0); 
        }
    }
    public static class LoginClickListener implements android.view.View.OnClickListener{
        private LoginFormHandler value;
        public LoginClickListener setViewModel(LoginFormHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLoginClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
