/*
 * Drawer list entry that only draws a divider line. It has no title, fragment or badge, is never
 * selectable or highlighted, and is available for every activity.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DividerItem2 implements DrawerItem {

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public int getSortOrder() {
        return 0;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public boolean isHighlighted() {
        return false;
    }

    @Override
    public boolean hasBadge() {
        return false;
    }

    @Override
    public boolean isAvailableFor(BaseActivity activity) {
        return true;
    }

    @Override
    public Fragment createFragment(Context context) {
        return null;
    }

    @Override
    public View getView(Context context, int position, View convertView, ViewGroup parent, DrawerAdapter adapter) {
        // Reuses the recycled row when there is one. This is safe because DrawerAdapter gives
        // dividers their own view type, 2.
        return convertView == null ? LayoutInflater.from(context).inflate(R.layout.list_item_drawer_divider, null) : convertView;
    }
}
