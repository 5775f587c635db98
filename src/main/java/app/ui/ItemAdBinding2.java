package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Holds the three ad views. ItemAdBinding passes the root as frameStart, ad_content as adContent
 * and error_fallback_ad as errorFallbackAd.
 */
public abstract class ItemAdBinding2 extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameStart;
    @NonNull
    public final FrameLayout adContent;
    @NonNull
    public final ImageView errorFallbackAd;

    protected ItemAdBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout frameStart, FrameLayout adContent, ImageView errorFallbackAd) {
        super(bindingComponent, root, localFieldCount);
        this.frameStart = frameStart;
        this.adContent = adContent;
        this.errorFallbackAd = errorFallbackAd;
    }
}
