/*
 * Abstract RecyclerView adapter base that holds its rows in one list. getItemCount and getItem
 * read that list, replaceItems swaps its whole contents and tells the RecyclerView to rebind every
 * row, and the click listener is kept in a protected field for subclasses to use.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemListAdapter<ListItem, Item, ViewHolder extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<ViewHolder> {

    @FunctionalInterface
    public interface ItemClickListener<ListItem> {
        void onItemClick(ListItem item);
    }

    protected final List<ListItem> items = new ArrayList<>();
    protected ItemClickListener<ListItem> itemClickListener;

    public abstract int getItemType(Item item);

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Entries are copied into the adapter's own list, so later changes to newItems do not reach
     * the adapter.
     */
    public void replaceItems(List<ListItem> newItems) {
        this.items.clear();
        this.items.addAll(newItems);
        notifyDataSetChanged();
    }

    public ListItem getItem(int position) {
        // An out-of-range position throws instead of resolving to another row.
        if (position < 0 || position >= this.items.size()) {
            throw new IndexOutOfBoundsException("Invalid position " + position + ", size " + this.items.size());
        }
        return this.items.get(position);
    }

    public int indexOfItem(ListItem item) {
        return this.items.indexOf(item);
    }

    public void setItemClickListener(ItemClickListener<ListItem> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
