/*
 * Wraps a NavigationInteractor in a raw Callable so that loading the navigation can be deferred.
 * call returns the result of NavigationInteractor.loadNavigation untyped.
 */
package app.ui;

import com.dradatro.android.navigation.matrioska.navigation.NavigationInteractor;

import java.util.concurrent.Callable;

public class InteractorCallable implements Callable {
    // FIELDS

    private final NavigationInteractor interactor;

    // CONSTRUCTORS

    public InteractorCallable(final NavigationInteractor interactor) {
        this.interactor = interactor;
    }

    // PUBLIC METHODS

    @Override
    public Object call() {
        return NavigationInteractor.loadNavigation(interactor);
    }
}
