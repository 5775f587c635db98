/*
 * Describes one navigation-drawer entry and renders it as a list row. getView inflates or reuses a
 * row and hands every display field to the nested holder, whose bind sets the text, icon, badges
 * and colors. The state-returning methods expose the item's id, title resource, fragment class and
 * toolbar/status-bar flags to the drawer activity, which matches items by getPriority. An item
 * either supplies a fragment through createFragment or, through isAvailableFor, launches an
 * intent, an activity class or a URL instead.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class BasicDrawerItem implements DrawerItem {
    private Bundle args;
    /**
     * A value of 0 means no custom background; any other value overrides the selected and normal
     * styling in bind.
     */
    protected int backgroundRes;
    protected String countText;
    /**
     * Returned by getPriority; the drawer activity compares it against its selected, saved and
     * requested item ids to locate this item.
     */
    private int id;
    protected int titleTextRes;
    protected boolean unreadDotVisible;
    protected int iconRes;
    protected boolean goProVisible = false;
    protected String newBadgeText;
    private Intent intent;
    private String url;
    private Class activityClass;
    private String fragmentClassName;
    protected boolean isVisible = true;

    // these flags tell the drawer activity how the toolbar and status bar are displayed for this drawer item
    private boolean contentBehindToolbar; // whether the content appears behind the toolbar or not
    private boolean contentBehindStatusBar = false;
    private boolean toolbarTransparent = false;

    /**
     * Returned by getSortOrder, which the drawer activity passes to setActionBarTitle; 0 makes the
     * action bar show the logo instead of a title.
     */
    private int titleRes;

    /**
     * When non-null, this drawable is shown in place of iconRes.
     */
    private Drawable icon;

    protected BasicDrawerItem() {}

    @Override
	public View getView(Context context, int position, View convertView, ViewGroup parent, DrawerAdapter selectedAdapter) {
        // Hidden items still occupy a list position but render as an empty View with no tag, so a
        // later reuse of that view falls through to inflation below.
        if (!isVisible) {
            return new View(parent.getContext());
        }

        DrawerItemHolder holder;

        boolean selected = false;
        if (selectedAdapter != null) {
            selected = selectedAdapter.getSelectedPosition() == position;
        }

        // Rows without a holder tag, including the blank views returned for hidden items, are
        // inflated fresh; the holder constructor stores itself as the tag so the next reuse takes
        // the else branch.
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_drawer, parent, false);
            holder = new DrawerItemHolder(context, convertView);
        } else {
            holder = (DrawerItemHolder) convertView.getTag();
        }

        holder.bind(context, titleTextRes, iconRes, icon, selected, goProVisible, countText, backgroundRes, newBadgeText, unreadDotVisible);

        return convertView;
    }

    @Override
    public String getTitle() {
        return fragmentClassName;
    }

    @Override
    public int getPriority() {
        return id;
    }

    @Override
    public int getSortOrder() {
        return titleRes;
    }

    @Override
    public Fragment createFragment(Context context) {
        // Reflectively instantiates the class named by fragmentClassName with args as its
        // arguments, so that class must be a Fragment subclass with a public no-argument
        // constructor.
        return Fragment.instantiate(context, fragmentClassName, args);
    }

    @Override
    public boolean isAvailableFor(BaseActivity activity){
        // Checked in the order intent, activityClass, url, and only the first non-null one is
        // launched; true tells the caller to skip switching fragments. With all three null it
        // returns false and the item is shown as a fragment.
        if (intent != null) {
            activity.startActivity(intent);
            return true;
        }else if (activityClass != null) {
            activity.startActivity(new Intent(activity, activityClass));
            return true;
        } else if (url != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
            return true;
        }
        return false;
    }

    // these methods are used to "give feedback" to the drawer activity about this DrawerItem. Please also see the
    // fields declared above.
    public boolean isVisible() {
        return isVisible;
    }

    @Override
    public boolean isSelectable() {
        return this.contentBehindStatusBar;
    }

    /**
     * @return true if the drawer activity should show a transparent toolbar for this item
     */
    @Override
    public boolean isHighlighted() {
        return this.toolbarTransparent;
    }

    /**
     * @return true if the content of this item appears behind the toolbar
     */
    @Override
    public boolean hasBadge() {
        return this.contentBehindToolbar;
    }

    public static class DrawerItemHolder {
        public View container;
        public ImageView icon;
        public TextView title;
        public View goProView;
        public TextView countText;
        public TextView newBadge;
        public View unreadDot;

        public DrawerItemHolder(Context context, View parent) {
            container = parent.findViewById(R.id.list_item_drawer_container);
            // Layouts without a dedicated container view fall back to the row root, which then
            // receives the background changes.
            if (container == null) {
                container = parent;
            }
            icon = (ImageView) parent.findViewById(R.id.list_item_drawer_icon);
            title = (TextView) parent.findViewById(R.id.list_item_drawer_title);
            goProView = parent.findViewById(R.id.list_item_drawer_go_pro);
            countText = (TextView) parent.findViewById(R.id.list_item_drawer_count_text);
            newBadge = (TextView) parent.findViewById(R.id.list_item_drawer_new_badge);
            unreadDot = parent.findViewById(R.id.list_item_drawer_unread_dot);

            parent.setTag(this);
        }

        public void bind(Context context, int titleRes, int iconRes, final Drawable icon, boolean selected, boolean goProVisble, String countText, int backgroundRes, String newBadgeText, boolean unnreadDotVisible) {
            title.setText(titleRes);

            // A supplied drawable wins over the resource id.
            if (icon == null) {
                this.icon.setImageResource(iconRes);
            } else {
                this.icon.setImageDrawable(icon);
            }
            goProView.setVisibility(goProVisble ? View.VISIBLE : View.GONE);

            // A null badge text both hides the badge and clears its text.
            newBadge.setVisibility(newBadgeText != null ? View.VISIBLE : View.GONE);
            newBadge.setText(newBadgeText);

            this.countText.setText(countText);

            unreadDot.setVisibility(unnreadDotVisible ? View.VISIBLE : View.GONE);

            Resources resources = context.getResources();
            // A custom background takes precedence over selection: title and icon turn white even
            // when the row is selected. Otherwise the selected and normal branches set the
            // background, icon tint and text color; mutate() gives this row's drawable its own
            // state so the tint does not spread to other views sharing the same drawable.
            if (backgroundRes != 0) {
                container.setBackgroundResource(backgroundRes);
                title.setTextColor(resources.getColor(R.color.white));
                this.icon.getDrawable().mutate().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
            } else if (selected) {
                container.setBackgroundColor(resources.getColor(R.color.drawer_item_background_selected));
                this.icon.getDrawable().mutate().setColorFilter(resources.getColor(R.color.drawer_item_text_selected), PorterDuff.Mode.SRC_ATOP);
                title.setTextColor(resources.getColor(R.color.drawer_item_text_selected));
            } else {
                container.setBackgroundResource(0);
                this.icon.getDrawable().mutate().setColorFilter(resources.getColor(R.color.drawer_item_icon_color), PorterDuff.Mode.SRC_ATOP);
                title.setTextColor(resources.getColor(R.color.drawer_item_text_color));
            }
        }
    }
}
