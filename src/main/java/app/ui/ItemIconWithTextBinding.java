/*
 * Gives typed access to the icon and the text view of item_icon_with_text. Callers obtain the
 * concrete binding from DataBindingUtil through inflate or bind, then set the image and the text
 * on the two fields directly.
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
 * Base of the binding of item_icon_with_text: an icon beside a text.
 */
public abstract class ItemIconWithTextBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView text;

    /**
     * Both views come from the concrete binding, which finds them in the inflated layout.
     */
    protected ItemIconWithTextBinding(DataBindingComponent bindingComponent, View _root, int localFieldCount, ImageView icon, TextView text) {
        super(bindingComponent, _root, localFieldCount);
        this.icon = icon;
        this.text = text;
    }

    @NonNull
    public static ItemIconWithTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the layout is added to root at once. When it is false, root
        // only supplies the layout parameters.
        return DataBindingUtil.<ItemIconWithTextBinding>inflate(inflater, R.layout.item_icon_with_text, root, attachToRoot);
    }

    @NonNull
    public static ItemIconWithTextBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.<ItemIconWithTextBinding>inflate(inflater, R.layout.item_icon_with_text, null, false);
    }

    public static ItemIconWithTextBinding bind(@NonNull View view) {
        return DataBindingUtil.<ItemIconWithTextBinding>bind(view);
    }
}
