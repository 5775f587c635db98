/*
 * Binding for a pager screen whose root frame container holds an included toolbar, a lockable view
 * pager and a call-to-action button. It resolves four slots, passes them to the base class and
 * tracks two dirty bits: 0x1 for a change reported by the toolbar include and 0x2 for a full
 * invalidation. A binding pass clears both bits and then runs the include's pending bindings.
 * Invalidation, pending checks and the lifecycle owner are all passed on to the include.
 */
package app.ui;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dradatro.android.balance.lite.R;

public class ViewPagerCtaBinding extends AbstractViewPagerBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // There are four slots: 0 the root container, 1 the toolbar include inside it, 2 the pager
        // and 3 the button.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0
                , new String[]{"include_toolbar_binding"}
                , new int[]{1}
                , new int[]{R.layout.include_toolbar_binding});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.viewpager, 2);
        viewsWithIds.put(R.id.cta, 3);
    }

    private long dirtyFlags = ~0l;

    public ViewPagerCtaBinding(@Nullable android.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Resolves all four slots in one walk over the view tree.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private ViewPagerCtaBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, the toolbar include, which onFieldChange receives as
        // local field 0.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[0]
                , (StyledButton) bindings[3]
                , (ToolbarDataBinding) bindings[1]
                , (LockableViewPager) bindings[2]
        );
        // The root is the container itself, so its layout tag is cleared before this binding is
        // set as the root tag.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, so a pending toolbar bit is absorbed into the full
            // invalidation.
            dirtyFlags = 0x2l;
        }
        // The include's flags are separate and must be reset here too.
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, since this binding's pass runs it.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id and value, null included, are ignored and reported as set.
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the include on the same lifecycle owner as this binding.
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onToolbarChanged((ToolbarDataBinding) object, fieldId);
        }
        return false;
    }

    private boolean onToolbarChanged(ToolbarDataBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Field id 0 sets bit 0x1; any other id returns false and causes no rebind.
                    dirtyFlags |= 0x1l;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the flags under one lock keeps a change flagged mid-pass for the
            // next pass.
            this.dirtyFlags = 0;
        }
        // Brings the toolbar include up to date in this same pass.
        executeBindingsOn(toolbarInclude);
    }
}
