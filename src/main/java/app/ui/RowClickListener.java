/*
 * Click listener fixed at bind time to one holder and one serving; each click calls the holder's
 * dispatchClick with that serving and the clicked view.
 */
package app.ui;

import android.view.View;

class RowClickListener implements View.OnClickListener {
    private final ItemViewHolder holder;
    private final SelectableServing item;

    public RowClickListener(ItemViewHolder holder, SelectableServing item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        this.holder.dispatchClick(this.item, view);
    }
}
