/*
 * Holds the diary layout's app bar, day list, pager and toolbar as final public fields so callers
 * reach them without view lookups. Subclasses pass the views in already cast, along with the local
 * field count for ViewDataBinding.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

public abstract class DiaryBindingBase extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final RecyclerView listDays;
    @NonNull
    public final ViewPager pagerDiary;
    @NonNull
    public final Toolbar toolbar;

    protected DiaryBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , AppBarLayout appBar
        , RecyclerView listDays
        , ViewPager pagerDiary
        , Toolbar toolbar
        ) {
        // DiaryBinding passes 0 here, so ViewDataBinding keeps no observer slots.
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.listDays = listDays;
        this.pagerDiary = pagerDiary;
        this.toolbar = toolbar;
    }
}
