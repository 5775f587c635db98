/*
 * Data binding for a layout whose root FrameLayout includes a toolbar binding and contains a
 * webview container view. The constructor maps the view tree into a three-slot array, tags the
 * root, then calls invalidateAll, which marks the binding dirty and requests a rebind. Toolbar
 * change notifications set a dirty bit through onFieldChange. hasPendingBindings and
 * executeBindings read and clear the flags under the instance lock and forward work to the toolbar
 * binding.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import com.dradatro.android.balance.lite.BR;

public class WebViewContainerBinding extends ContainerBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(3);
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Bit value 1 marks a toolbar change and bit value 2 marks a full invalidation. The
     * constructor's invalidateAll replaces the initial -1 with 2.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final FrameLayout webViewContainer;

    static {
        // The root (index 0) includes include_toolbar_binding into slot 1, and webview_container
        // is mapped to slot 2. These indices must match the casts in the private constructor.
        INCLUDES.setIncludes(0, new String[]{"include_toolbar_binding"}, new int[]{1}, new int[]{com.dradatro.android.balance.lite.R.layout.include_toolbar_binding});
        VIEW_IDS.put(com.dradatro.android.balance.lite.R.id.webview_container, 2);
    }

    public WebViewContainerBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 3, INCLUDES, VIEW_IDS));
    }

    private WebViewContainerBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 1 is the toolbar binding and slot 2 the container view, both passed to
        // ContainerBinding. Slot 0 is the root FrameLayout kept here.
        super(component, root, 1, (ToolbarDataBinding) bindings[1], (FrameLayout) bindings[2]);
        this.webViewContainer = (FrameLayout) bindings[0];
        this.webViewContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces any pending toolbar bit rather than adding to it.
            this.dirtyFlags = 2;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending. Otherwise the answer depends on whether the included
            // toolbar binding has pending work.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id and stores nothing.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbarBinding((ToolbarDataBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbarBinding(ToolbarDataBinding binding, int fieldId) {
        // Only BR._all notifications mark this binding dirty. Other field ids return false and
        // leave the flags alone.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The flags are reset to 0 under the lock before the toolbar binding is executed, so a
            // later hasPendingBindings depends only on the toolbar.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.toolbarBinding);
    }
}
