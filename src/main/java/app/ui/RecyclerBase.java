/*
 * Base for a binding whose layout exposes one RecyclerView; the constructor stores the view given
 * by a subclass in the public final list field.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class RecyclerBase extends ViewDataBinding {

    @NonNull
    public final RecyclerView list;

    protected RecyclerBase(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView list) {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
    }
}
