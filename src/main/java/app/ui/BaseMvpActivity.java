package app.ui;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

/**
 * Activity counterpart of MvpBaseFragment: the presenter is kept in a loader, so it outlives
 * configuration changes, and arrives through onPresenterReady.
 */
@Deprecated
public abstract class BaseMvpActivity<T extends Presenter> extends AppCompatActivity
        implements PresenterLoaderCallbacks.PresenterFactory {
    @Nullable
    protected T presenter;

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PresenterLoaderCallbacks<>(this, this).load();
    }

    @Override
    @CallSuper
    public void onPresenterReady(Object presenter) {
        this.presenter = (T) presenter;
    }

    @Override
    @CallSuper
    protected void onDestroy() {
        // The loader destroys the presenter when it is reset; here the view only lets go of it.
        if (presenter != null) {
            presenter.onViewDetached();
        }
        super.onDestroy();
    }
}
