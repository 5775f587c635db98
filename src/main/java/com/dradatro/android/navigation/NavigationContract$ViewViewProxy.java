/*
 * Turns each NavigationContract.View call into a command object that captures the call's arguments
 * and passes it to the inherited dispatch, instead of acting on a screen itself. Each command's
 * apply casts the object it is given to NavigationContract.View and replays the same method with
 * the stored values, so a command can be run later against whichever view it is applied to.
 * getView returns this proxy through asView, so callers that ask for the view receive the proxy
 * and their calls are routed back through dispatch.
 */
package com.dradatro.android.navigation;

import android.os.Bundle;

import com.dradatro.android.mvp.view.proxy.ViewProxy;
import com.dradatro.android.navigation.presenter.NavigationPresenter;

import java.util.List;

import app.ui.NavigationItem;
import app.ui.NavigationConfig;

/**
 * Each View call becomes a command object handed to dispatch instead of being applied to a view
 * directly. ViewProxy handles a command according to its getId and isPersistent values. All
 * commands here have id 0 and are not persistent, except NavigateTo (id 1, persistent)
 * and SetNavigationItems (persistent).
 */
public class NavigationContract$ViewViewProxy extends ViewProxy implements NavigationContract.View {
    /**
     * Returns the proxy itself rather than a wrapped screen, via asView.
     */
    @Override
    public Object getView() {
        return asView();
    }

    /**
     * Exposes this proxy typed as the contract's View, so callers can use it wherever a
     * NavigationContract.View is expected.
     */
    public NavigationContract.View asView() {
        return this;
    }

    @Override
    public void setNavigationItems(List<NavigationItem> navigationItems) {
        // The list reference is stored in the command as given, so changes the caller makes to
        // that list before the command is applied are what the view receives.
        dispatch(new SetNavigationItemsCommand(navigationItems));
    }

    @Override
    public void setInitialItem(int initialItemIndex) {
        dispatch(new SetInitialItemCommand(initialItemIndex));
    }

    @Override
    public void navigateTo(String itemId, int value) {
        dispatch(new NavigateToCommand(itemId, value));
    }

    @Override
    public void scrollToTop() {
        dispatch(new ScrollToTopCommand());
    }

    @Override
    public void initialize(NavigationPresenter presenter) {
        dispatch(new InitializeCommand(presenter));
    }

    @Override
    public void setNavigationItemsTitleState(NavigationConfig.TitleState titleState) {
        dispatch(new SetTitleStateCommand(titleState));
    }

    @Override
    public void hideBottomNavigationBar(boolean animated) {
        dispatch(new HideBottomNavigationBarCommand(animated));
    }

    @Override
    public void showBottomNavigationBar(boolean animated) {
        dispatch(new ShowBottomNavigationBarCommand(animated));
    }

    @Override
    public void doOnNavigationItemsSelectedActions(String itemId, int value) {
        dispatch(new OnItemsSelectedCommand(itemId, value));
    }

    /**
     * The Bundle is captured by reference, so the view writes into the caller's outState only when
     * this command is applied, not during this call.
     */
    @Override
    public void saveInstanceState(Bundle outState) {
        dispatch(new SaveInstanceStateCommand(outState));
    }

    /**
     * Replays saveInstanceState with the captured Bundle.
     */
    static class SaveInstanceStateCommand implements ViewProxy.Action {
        private final Bundle bundle;

        /**
         * The cast means apply must be given a NavigationContract.View; any other object makes it
         * throw ClassCastException, and every command in this class has the same rule.
         */
        @Override
        public void apply(Object view) {
            applyTo((NavigationContract.View) view);
        }

        private SaveInstanceStateCommand(Bundle bundle) {
            this.bundle = bundle;
        }

        public void applyTo(NavigationContract.View view) {
            view.saveInstanceState(bundle);
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return false;
        }
    }

    /**
     * The field named id holds the item id argument; it is unrelated to getId, which returns the
     * fixed command id 0.
     */
    static class OnItemsSelectedCommand implements ViewProxy.Action {
        private final String id;
        /**
         * Holds the int passed as value to doOnNavigationItemsSelectedActions.
         */
        private final int position;

        @Override
        public void apply(Object view) {
            applyTo((NavigationContract.View) view);
        }

        private OnItemsSelectedCommand(String id, int position) {
            this.id = id;
            this.position = position;
        }

