/*
 * Drives a bottom navigation view from a NavigationConfig that is loaded asynchronously. Until the
 * config arrives, a requested or restored tab id is only remembered in currentItemId.
 * onNavigationLoaded then resolves that id against the loaded items, falling back to the default
 * item. Selection by position, id or back press all end in navigateTo. navigateTo either scrolls
 * the view to the top when the item is already selected, or records the item and tells the view to
 * navigate. Hiding the bottom bar pauses tab interaction, so selections made while it is hidden
 * are ignored.
 */
package com.dradatro.android.navigation.presenter;

import android.os.Bundle;

import io.reactivex.disposables.CompositeDisposable;
import app.ui.NavigationConfig;
import app.ui.NavigationItem;
import app.ui.NavigationLoadConsumer;
import app.ui.Presenter;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import com.dradatro.android.navigation.NavigationContract;

import java.util.List;

public class NavigationPresenter extends Presenter<NavigationContract.View> {

    /**
     * Holds the navigation load subscription so that destroy can cancel it.
     */
    private final CompositeDisposable disposable;
    private NavigationContract.NavigationProvider interactor;
    private NavigationConfig navigation;
    /**
     * May hold an id before the navigation is loaded, either from a selection or from a restored
     * tab; onNavigationLoaded replaces it with the id of the item it resolved.
     */
    private String currentItemId;
    /**
     * Set while the bottom bar is hidden; the selection methods check it and do nothing while it
     * is true.
     */
    private boolean tabInteractionPaused;
    private NavigationItem selectedNavigationItem;

    public NavigationPresenter(NavigationContract.NavigationProvider interactor) {
        super(NavigationContract.View.class);
        this.interactor = interactor;
        disposable = new CompositeDisposable();
    }

    /**
     * Fetches the navigation on the io scheduler and delivers it on uiScheduler to a
     * NavigationLoadConsumer built on this presenter; the subscription goes into disposable so
     * destroy can end it.
     */
    public void initialize(Scheduler uiScheduler) {
        disposable.add(
            interactor.navigation()
                .subscribeOn(Schedulers.io())
                .observeOn(uiScheduler)
                .subscribe(new NavigationLoadConsumer(this)));
    }

    public void onBottomNavigationBarVisibilityChanged(boolean showBottomNavigationBar, boolean applyAnimation) {
        if (showBottomNavigationBar) {
            setTabInteractionPaused(false);
            view.showBottomNavigationBar(applyAnimation);
        } else {
            setTabInteractionPaused(true);
            view.hideBottomNavigationBar(applyAnimation);
        }
    }

    /**
     * The int argument is passed through to the view unchanged; nothing is forwarded while
     * interaction is paused.
     */
    public void onNavigationItemSelected(String selectedItemId, int currentItemId) {
        if (!tabInteractionPaused) {
            view.doOnNavigationItemsSelectedActions(selectedItemId, currentItemId);
        }
    }

    /**
     * Returns true only when the navigation is loaded, interaction is not paused and the position
     * is in range; with 4 items, position 4 or -1 returns false.
     */
    public boolean onNavigationItemSelected(int itemPosition) {
        if (navigation == null) {
            return false;
        }
        if (tabInteractionPaused) {
            return false;
        }
        if (itemPosition < 0 || itemPosition >= navigation.getItems().size()) {
            return false;
        }
        NavigationItem selectedItem = navigation.getItems().get(itemPosition);
        navigateTo(selectedItem);
        return true;
    }

    /**
     * Picks the first item whose id equals itemId and selects it by position; an unknown id does
     * nothing once the navigation is loaded.
     */
    public void onNavigationItemSelected(String itemId) {
        if (navigation == null) {
            // remembered until the navigation has been loaded
            currentItemId = itemId;
            return;
        }
        int itemPosition = 0;
        List<NavigationItem> items = navigation.getItems();
        for (; itemPosition < items.size(); itemPosition++) {
            NavigationItem item = items.get(itemPosition);
            if (item.getId().equals(itemId)) {
                onNavigationItemSelected(itemPosition);
                break;
            }
        }
    }

    public String getCurrentItemId() {
        return currentItemId;
    }

