/*
 * Abstract binding for a diary day row that exposes a FrameLayout container and a TextView. The
 * nameText argument is stored in the name field.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class DiaryDayBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView name;

    /**
     * ItemDiaryDayBinding passes its slot 0, the layout root, as the container.
     */
    protected DiaryDayBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout container, TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.name = nameText;
    }
}
