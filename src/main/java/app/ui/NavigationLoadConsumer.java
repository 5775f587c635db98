/*
 * RxJava Consumer that casts each received value to NavigationConfig and passes it to
 * NavigationPresenter.onNavigationLoaded. A value of any other type fails with ClassCastException.
 */
package app.ui;

import com.dradatro.android.navigation.presenter.NavigationPresenter;

import io.reactivex.functions.Consumer;

public class NavigationLoadConsumer implements Consumer {
    // FIELDS

    private final NavigationPresenter presenter;

    // CONSTRUCTORS

    public NavigationLoadConsumer(final NavigationPresenter presenter) {
        this.presenter = presenter;
    }

    // PUBLIC METHODS

    @Override
    public void accept(Object navigationConfig) {
        presenter.onNavigationLoaded((NavigationConfig) navigationConfig);
    }
}