    public NavigationItem getSelectedNavigationItem() {
        return selectedNavigationItem;
    }

    /**
     * Keeps currentItemId in step with the selection so that onSaveInstanceState stores the tab
     * that is actually shown.
     */
    private void setSelectedNavigationItem(NavigationItem selectedNavigationItem) {
        this.currentItemId = selectedNavigationItem.getId();
        this.selectedNavigationItem = selectedNavigationItem;
    }

    public void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putString("tabIdToRestore", getCurrentItemId());
        view.saveInstanceState(savedInstanceState);
    }

    /**
     * A null id is ignored so that an id already remembered is not wiped.
     */
    public void setRestoreTab(String tabIdToRestore) {
        if (tabIdToRestore != null) {
            currentItemId = tabIdToRestore;
        }
    }

    /**
     * Returns true, consuming the back press, only when it switches from another item to the
     * default item; returns false on the default item or before loading.
     */
    public boolean onBackPressed() {
        if (navigation == null) {
            return false;
        }
        if (!isOnInitialNavigationItem()) {
            navigateTo(navigation.getDefaultItem());
            return true;
        }
        return false;
    }

    @Override
    public void destroy() {
        disposable.clear();
    }

    /**
     * Example: after setRestoreTab("b") with an item "b" present, the view gets b's position as
     * its initial item and navigation goes to b; an unknown id falls back to the default item. If
     * an item was already selected, the view is updated but no second navigation happens.
     */
    public void onNavigationLoaded(NavigationConfig providedNavigation) {
        this.navigation = providedNavigation;
        view.setNavigationItemsTitleState(navigation.getTitleState());
        NavigationItem initialItem = getNavigationItem(currentItemId);
        if (initialItem == null) {
            initialItem = navigation.getDefaultItem();
        }
        currentItemId = initialItem.getId();
        int initialItemPosition = getNavigationItemPosition(initialItem);
        view.setInitialItem(initialItemPosition);
        view.setNavigationItems(providedNavigation.getItems());
        if (selectedNavigationItem != null) {
            return;
        }
        navigateTo(initialItem);
    }

    /**
     * Returns the default item when no id is remembered, the first item with a matching id
     * otherwise, and null when nothing matches or nothing is loaded.
     */
    private NavigationItem getNavigationItem(String currentItemId) {
        NavigationItem initialItem = null;
        if (navigation == null) {
            return initialItem;
        }
        if (this.currentItemId == null) {
            initialItem = navigation.getDefaultItem();
        } else {
            for (NavigationItem navigationItem : navigation.getItems()) {
                if (navigationItem.getId().equals(currentItemId)) {
                    initialItem = navigationItem;
                    break;
                }
            }
        }
        return initialItem;
    }

    private void setTabInteractionPaused(boolean tabInteractionPaused) {
        this.tabInteractionPaused = tabInteractionPaused;
    }

    /**
     * Positions are compared rather than items; since an unmatched item maps to position 0, a null
     * selection counts as initial when the default item is first.
     */
    private boolean isOnInitialNavigationItem() {
        return getNavigationItemPosition(selectedNavigationItem) == getNavigationItemPosition(navigation.getDefaultItem());
    }

    /**
     * Ids are compared with equals; if either id is null the item is always treated as new and
     * navigated to.
     */
    private void navigateTo(NavigationItem selectedItem) {
        // selecting the already selected item scrolls it back to the top
        if (selectedNavigationItem != null
            && selectedNavigationItem.getId() != null
            && selectedItem.getId() != null
            && selectedNavigationItem.getId().equals(selectedItem.getId())) {
            view.scrollToTop();
        } else {
            setSelectedNavigationItem(selectedItem);
            view.navigateTo(selectedItem.getId(), getNavigationItemPosition(selectedItem));
        }
    }

    /**
     * Returns the index of the first item equal to selected, or 0 when none matches. Requires
     * navigation to be loaded.
     */
    private int getNavigationItemPosition(NavigationItem selected) {
        int position = 0;
        for (int i = 0; i < navigation.getItems().size(); i++) {
            NavigationItem item = navigation.getItems().get(i);
            if (item.equals(selected)) {
                position = i;
                break;
            }
        }
        return position;
    }
}
