/*
 * Holds the food search screen's views as public fields: an app bar with a toolbar and query
 * field, progress and clear-search controls, a header list, and an included list layout binding.
 * The constructor stores each argument and registers the included binding as contained, so the
 * library links it to this parent.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

public abstract class FoodSearchBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final FrameLayout appBarContent;
    @NonNull
    public final ImageButton clearSearchButton;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    /**
     * This is a nested binding rather than a view; once registered, its updates are driven through
     * this binding.
     */
    @NonNull
    public final ListLayoutBinding contentDashboard;
    @NonNull
    public final RecyclerView listHeaderControls;
    @NonNull
    public final ProgressBar progressSearchFood;
    @NonNull
    public final AutoCompleteTextView query;
    @NonNull
    public final View searchSeparator;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final FrameLayout toolbarContainer;

    /**
     * localFieldCount must leave room for watching the included binding; FoodSearchBinding passes
     * 1 and uses field 0 for it.
     */
    protected FoodSearchBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, AppBarLayout appBar, FrameLayout appBarContent, ImageButton clearSearchButton, CoordinatorLayout coordinatorLayout, ListLayoutBinding contentDashboard, RecyclerView listHeaderControls, ProgressBar progressSearchFood, AutoCompleteTextView query, View searchSeparator, Toolbar toolbar, FrameLayout toolbarContainer) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.appBarContent = appBarContent;
        this.clearSearchButton = clearSearchButton;
        this.coordinatorLayout = coordinatorLayout;
        this.contentDashboard = contentDashboard;
        // Called right after the field is assigned, so the included binding knows this one as its
        // container before any subclass forwards work to it.
        setContainedBinding(this.contentDashboard);
        this.listHeaderControls = listHeaderControls;
        this.progressSearchFood = progressSearchFood;
        this.query = query;
        this.searchSeparator = searchSeparator;
        this.toolbar = toolbar;
        this.toolbarContainer = toolbarContainer;
    }
}
