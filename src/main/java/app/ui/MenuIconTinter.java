/*
 * Applies one colour to every item of a menu: each item's icon is tinted in place, and so is the
 * image inside the expand-activities button of any item that has an action view. tintMenu walks
 * the items in order and calls the two private helpers per item; icon tinting is skipped for items
 * whose numeric shortcut is '-'.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

/**
 * Tints the menu icons
 */

public class MenuIconTinter {
    /**
     * Covers only the top-level items returned by menu.getItem; items inside submenus are not
     * visited.
     */
    public static void tintMenu(Menu menu, int color) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);

            // An item whose numeric shortcut is '-' keeps its icon colour, but its action view is
            // still tinted below.
            if (item.getNumericShortcut() != '-') {
                tintIcon(color, item);
            }

            tintActionView(color, item);
        }
    }

    private static void tintIcon(int color, MenuItem item) {
        Drawable drawable = item.getIcon();
        if (drawable != null) {
            // Mutating first gives this drawable its own state, so the colour filter does not
            // spread to other users of the same icon resource.
            drawable.mutate();
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            item.setIcon(drawable);
        }
    }

    private static void tintActionView(int color, MenuItem item) {
        // Items without an action view have nothing further to tint.
        if (item.getActionView() == null) return;

        View expand = item.getActionView().findViewById(R.id.expand_activities_button);
        if (expand != null) {
            ImageView image = (ImageView) expand.findViewById(R.id.image);
            if (image != null) {
                Drawable drawable = image.getDrawable();
                // The drawable is wrapped and mutated before setTint so the tint works on older
                // platform versions and stays local to this image.
                Drawable wrapped = DrawableCompat.wrap(drawable);
                wrapped.mutate();
                DrawableCompat.setTint(wrapped, color);
                image.setImageDrawable(wrapped);
            }
        }
    }
}
