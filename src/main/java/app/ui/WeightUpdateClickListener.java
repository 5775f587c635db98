/*
 * Click listener that hands every click, together with its view, to the owning WeightUpdateItem's
 * onUpdateClicked.
 */
package app.ui;

import android.view.View;

class WeightUpdateClickListener implements View.OnClickListener {
    public WeightUpdateClickListener(WeightUpdateItem owner) {
        this.owner = owner;
    }

    private final WeightUpdateItem owner;

    @Override
    public void onClick(View view) {
        owner.onUpdateClicked(view);
    }

}
