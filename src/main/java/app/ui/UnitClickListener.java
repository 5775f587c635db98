/*
 * Ties one unit name to its row holder; a click calls holder.onUnitClicked with that name and the
 * clicked view, which the holder ignores.
 */
package app.ui;

import android.view.View;

class UnitClickListener implements View.OnClickListener {

    private final UnitAdapter.UnitViewHolder holder;
    private final String unitName;

    public UnitClickListener(final UnitAdapter.UnitViewHolder holder, final String unitName) {
        this.holder = holder;
        this.unitName = unitName;
    }

    @Override
    public void onClick(View v) {
        holder.onUnitClicked(unitName, v);
    }
}
