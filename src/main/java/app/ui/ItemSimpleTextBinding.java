/*
 * Gives typed access to the single text view of item_simple_text. inflate and bind return the
 * binding that DataBindingUtil creates for that layout, typed as this base.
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
 * Base of the binding of item_simple_text: one text view.
 */
public abstract class ItemSimpleTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView text;

    /**
     * The text view is found by the concrete binding in the inflated layout and handed in here.
     */
    protected ItemSimpleTextBinding(DataBindingComponent bindingComponent, View _root, int localFieldCount, TextView text) {
        super(bindingComponent, _root, localFieldCount);
        this.text = text;
    }

    @NonNull
    public static ItemSimpleTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<ItemSimpleTextBinding>inflate(inflater, R.layout.item_simple_text, root, attachToRoot);
    }

    @NonNull
    public static ItemSimpleTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached row; the caller adds the root to its parent.
        return DataBindingUtil.<ItemSimpleTextBinding>inflate(inflater, R.layout.item_simple_text, null, false);
    }

    /**
     * Binds a view that was already inflated from item_simple_text, instead of inflating a new
     * one.
     */
    public static ItemSimpleTextBinding bind(@NonNull View view) {
        return DataBindingUtil.<ItemSimpleTextBinding>bind(view);
    }
}
