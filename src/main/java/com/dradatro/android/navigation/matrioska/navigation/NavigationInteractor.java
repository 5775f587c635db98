/*
 * Turns a NavigationClusterView's children into the app.ui NavigationConfig used by the navigation
 * contract. navigation() wraps the work in an Observable built from an InteractorCallable given
 * this interactor. createNavigationConfig converts each NavigationItemClusterView child into a
 * NavigationItem, picks a default item and copies the title state from the cluster view's own
 * config. runNavigation is a static entry point that calls createNavigationConfig and lets any
 * failure escape unchecked.
 */
package com.dradatro.android.navigation.matrioska.navigation;

import android.content.Context;

import com.dradatro.android.matrioska.clusterview.ClusterView;
import com.dradatro.android.navigation.NavigationContract;
import com.dradatro.android.navigation.matrioska.navigationitem.NavigationItemClusterView;
import com.dradatro.android.navigation.matrioska.navigationitem.NavigationItemConfig;

import java.util.ArrayList;
import java.util.List;

import app.ui.InteractorCallable;
import app.ui.NavigationConfig;
import app.ui.NavigationItem;
import com.dradatro.android.balance.lite.R;
import io.reactivex.Observable;

public class NavigationInteractor implements NavigationContract.NavigationProvider {

    private final Context context;
    private final NavigationClusterView clusterView;

    NavigationInteractor(Context context,
                         NavigationClusterView clusterView) {
        this.context = context;
        this.clusterView = clusterView;
    }

    @Override
    public Observable<NavigationConfig> navigation() {
        // Observable.fromCallable defers the call until subscription, so the config is rebuilt on
        // each subscribe.
        return Observable.fromCallable(new InteractorCallable(this));
    }

    private NavigationConfig createNavigationConfig() throws Exception {
        List<NavigationItem> navigationItems = new ArrayList<>();
        // Children of other types are skipped, so the default tab index counts only item children;
        // for children [item A, other, item C], index 1 selects C.
        for (int i = 0; i < clusterView.getChildren().size(); i++) {
            ClusterView child = clusterView.getChildren().get(i);
            if (child instanceof NavigationItemClusterView) {
                NavigationItemClusterView itemClusterView = (NavigationItemClusterView) child;
                NavigationItem item = createNavigationItem(itemClusterView);
                if (item != null) {
                    navigationItems.add(item);
                }
            }
        }
        int defaultTabId = clusterView.getConfig().getDefaultTabId();
        NavigationItem defaultItem = defaultTabId >= 0 && defaultTabId < navigationItems.size()
                ? navigationItems.get(defaultTabId) : null;
        // An out-of-range index falls back to the first item; this needs at least one item child,
        // since get(0) on an empty list throws IndexOutOfBoundsException.
        if (defaultItem == null) {
            defaultItem = navigationItems.get(0);
        }
        return new NavigationConfig
                .Builder(defaultItem, navigationItems)
                .setTitleState(clusterView.getConfig().getTitleState())
                .build();
    }

    private NavigationItem createNavigationItem(NavigationItemClusterView itemClusterView) {
        NavigationItemConfig itemConfig = itemClusterView.getConfig();
        // The item id is the cluster view's id, the same string NavigationItemClusterView uses as
        // its fragment tag.
        NavigationItem.Builder itemBuilder =
                new NavigationItem.Builder()
                        .setId(itemClusterView.getId());

        int iconResId = itemConfig.getIconResId();
        // A resource id of 0 means none was set, so a transparent color stands in and every item
        // gets an icon resource.
        if (iconResId == 0) {
            iconResId = R.color.transparent;
        }

        itemBuilder.setIconResId(iconResId);

        int titleResId = itemConfig.getTitleResId();
        // Without a title resource the item gets an empty title
        if (titleResId != 0) {
            itemBuilder.setTitleResId(titleResId);
        } else {
            itemBuilder.setTitle("");
        }
        return itemBuilder.build();
    }

    public static NavigationConfig runNavigation(NavigationInteractor interactor) {
        try {
            return interactor.createNavigationConfig();
        } catch (Throwable $ex) {
            throw sneakyThrow($ex);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The cast to a type variable is erased, so nothing is checked at runtime and the original
        // throwable propagates unchanged; the return type only lets callers write "throw
        // sneakyThrow(...)".
        throw (T) t;
    }
}
