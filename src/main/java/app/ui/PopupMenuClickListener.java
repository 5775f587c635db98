/*
 * Click listener that passes its stored popup menu and the clicked view to
 * WeightGoalHeaderItem.showGoalMenu on every click.
 */
package app.ui;

import android.support.v7.widget.PopupMenu;
import android.view.View;

class PopupMenuClickListener implements View.OnClickListener {

    public PopupMenuClickListener(PopupMenu menu) {
        this.menu = menu;
    }

    private final PopupMenu menu;

    @Override
    public void onClick(View view) {
        WeightGoalHeaderItem.showGoalMenu(menu, view);
    }

}
