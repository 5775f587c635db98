package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Base of a weight goal binding: the current and goal weights, the weight still to go and the
 * arrow between them, which updateGoalUi colours and shows by the goal type. No layout of the app
 * carries these views yet, so there is no concrete binding for it.
 */
public abstract class WeightGoalBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageViewArrow;
    @NonNull
    public final TextView textCurrentWeight;
    @NonNull
    public final TextView textGoalWeight;
    @NonNull
    public final TextView textWeightToGo;

    protected WeightGoalBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView imageViewArrow, TextView textCurrentWeight, TextView textGoalWeight, TextView textWeightToGo) {
        super(bindingComponent, root, localFieldCount);
        this.imageViewArrow = imageViewArrow;
        this.textCurrentWeight = textCurrentWeight;
        this.textGoalWeight = textGoalWeight;
        this.textWeightToGo = textWeightToGo;
    }
}
