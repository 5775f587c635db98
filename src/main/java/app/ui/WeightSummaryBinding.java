/*
 * Abstract data-binding base for a weight summary layout. The constructor passes the component,
 * root view and local field count to ViewDataBinding. It then stores three ProgressBarView cards
 * and nine text views as public final fields, each marked non-null, so callers use the views
 * directly without looking them up.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

public abstract class WeightSummaryBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBarView weightCard;
    @NonNull
    public final ProgressBarView bmiCard;
    @NonNull
    public final ProgressBarView goalCard;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView changeText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView footerText;

    /**
     * The view arguments are assigned by position. Swapping two arguments of the same type still
     * compiles but puts each view into the wrong field.
     */
    protected WeightSummaryBinding(DataBindingComponent component, View root, int localFieldCount, ProgressBarView weightCard, ProgressBarView bmiCard, ProgressBarView goalCard, TextView titleText, TextView valueText, TextView unitText, TextView labelText, TextView subtitleText, TextView changeText, TextView statusText, TextView hintText, TextView footerText) {
        super(component, root, localFieldCount);
        this.weightCard = weightCard;
        this.bmiCard = bmiCard;
        this.goalCard = goalCard;
        this.titleText = titleText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.labelText = labelText;
        this.subtitleText = subtitleText;
        this.changeText = changeText;
        this.statusText = statusText;
        this.hintText = hintText;
        this.footerText = footerText;
    }
}
