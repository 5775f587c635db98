/*
 * Lists unit names as clickable RecyclerView rows, using the items and click listener that
 * ItemListAdapter holds. Each row is bound by UnitViewHolder. A tap goes through a
 * UnitClickListener to holder.onUnitClicked and then to the adapter's item click listener,
 * carrying the row's unit name.
 */
package app.ui;

import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.dradatro.android.balance.lite.R;

public class UnitAdapter extends ItemListAdapter<String, String, UnitAdapter.UnitViewHolder> {
    public UnitAdapter() {
    }

    @Override
    public int getItemType(final String item) {
        // The view type is the item's index in items, or -1 when it is absent; with duplicate
        // names indexOf gives the first index.
        return getUnitPosition(item);
    }

    public int getUnitPosition(final String newItem) {
        return items.indexOf(newItem);
    }

    @Override
    public UnitViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // viewType is not used, so every row inflates the same item_unit layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_unit, parent, false);
        // The adapter's current itemClickListener is stored in the holder here, so a listener set
        // on the adapter later reaches only holders created afterwards.
        return new UnitViewHolder(view, itemClickListener);
    }

    @Override
    public void onBindViewHolder(final UnitViewHolder holder, final int position) {
        String item = items.get(position);
        holder.bindUnit(item);
    }

    @Instrumented
    static class UnitViewHolder extends RecyclerView.ViewHolder {
        private final ItemListAdapter.ItemClickListener<String> itemClickListener;
        private final NameBaseBinding binding;

        UnitViewHolder(final View itemView, ItemListAdapter.ItemClickListener<String> itemClickListener) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            this.itemClickListener = itemClickListener;
        }

        public void bindUnit(final String item) {
            binding.name.setText(item);
            // Every bound row gets the unit_selected colour, whatever its position.
            binding.name.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.unit_selected));
            binding.root.setOnClickListener(new UnitClickListener(this, item));
        }

        final void onUnitClicked(String item, View v) {
            itemClickListener.onItemClick(item);
        }
    }
}
