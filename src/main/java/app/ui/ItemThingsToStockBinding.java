/*
 * Gives typed access to the image and the description text of item_things_to_stock. The static
 * inflate and bind methods obtain the concrete binding of that layout from DataBindingUtil, and
 * callers then fill the two fields for each food shown.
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
import android.widget.ImageView;
import android.widget.TextView;
import com.dradatro.android.balance.lite.R;

/**
 * Base of the binding of item_things_to_stock: the image and description of a food to keep at
 * home.
 */
public abstract class ItemThingsToStockBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageStock;
    @NonNull
    public final TextView description;

    /**
     * Both views are located by the concrete binding in the inflated layout; the base keeps them
     * as final fields.
     */
    protected ItemThingsToStockBinding(DataBindingComponent bindingComponent, View _root, int localFieldCount, ImageView imageStock, TextView description) {
        super(bindingComponent, _root, localFieldCount);
        this.imageStock = imageStock;
        this.description = description;
    }

    @NonNull
    public static ItemThingsToStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root supplies only layout parameters and the row stays detached
        // until its container adds it.
        return DataBindingUtil.<ItemThingsToStockBinding>inflate(inflater, R.layout.item_things_to_stock, root, attachToRoot);
    }

    @NonNull
    public static ItemThingsToStockBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent at all, so the caller must attach the returned root itself.
        return DataBindingUtil.<ItemThingsToStockBinding>inflate(inflater, R.layout.item_things_to_stock, null, false);
    }

    public static ItemThingsToStockBinding bind(@NonNull View view) {
        return DataBindingUtil.<ItemThingsToStockBinding>bind(view);
    }
}
