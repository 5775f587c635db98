/*
 * Groupie card item that routes taps on its custom view through a WeightUpdateClickListener to the
 * listener supplied at construction.
 */
package app.ui;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.xwray.groupie.databinding.BindableItem;

/**
 * Item that contains call to action prompting user to update his/her weight.
 */
public class WeightUpdateItem extends BindableItem {

    // CLASSES

    public interface WeightUpdateListener {
        void onUpdateClick();
    }

    // FIELDS

    private WeightUpdateListener listener;

    // CONSTRUCTORS

    public WeightUpdateItem(@NonNull WeightUpdateListener listener) {
        // The id is the hash of WeightGoalHeaderItem's class name, so every instance gets the same
        // id.
        super(WeightGoalHeaderItem.class.getName().hashCode());
        this.listener = listener;
    }

    // GETTERS

    @Override
    public int getLayout() {
        return com.dradatro.android.balance.lite.R.layout.item_weight_update;
    }

    // ACTIONS

    final void onUpdateClicked(View view) {
        listener.onUpdateClick();
    }

    // BINDINGS

    @Override
    public void bind(@NonNull ViewDataBinding binding, int position) {
        // The binding must be a CardBinding; any other binding type makes this cast throw
        // ClassCastException.
        bindClickListener((CardBinding) binding, position);
    }

    public void bindClickListener(@NonNull CardBinding binding, int pos) {
        // Each bind sets a new listener on the view, replacing any earlier one.
        binding.customView.setOnClickListener((View.OnClickListener) new WeightUpdateClickListener(this));
    }

}
