/*
 * Popup-menu click listener that hands each clicked item to its header item's private goal handler
 * through the static bridge method. It returns that handler's result.
 */
package app.ui;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

class WeightGoalMenuListener implements PopupMenu.OnMenuItemClickListener
{
    private final WeightGoalHeaderItem header;

    public WeightGoalMenuListener(WeightGoalHeaderItem header)
    {
        this.header = header;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem)
    {
        return WeightGoalHeaderItem.access$4200(header, menuItem);
    }
}