        public void applyTo(NavigationContract.View view) {
            view.doOnNavigationItemsSelectedActions(id, position);
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return false;
        }
    }

    /**
     * Captures the animated flag so that showing the bar is replayed with or without animation,
     * exactly as requested.
     */
    static class ShowBottomNavigationBarCommand implements ViewProxy.Action {
        private final boolean animated;

        @Override
        public void apply(Object view) {
            applyTo((NavigationContract.View) view);
        }

        private ShowBottomNavigationBarCommand(boolean animated) {
            this.animated = animated;
        }

        public void applyTo(NavigationContract.View view) {
            view.showBottomNavigationBar(animated);
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return false;
        }
    }

    /**
     * Mirror of ShowBottomNavigationBarCommand that replays hideBottomNavigationBar with the
     * captured animated flag.
     */
    static class HideBottomNavigationBarCommand implements ViewProxy.Action {
        private final boolean animated;

        @Override
        public void apply(Object view) {
            applyTo((NavigationContract.View) view);
        }

        private HideBottomNavigationBarCommand(boolean animated) {
            this.animated = animated;
        }

        public void applyTo(NavigationContract.View view) {
            view.hideBottomNavigationBar(animated);
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return false;
        }
    }

    /**
     * Replays setNavigationItemsTitleState with the TitleState value captured at call time.
     */
    static class SetTitleStateCommand implements ViewProxy.Action {
        private final NavigationConfig.TitleState titleState;

        @Override
        public void apply(Object view) {
            applyTo((NavigationContract.View) view);
        }

        private SetTitleStateCommand(NavigationConfig.TitleState titleState) {
            this.titleState = titleState;
        }

        public void applyTo(NavigationContract.View view) {
            view.setNavigationItemsTitleState(titleState);
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return false;
        }
    }

    /**
     * Holds a reference to the presenter, which the view receives only when the command is
     * applied.
     */
    static class InitializeCommand implements ViewProxy.Action {
        private final NavigationPresenter presenter;

        @Override
        public void apply(Object view) {
            applyTo((NavigationContract.View) view);
        }

        private InitializeCommand(NavigationPresenter presenter) {
            this.presenter = presenter;
        }

        public void applyTo(NavigationContract.View view) {
            view.initialize(presenter);
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return false;
        }
    }

    /**
     * Carries no arguments, so every instance replays the same scrollToTop call.
     */
    static class ScrollToTopCommand implements ViewProxy.Action {
        @Override
        public void apply(Object view) {
            applyTo((NavigationContract.View) view);
        }

        private ScrollToTopCommand() {
            super();
        }

        public void applyTo(NavigationContract.View view) {
            view.scrollToTop();
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return false;
        }
    }

    /**
     * Replays navigateTo; the int passed as value to navigateTo is kept in the field named
     * position.
     */
    static class NavigateToCommand implements ViewProxy.Action {
        private final String itemId;
        private final int position;

        @Override
        public void apply(Object view) {
            applyTo((NavigationContract.View) view);
        }

        private NavigateToCommand(String itemId, int position) {
            this.itemId = itemId;
            this.position = position;
        }

        public void applyTo(NavigationContract.View view) {
            view.navigateTo(itemId, position);
        }

        @Override
        public int getId() {
            return 1;
        }

        @Override
        public boolean isPersistent() {
            return true;
        }
    }

    /**
     * The position field holds the initialItemIndex passed to setInitialItem.
     */
    static class SetInitialItemCommand implements ViewProxy.Action {
        private final int position;

        @Override
        public void apply(Object view) {
            applyTo((NavigationContract.View) view);
        }

        private SetInitialItemCommand(int position) {
            this.position = position;
        }

        public void applyTo(NavigationContract.View view) {
            view.setInitialItem(position);
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return false;
        }
    }

    /**
     * Persistent like NavigateToCommand but sharing id 0 with the non-persistent commands.
     */
    static class SetNavigationItemsCommand implements ViewProxy.Action {
        private final List<NavigationItem> navigationItems;

        @Override
        public void apply(Object view) {
            applyTo((NavigationContract.View) view);
        }

        private SetNavigationItemsCommand(List<NavigationItem> navigationItems) {
            this.navigationItems = navigationItems;
        }

        public void applyTo(NavigationContract.View view) {
            view.setNavigationItems(navigationItems);
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public boolean isPersistent() {
            return true;
        }
    }
}
