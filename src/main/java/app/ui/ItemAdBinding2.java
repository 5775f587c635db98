package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Holds the three ad views. ItemAdBinding passes the root as frameStart, ad_content as frameEnd
 * and error_fallback_ad as image.
 */
public abstract class ItemAdBinding2 extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameStart;
    @NonNull
    public final FrameLayout frameEnd;
    @NonNull
    public final ImageView image;

    protected ItemAdBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout frameStart, FrameLayout frameEnd, ImageView image) {
        super(bindingComponent, root, localFieldCount);
        this.frameStart = frameStart;
        this.frameEnd = frameEnd;
        this.image = image;
    }
}
