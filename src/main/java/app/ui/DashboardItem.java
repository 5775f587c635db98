package app.ui;

import android.databinding.ViewDataBinding;

import com.xwray.groupie.databinding.BindableItem;

/**
 * Base of the rows of the tracking dashboard and the diary lists.
 */
public abstract class DashboardItem<T extends ViewDataBinding> extends BindableItem<T> {

    public DashboardItem() {
        super();
    }

    public DashboardItem(long id) {
        super(id);
    }
}
