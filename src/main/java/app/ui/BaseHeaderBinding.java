/*
 * Data binding base for item_macro_nutrient_ratio. It holds the caption TextView and the
 * DonutChartView beneath it, both set once by the constructor and exposed as final fields.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * Base of the binding of item_macro_nutrient_ratio: a caption above a donut chart.
 */
public abstract class BaseHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView caption;

    @NonNull
    public final DonutChartView content;

    protected BaseHeaderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView caption, DonutChartView content) {
        super(bindingComponent, root, localFieldCount);
        this.caption = caption;
        this.content = content;
    }
}
