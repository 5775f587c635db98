/*
 * Abstract binding that exposes three views: an ImageView stored as overflowButton and two
 * TextViews stored as titleText and secondaryText.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class DataBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView overflowButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView secondaryText;

    /**
     * Parameter names differ from the field names: icon becomes overflowButton and primaryText
     * becomes titleText. Callers must pass views in icon, primary, secondary order.
     */
    protected DataBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView icon, TextView primaryText, TextView secondaryText) {
        super(bindingComponent, root, localFieldCount);
        this.overflowButton = icon;
        this.titleText = primaryText;
        this.secondaryText = secondaryText;
    }
}
