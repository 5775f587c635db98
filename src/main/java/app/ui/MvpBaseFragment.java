/*
 * Deprecated fragment base that gets its presenter through a load started in onViewCreated, with
 * this fragment as both host and factory. The onPresenterReady factory callback casts the result
 * and stores it through setPresenter. onDestroyView detaches and destroys whatever presenter has
 * arrived before the parent tears the view down.
 */
package app.ui;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.view.View;

@Deprecated
public abstract class MvpBaseFragment<T extends Presenter> extends TrackedFragment
        implements PresenterLoaderCallbacks.PresenterFactory {
    @Nullable
    protected T presenter;

    @Override
    @CallSuper
    public void onPresenterReady(Object presenter) {
        setPresenter((T) presenter);
    }

    @CallSuper
    public void setPresenter(T presenter) {
        this.presenter = presenter;
    }

    @Override
    @CallSuper
    public void onViewCreated(View view, @Nullable Bundle savedInstance) {
        super.onViewCreated(view, savedInstance);
        // get the provided presenter
        PresenterLoaderCallbacks loaderCallbacks = new PresenterLoaderCallbacks<>(this, this);
        loaderCallbacks.load();
    }

    @Override
    @CallSuper
    public void onDestroyView() {
        // The presenter stays null until the load delivers one, so this check covers a view that
        // is destroyed before that happens.
        if (presenter != null) {
            presenter.onViewDetached();
            presenter.destroy();
        }
        super.onDestroyView();
    }
}
