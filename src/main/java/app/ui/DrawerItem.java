/*
 * One entry of the navigation drawer: its metadata, its row view, and the fragment it opens.
 */
package app.ui;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

public interface DrawerItem {

    String getTitle();

    int getPriority();

    int getSortOrder();

    boolean isSelectable();

    boolean isHighlighted();

    boolean hasBadge();

    boolean isAvailableFor(BaseActivity activity);

    Fragment createFragment(Context context);

    View getView(Context context, int position, View convertView, ViewGroup parent, DrawerAdapter adapter);

}
