/*
 * Abstract binding for a layout that includes a content binding and a toolbar binding. It
 * registers both children as contained bindings, so a rebind that either child requests is handed
 * up to this binding.
 */
package app.ui;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class ContentFooterBinding extends ViewDataBinding {

    @NonNull
    public final ContentBinding contentBinding;

    @NonNull
    public final ToolbarDataBinding footerBinding;

    /**
     * Set by TermsWithToolbarBinding.setClickListener and passed down to
     * contentBinding.setViewModel, where it is taken as an AcceptTermsOfServiceCallback.
     */
    @Bindable
    protected TermsOfServiceActivity clickListener;

    protected ContentFooterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ContentBinding contentBinding, ToolbarDataBinding footerBinding) {
        super(_bindingComponent, _root, _localFieldCount);

        this.contentBinding = contentBinding;
        setContainedBinding(this.contentBinding);
        this.footerBinding = footerBinding;
        setContainedBinding(this.footerBinding);
    }

}
