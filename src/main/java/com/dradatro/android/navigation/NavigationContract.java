/*
 * Defines the navigation screen's two-sided contract: View lists the operations the navigation
 * presenter issues to the screen, each one mirrored by a command in
 * NavigationContract$ViewViewProxy, and NavigationProvider supplies the configuration stream the
 * navigation is built from.
 */
package com.dradatro.android.navigation;

import android.os.Bundle;

import com.dradatro.android.navigation.presenter.NavigationPresenter;

import java.util.List;

import app.ui.BaseView;
import app.ui.NavigationItem;
import app.ui.NavigationConfig;
import io.reactivex.Observable;

public interface NavigationContract {

    /**
     * View interface offering functionality to manipulate the content of the screen.
     */
    interface View extends BaseView {

        void setNavigationItems(List<NavigationItem> navigationItems);

        void setInitialItem(int initialItemIndex);

        /**
         * The value argument is passed through untouched; the proxy stores it in a field named
         * position.
         */
        void navigateTo(String itemId, int value);

        void scrollToTop();

        void initialize(NavigationPresenter presenter);

        void setNavigationItemsTitleState(NavigationConfig.TitleState titleState);

        void hideBottomNavigationBar(boolean animated);

        void showBottomNavigationBar(boolean animated);

        void doOnNavigationItemsSelectedActions(String itemId, int value);

        /**
         * outState is the Bundle the view writes its state into.
         */
        void saveInstanceState(Bundle outState);
    }

    /**
     * Implementations provide the source of NavigationConfig updates.
     */
    interface NavigationProvider {
        /**
         * A stream of NavigationConfig values from which the navigation is built.
         */
        Observable<NavigationConfig> navigation();
    }
}
