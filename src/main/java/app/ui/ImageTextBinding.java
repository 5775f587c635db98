/*
 * Data-binding base for a layout that holds one image and one caption. The constructor passes the
 * component, root view and local field count to ViewDataBinding, and keeps the two views as public
 * final fields that callers reach directly.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ImageTextBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView captionText;

    protected ImageTextBinding(DataBindingComponent component, View root, int localFieldCount, ImageView iconImage, TextView captionText) {
        super(component, root, localFieldCount);
        this.iconImage = iconImage;
        this.captionText = captionText;
    }
}
