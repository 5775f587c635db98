/*
 * Abstract binding that exposes an undo StyledButton and a ConstraintLayout, both supplied by the
 * subclass.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;

public abstract class ConstraintBaseBinding extends ViewDataBinding {

    @NonNull
    public final StyledButton undoButton;

    @NonNull
    public final ConstraintLayout root;

    /**
     * The root1 argument fills the public root field, while the separate root argument goes only
     * to the superclass.
     */
    protected ConstraintBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, StyledButton undoButton, ConstraintLayout root1) {
        super(bindingComponent, root, localFieldCount);
        this.undoButton = undoButton;
        this.root = root1;
    }
}
