/*
 * Abstract binding for the terms-of-service screen: headline and subline texts plus an included
 * ContentBinding. The content binding is registered as contained, so its rebind requests go to
 * this binding. The clickListener variable held here is forwarded to the content by
 * TermsOfServiceBinding.
 */
package app.ui;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

public abstract class TermsBinding extends ViewDataBinding {

    @NonNull
    public final TextView headlineText;

    @NonNull
    public final ContentBinding contentBinding;

    @NonNull
    public final TextView sublineText;

    @Bindable
    protected AcceptTermsOfServiceCallback clickListener;

    protected TermsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView headlineText, ContentBinding contentBinding, TextView sublineText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.headlineText = headlineText;
        this.contentBinding = contentBinding;
        // Registration must use the stored child; calling it before the assignment would register
        // null.
        setContainedBinding(this.contentBinding);
        this.sublineText = sublineText;
    }

    public abstract void setClickListener(@Nullable AcceptTermsOfServiceCallback clickListener);

}
