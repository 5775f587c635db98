/*
 * Base binding for a pager screen: a frame container, a lockable view pager, a call-to-action
 * button and an included toolbar. The constructor links the toolbar's binding to this one as its
 * child.
 */
package app.ui;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

public abstract class AbstractViewPagerBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final StyledButton cta;
    @NonNull
    public final ToolbarDataBinding toolbarInclude;
    @NonNull
    public final LockableViewPager viewPager;

    protected AbstractViewPagerBinding(android.databinding.DataBindingComponent bindingComponent, View root,
            int localFieldCount, FrameLayout container, StyledButton cta, ToolbarDataBinding toolbarInclude,
            LockableViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.cta = cta;
        this.toolbarInclude = toolbarInclude;
        // Registered as a child so the toolbar's own rebind requests are forwarded to this binding
        // instead of being scheduled separately.
        setContainedBinding(this.toolbarInclude);
        this.viewPager = viewPager;
    }
}
