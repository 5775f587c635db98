/*
 * Row holder for a list of serving units: bind shows a SelectableServing's display unit and colors
 * it by selection state. It also puts a RowClickListener on the row root, which calls back into
 * dispatchClick, and that hands the serving to the listener given at construction.
 */
package app.ui;

import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.ViewInstrumentation;

@Instrumented
class ItemViewHolder extends RecyclerView.ViewHolder {
    private final NameBaseBinding binding;
    private final ItemListAdapter.ItemClickListener<SelectableServing> itemClickListener;

    public ItemViewHolder(View itemView, ItemListAdapter.ItemClickListener<SelectableServing> itemClickListener) {
        super(itemView);
        this.binding = (NameBaseBinding) DataBindingUtil.bind(itemView);
        this.itemClickListener = itemClickListener;
    }

    public void bind(SelectableServing servingType) {
        this.binding.name.setText(servingType.getDisplayUnit());
        // Both branches set a color, so a recycled row never keeps the color of the serving it
        // showed before.
        if (servingType.isSelected()) {
            this.binding.name.setTextColor(ContextCompat.getColor(this.binding.getRoot().getContext(), com.dradatro.android.balance.lite.R.color.unit_selected));
        } else {
            this.binding.name.setTextColor(ContextCompat.getColor(this.binding.getRoot().getContext(), com.dradatro.android.balance.lite.R.color.unit_not_selected));
        }
        FrameLayout frameLayout = this.binding.root;
        // A new listener is made on every bind, so a recycled holder reports the serving it
        // currently shows.
        View.OnClickListener rowClickListener = new RowClickListener(this, servingType);
        if (frameLayout instanceof View) {
            ViewInstrumentation.setOnClickListener(frameLayout, rowClickListener);
        } else {
            frameLayout.setOnClickListener(rowClickListener);
        }
    }

    /**
     * The clicked view is ignored; only the serving captured at bind time is passed on.
     */
    final void dispatchClick(SelectableServing servingType, View unusedView) {
        this.itemClickListener.onItemClick(servingType);
    }
}
