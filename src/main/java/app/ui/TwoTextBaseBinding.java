package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * Base of the binding of item_title_with_text: firstText is the text view, secondText the title
 * view above it.
 */
public abstract class TwoTextBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    protected TwoTextBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView firstText, TextView secondText) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
