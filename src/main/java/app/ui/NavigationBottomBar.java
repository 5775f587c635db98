/*
 * Bottom navigation view that a NavigationPresenter drives through NavigationContract.View. The
 * constructor registers the bar as its own tab listener and applies the styled colors. initialize
 * stores the presenter and starts it on the main-thread scheduler. Tab taps go to the presenter,
 * while navigateTo and scrollToTop forward to the NavigationCallback. So initialize must run
 * before any tab is tapped, and setCallback before either forwarding method, or a null field is
 * dereferenced.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.aurelhubert.ahbottomnavigation.notification.AHNotification;
import com.dradatro.android.navigation.NavigationContract;
import com.dradatro.android.navigation.presenter.NavigationPresenter;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class NavigationBottomBar extends BottomNavigation
        implements NavigationContract.View, BottomNavigation.OnTabSelectedListener {

    private NavigationCallback callback;
    private NavigationPresenter presenter;

    public NavigationBottomBar(@NonNull Context context) {
        this(context, null);
    }

    public NavigationBottomBar(@NonNull Context context,
                               @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public NavigationBottomBar(@NonNull Context context,
                               @Nullable AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Every tab selection reaches onTabSelected below, which delegates to the presenter.
        setOnTabSelectedListener(this);

        if (attrs != null) {
            // Recycle is suppressed because recycle runs in the finally block, even if applying
            // the attributes throws.
            @SuppressLint("Recycle")
            TypedArray typedArray = context.obtainStyledAttributes(
                    attrs, R.styleable.BottomNavigationView, 0, 0);

            try {
                applyStyleAttributes(context, typedArray);
            } finally {
                typedArray.recycle();
            }
        }
    }

    @Override
    public void initialize(NavigationPresenter presenter) {
        this.presenter = presenter;

        // Stores the presenter first, so taps that arrive as a result of initializing find it set.
        presenter.initialize(AndroidSchedulers.mainThread());
    }

    @Override
    public void setNavigationItemsTitleState(NavigationConfig.TitleState titleState) {
        // A null title state leaves the bar's current title mode unchanged.
        if (titleState == NavigationConfig.TitleState.ALWAYS_SHOW) {
            setTitleState(BottomNavigation.TitleState.ALWAYS_SHOW);
        } else if (titleState == NavigationConfig.TitleState.SHOW_WHEN_ACTIVE) {
            setTitleState(BottomNavigation.TitleState.SHOW_WHEN_ACTIVE);
        }
    }

    @Override
    public void hideBottomNavigationBar(boolean b) {
        hideBar(b);
    }

    @Override
    public void showBottomNavigationBar(boolean b) {
        showBar(b);
    }

    @Override
    public void doOnNavigationItemsSelectedActions(String id, int index) {
    }

    @Override
    public void saveInstanceState(Bundle outState) {
    }

    @Override
    public void setNavigationItems(List<NavigationItem> newItems) {
        // Clears the old tabs so repeated calls replace the items rather than append to them.
        removeAllItems();

        List<BottomNavigationItem> items = new ArrayList<>(newItems.size());
        for (NavigationItem item : newItems) {
            items.add(toTabItem(item));
        }

        addItems(items);
    }

    @Override
    public void setInitialItem(int initialItemPosition) {
        Bundle bundle = new Bundle();
        bundle.putInt("current_item", initialItemPosition);
        // Builds a synthetic saved state holding the start position and five empty notifications,
        // then restores it. This selects the initial tab through the same path as a state restore.
        bundle.putParcelableArrayList("notifications", new ArrayList<>(AHNotification.generateEmptyList(5)));

        onRestoreInstanceState(bundle);
    }

    public void setCallback(NavigationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void navigateTo(String id, int index) {
        // The callback is notified before the bar moves its own selection to index.
        callback.onNavigationItemSelected(id, index);
        setCurrentItem(index, false);
    }

    @Override
    public void scrollToTop() {
        callback.onNavigationScrollToTopSelected();
    }

    @Override
    public boolean onTabSelected(int position, boolean wasSelected) {
        // Only the position is passed; the presenter resolves which item it means.
        presenter.onNavigationItemSelected(position);

        return false;
    }

    private BottomNavigationItem toTabItem(NavigationItem item) {
        // A text title wins over the string resource, which is looked up only when the title is
        // null.
        String title = (item.getTitle() != null) ?
                item.getTitle() :
                getResources().getString(item.getTitleResId());

        // A drawable icon wins over iconResId, which is used only when no drawable is set.
        BottomNavigationItem tabItem = item.getIconDrawable() != null ?
                new BottomNavigationItem(title, item.getIconDrawable()) :
                new BottomNavigationItem(title,item.getIconResId());

        return tabItem;
    }

    private void applyStyleAttributes(Context context, @NonNull TypedArray a) {
        // Unset attributes fall back to the theme's colorAccent for the selected item, gray for
        // inactive items, and -1 (opaque white as an ARGB int) for the background.
        int defaultAccentColor = ThemeUtils.resolveThemeColor(
                context, R.attr.colorAccent);

        int bgColor = a.getColor(R.styleable.BottomNavigationView_bnv_backgroundColor, -1);
        int accentColor = a.getColor(R.styleable.BottomNavigationView_bnv_itemColorSelected, defaultAccentColor);
        int inactiveColor = a.getColor(R.styleable.BottomNavigationView_bnv_itemColor, Color.GRAY);

        setDefaultBackgroundColor(bgColor);
        setAccentColor(accentColor);
        setInactiveColor(inactiveColor);
    }
}
