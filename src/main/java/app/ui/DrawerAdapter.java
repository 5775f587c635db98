/*
 * ArrayAdapter for the navigation drawer. Each DrawerItem builds its own row view and receives
 * this adapter to read the selected position.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

public class DrawerAdapter extends ArrayAdapter<DrawerItem> {

    private Context context;
    private int selectedPosition;

    protected DrawerAdapter(Context context) {
        super(context, 0);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItem(position).getView(context, position, convertView, parent, this);
    }

    @Override
    public int getViewTypeCount() {
        // Must match the three values getItemViewType returns, so rows are only recycled between
        // items of the same kind.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Dividers are type 2, hidden items 1 and visible items 0. Every item that isn't a divider
        // must be a BasicDrawerItem, or the cast throws.
        DrawerItem item = getItem(position);
        if (item instanceof DividerItem2) {
            return 2;
        } else if (!((BasicDrawerItem) item).isVisible()) {
            return 1;
        }
        return 0;
    }

    @Override
    public boolean isEnabled(int position) {
        DrawerItem drawerItem = getItem(position);
        // Divider rows cannot be clicked or focused.
        return !(drawerItem instanceof DividerItem2);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Redraws all rows so the items can show the new selection.
        notifyDataSetChanged();
    }
}
