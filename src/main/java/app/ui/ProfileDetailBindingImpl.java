/*
 * Binds a profile-detail layout to a ProfileDetailHandler and a first-name string. Each setter
 * stores its value, sets its own dirty bit and requests a rebind: 0x1 for the handler and 0x2 for
 * the name. invalidateAll sets 0x4. executeBindings clears the bits under the lock and uses two
 * masks. 0x5 (handler or full rebind) reattaches four click-listener stubs, on headerBinding,
 * firstNameInput, avatarView and lastNameInput. 0x6 (name or full rebind) reformats the subtitle
 * text. A name change alone therefore leaves the listeners untouched, and a handler change alone
 * leaves the text untouched.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.ViewInstrumentation;
import com.dradatro.android.balance.lite.BR;

@Instrumented
public class ProfileDetailBindingImpl extends NameFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Four id-mapped views are passed to the superclass. Slots 1 to 5 and root slot 0 are not
        // listed, so mapBindings finds them by tag.
        sViewsWithIds.put(R.id.avatar_container, 6);
        sViewsWithIds.put(R.id.avatar_image, 7);
        sViewsWithIds.put(R.id.subtitle, 8);
        sViewsWithIds.put(R.id.message, 9);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final CropImageView avatarView;
    @NonNull
    private final TextView subtitleView;
    // listeners
    private WeightClickListener weightClickListener;
    private AvatarClickListener avatarClickListener;
    private HeightClickListener heightClickListener;
    private DoneClickListener doneClickListener;

    public ProfileDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count, indices 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ProfileDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[6]
            , (ImageView) bindings[7]
            , (StyledButton) bindings[5]
            , (ValuePickerView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (ValuePickerView) bindings[4]
            );
        // These tag-located views have their tags cleared once the references are stored.
        this.headerBinding.setTag(null);
        this.firstNameInput.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarView = (CropImageView) bindings[1];
        this.avatarView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.lastNameInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 is set alone. It passes both masks, 0x5 and 0x6, so the first pass sets the
            // listeners and the text.
            mDirtyFlags = 0x4L;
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
        if (BR.clickListener == variableId) {
            // The cast throws ClassCastException if the value is not a ProfileDetailHandler. The
            // same applies below for non-String values.
            setModel((ProfileDetailHandler) variable);
        }
        else if (BR.firstName == variableId) {
            setFirstName((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable ProfileDetailHandler Model) {
        this.model = Model;
        synchronized(this) {
            // Bit 0x1 selects the listener block in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setFirstName(@Nullable String FirstName) {
        this.firstName = FirstName;
        synchronized(this) {
            // Bit 0x2 selects only the subtitle block. For example, a pending 0x2 gives 0x2 & 0x5
            // = 0 and 0x2 & 0x6 = 2.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.firstName);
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
        DoneClickListener doneListener = null;
        HeightClickListener heightListener = null;
        // The fields are copied into locals once, so the whole pass uses the same values even if a
        // setter runs meanwhile.
        ProfileDetailHandler model = this.model;
        WeightClickListener weightListener = null;
        AvatarClickListener avatarListener = null;
        java.lang.String subtitleStringFormatSubtitleViewResourcesGetStringAddi = null;
        java.lang.String firstName = this.firstName;

        // With a null model all four listeners stay null, and the views below lose their click
        // handlers.
        if ((dirtyFlags & 0x5L) != 0 && model != null) {
            // Each stub is created lazily and reused on later passes. Its setViewModel returns
            // null for a null handler.
            doneListener = ((doneClickListener == null) ? (doneClickListener = new DoneClickListener()) : doneClickListener).setViewModel(model);
            heightListener = ((heightClickListener == null) ? (heightClickListener = new HeightClickListener()) : heightClickListener).setViewModel(model);
            weightListener = ((weightClickListener == null) ? (weightClickListener = new WeightClickListener()) : weightClickListener).setViewModel(model);
            avatarListener = ((avatarClickListener == null) ? (avatarClickListener = new AvatarClickListener()) : avatarClickListener).setViewModel(model);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Formats the string resource additional_info_title_name with firstName, using
            // subtitleView's own Resources.
            subtitleStringFormatSubtitleViewResourcesGetStringAddi = java.lang.String.format(subtitleView.getResources().getString(R.string.additional_info_title_name), firstName);
        }
        // batch finished

        if ((dirtyFlags & 0x5L) != 0) {
            // listeners on views are routed through the New Relic instrumentation
            if (!(this.headerBinding instanceof View)) {
                // The done handler goes on headerBinding, height on firstNameInput, avatar on
                // avatarView and weight on lastNameInput. In every case a View target goes through
                // ViewInstrumentation.
                this.headerBinding.setOnClickListener(doneListener);
            } else {
                ViewInstrumentation.setOnClickListener((View) this.headerBinding, doneListener);
            }
            if (!(this.firstNameInput instanceof View)) {
                this.firstNameInput.setOnClickListener(heightListener);
            } else {
                ViewInstrumentation.setOnClickListener((View) this.firstNameInput, heightListener);
            }
            if (!(this.avatarView instanceof View)) {
                this.avatarView.setOnClickListener(avatarListener);
            } else {
                ViewInstrumentation.setOnClickListener((View) this.avatarView, avatarListener);
            }
            if (!(this.lastNameInput instanceof View)) {
                this.lastNameInput.setOnClickListener(weightListener);
            } else {
                ViewInstrumentation.setOnClickListener((View) this.lastNameInput, weightListener);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Only reached when bit 0x2 or 0x4 was set, the same mask as the format step, so the
            // local is never stale here.
            TextViewBindingAdapter.setText(this.subtitleView, subtitleStringFormatSubtitleViewResourcesGetStringAddi);
        }
    }
    // Listener Stub Implementations
    public static class AvatarClickListener implements android.view.View.OnClickListener{
        private ProfileDetailHandler value;
        public AvatarClickListener setViewModel(ProfileDetailHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Uses the handler from the most recent setViewModel. It is only attached while that
            // handler is non-null.
            this.value.onAvatarClicked(arg0); 
        }
    }
    public static class HeightClickListener implements android.view.View.OnClickListener{
        private ProfileDetailHandler value;
        public HeightClickListener setViewModel(ProfileDetailHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the handler's onHeightClicked.
            this.value.onHeightClicked(arg0); 
        }
    }
    public static class WeightClickListener implements android.view.View.OnClickListener{
        private ProfileDetailHandler value;
        public WeightClickListener setViewModel(ProfileDetailHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the handler's onWeightClicked.
            this.value.onWeightClicked(arg0); 
        }
    }
    public static class DoneClickListener implements android.view.View.OnClickListener{
        private ProfileDetailHandler value;
        public DoneClickListener setViewModel(ProfileDetailHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the handler's onDoneClicked.
            this.value.onDoneClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
