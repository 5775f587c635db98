package app.ui;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class RxUtils {
    private RxUtils() {
    }

    /**
     * Registers the subscription so that disposing the composite cancels it.
     */
    public static Disposable addTo(CompositeDisposable disposables, Disposable subscription) {
        disposables.add(subscription);
        return subscription;
    }
}
