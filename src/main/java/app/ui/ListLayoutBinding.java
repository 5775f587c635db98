/*
 * Abstract binding for a list layout holding a RecyclerView and an EmptyStateView stored in the
 * header field. The constructor assigns both once from the views a subclass passes in.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class ListLayoutBinding extends ViewDataBinding {
    
    @NonNull
    public final EmptyStateView header;
    @NonNull
    public final RecyclerView recyclerView;

    protected ListLayoutBinding(DataBindingComponent component, View view, int i, EmptyStateView emptyStateView, RecyclerView recyclerView) {
        super(component, view, i);
        header = emptyStateView;
        this.recyclerView = recyclerView;
    }
}
