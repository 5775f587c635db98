package app.ui;

import android.support.annotation.NonNull;
import android.support.annotation.UiThread;

import com.dradatro.android.mvp.view.proxy.ViewProxy;

public abstract class Presenter<V extends BaseView> {
    protected final ViewProxy<V> viewProxy;
    protected final V view;

    /**
     * view is fetched from the proxy once and stays the same object across attach and detach.
     * Those calls update only viewProxy.
     */
    public Presenter(Class<? extends V> viewClass) {
        viewProxy = ViewProxy.create(viewClass);
        view = viewProxy.getView();
    }

    /**
     * Returns the non-null view of the view proxy which can be used for calling UI methods.
     */
    @NonNull
    @UiThread
    protected V view() {
        return view;
    }

    public void onViewAttached(V view) {
        viewProxy.onViewAttached(view);
    }

    public void onViewDetached() {
        viewProxy.onViewDetached();
    }

    /**
     * PresenterTaskLoader calls this when its loader is reset.
     */
    public abstract void destroy();
}
