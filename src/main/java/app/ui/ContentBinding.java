/*
 * Abstract data binding for the terms-of-service content layout: it holds that layout's views as
 * final fields and an AcceptTermsOfServiceCallback variable whose setter subclasses implement.
 * Parent bindings set the callback through setViewModel, which forwards to setClickListener, so
 * both names reach the same variable.
 */
package app.ui;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class ContentBinding extends ViewDataBinding {

    @NonNull
    public final StyledButton headerBinding;

    @NonNull
    public final ConstraintLayout constraintRoot;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final DynamicChildMarginLinearLayout bottomBinding;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final View divider;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    @Bindable
    protected AcceptTermsOfServiceCallback clickListener;

    protected ContentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, StyledButton headerBinding, ConstraintLayout constraintRoot, FrameLayout frameContainer,
            DynamicChildMarginLinearLayout bottomBinding, TextView messageText, View divider, Guideline startGuideline, Guideline endGuideline) {

        // The third argument is the number of observed local fields that the superclass tracks for
        // change callbacks.
        super(_bindingComponent, _root, _localFieldCount);

        this.headerBinding = headerBinding;
        this.constraintRoot = constraintRoot;
        this.frameContainer = frameContainer;
        this.bottomBinding = bottomBinding;
        this.messageText = messageText;
        this.divider = divider;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
    }

    public abstract void setClickListener(@Nullable AcceptTermsOfServiceCallback clickListener);

    /** The parents' name for the click listener (variable clickListener). */
    public void setViewModel(@Nullable AcceptTermsOfServiceCallback viewModel) {
        // TermsOfServiceBinding and TermsWithToolbarBinding call this from executeBindings
        // whenever their own listener changed or they were invalidated.
        setClickListener(viewModel);
    }

}
