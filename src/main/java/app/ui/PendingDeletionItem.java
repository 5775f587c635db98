/*
 * A list row that takes the place of an item whose deletion is pending and shows an undo button.
 * Pressing the button hands the original item back to the onUndoClick function, which decides what
 * to restore.
 */
package app.ui;

import android.view.View;

import com.xwray.groupie.Item;
import com.xwray.groupie.databinding.BindableItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stands in the list for an item whose deletion is pending, offering an undo button.
 */
public final class PendingDeletionItem extends BindableItem<ItemUndoBinding> {

    private final Item<?> item;
    private final Function1<Item<?>, Unit> onUndoClick;

    public PendingDeletionItem(Item<?> item, Function1<Item<?>, Unit> onUndoClick) {
        // Reuses the wrapped item's id, so the list treats this row as the same entry as the item
        // it replaces.
        super(item.getId());
        this.item = item;
        this.onUndoClick = onUndoClick;
    }

    @Override
    public int getLayout() {
        return com.dradatro.android.balance.lite.R.layout.item_undo;
    }

    @Override
    public void bind(ItemUndoBinding binding, int position) {
        // Set on every bind, which replaces any listener left from an earlier binding of a
        // recycled view.
        binding.undoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onUndoClick.invoke(item);
            }
        });
    }
}
