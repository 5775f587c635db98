/*
 * Gives typed access to the text view of item_empty_dashboard. Both inflate overloads and bind
 * obtain the concrete binding for that layout from DataBindingUtil and return it as this base
 * type.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.dradatro.android.balance.lite.R;

/**
 * Base of the binding of item_empty_dashboard: the text shown for a meal with no entries.
 */
public abstract class ItemEmptyDashboardBinding extends ViewDataBinding {
    @NonNull
    public final TextView textEmptyDashboard;

    /**
     * The concrete binding passes in the text view it located in the inflated layout; this base
     * only stores it.
     */
    protected ItemEmptyDashboardBinding(DataBindingComponent bindingComponent, View _root, int localFieldCount, TextView textEmptyDashboard) {
        super(bindingComponent, _root, localFieldCount);
        this.textEmptyDashboard = textEmptyDashboard;
    }

    @NonNull
    public static ItemEmptyDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<ItemEmptyDashboardBinding>inflate(inflater, R.layout.item_empty_dashboard, root, attachToRoot);
    }

    @NonNull
    public static ItemEmptyDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the returned root is not yet inside any view group.
        return DataBindingUtil.<ItemEmptyDashboardBinding>inflate(inflater, R.layout.item_empty_dashboard, null, false);
    }

    /**
     * Use this for a view already inflated from item_empty_dashboard: it binds the view without
     * inflating the layout again.
     */
    public static ItemEmptyDashboardBinding bind(@NonNull View view) {
        return DataBindingUtil.<ItemEmptyDashboardBinding>bind(view);
    }
}
