package app.ui;

import android.databinding.ViewDataBinding;

/**
 * Base of the app's data-bound list items.
 */
public abstract class BaseBindableItem<T extends ViewDataBinding> extends DashboardItem<T> {

    public BaseBindableItem() {
        super();
    }

    public BaseBindableItem(long id) {
        super(id);
    }
}
