/*
 * Keeps two circle stat views and their text labels as public fields, set once by the protected
 * constructor for a subclass binding; each view is paired with its label only by argument order.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class DetailBaseBinding extends ViewDataBinding {
    @NonNull
    public final CircleStatView firstInclude;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final CircleStatView secondInclude;
    @NonNull
    public final TextView secondLabel;

    protected DetailBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, CircleStatView firstInclude, TextView firstLabel, CircleStatView secondInclude, TextView secondLabel) {
        super(bindingComponent, root, localFieldCount);
        this.firstInclude = firstInclude;
        this.firstLabel = firstLabel;
        this.secondInclude = secondInclude;
        this.secondLabel = secondLabel;
    }
}
