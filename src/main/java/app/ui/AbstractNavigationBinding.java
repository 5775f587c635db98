/*
 * Base binding for a screen with a card view, a content frame, a floating action button and a
 * bottom navigation bar. It has no included layout, so unlike the toolbar bases it registers no
 * child binding.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;

public abstract class AbstractNavigationBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final FrameLayout content;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final NavigationBottomBar navigation;

    /**
     * The views arrive already resolved by the subclass, which maps each layout id to one of these
     * parameters.
     */
    protected AbstractNavigationBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            CardView cardView, FrameLayout content, FloatingActionButton fab, NavigationBottomBar navigation) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.content = content;
        this.fab = fab;
        this.navigation = navigation;
    }
}
