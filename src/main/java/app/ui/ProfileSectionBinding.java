/*
 * Declares the view references for a profile section layout: a root frame, two CropImageView
 * slots, and a title and a body text. A generated subclass finds the views and passes them to the
 * constructor, which only stores them in final fields.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class ProfileSectionBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootContainer;
    @NonNull
    public final CropImageView iconLayout;
    @NonNull
    public final CropImageView premiumBadgeLayout;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView titleView;

    /**
     * localFieldCount is passed to ViewDataBinding and sets how many observable fields the
     * subclass tracks.
     */
    protected ProfileSectionBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout rootContainer, CropImageView iconLayout, CropImageView premiumBadgeLayout, TextView textView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.rootContainer = rootContainer;
        this.iconLayout = iconLayout;
        this.premiumBadgeLayout = premiumBadgeLayout;
        this.textView = textView;
        this.titleView = titleView;
    }
}
