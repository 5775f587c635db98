/*
 * Lists servings in a RecyclerView, inflating one item layout per row. Each item holder gets the
 * shared click listener. A serving is located in the list by matching its id against the wrapped
 * servings.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dradatro.android.network.nutrition.domain.Serving;

public class ServingAdapter extends ItemListAdapter<SelectableServing, Serving, RecyclerView.ViewHolder> {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder always creates an ItemViewHolder.
        bindItemViewHolder((ItemViewHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    @Override
    public int getItemType(Serving item) {
        // The item type is the index of the matching serving in the list, not a layout kind.
        return findServingPosition((Serving) item);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(com.dradatro.android.balance.lite.R.layout.item_unit, parent, false);
        return new ItemViewHolder(itemView, this.itemClickListener);
    }

    public void bindItemViewHolder(ItemViewHolder holder, int position) {
        holder.bind(this.items.get(position));
    }

    public int findServingPosition(Serving item) {
        for (int i = 0; i < this.items.size(); i++) {
            // Matching is by id equality, so two wrappers of servings with the same id resolve to
            // the first one.
            if (this.items.get(i).getServing().getId().equals(item.getId())) {
                return i;
            }
        }
        // An unmatched serving yields 0, the same value as a match at the first position.
        return 0;
    }
}
