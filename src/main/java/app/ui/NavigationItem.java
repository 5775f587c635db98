/*
 * One bottom bar tab. Its title is given as text or a string resource, its icon as a drawable or a
 * drawable resource, and it also carries an id and style flags. Equality and hashing use only the
 * id, so lookups such as NavigationConfig's default check match items by id. An item with a null
 * id equals nothing, not even itself. Builder has no setters for the drawable or style flags, so
 * built items carry null and 0 there, and NavigationBottomBar then falls back to iconResId.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

public class NavigationItem {

    // FIELDS

    private final String id;
    private final String title;
    private final int titleResId;
    private final int iconResId;
    private final int styleFlags;
    private final Drawable iconDrawable;

    // CONSTRUCTORS

    NavigationItem(final String id, final String title, @StringRes final int titleResId, @DrawableRes final int iconResId, final Drawable iconDrawable, final int styleFlags) {
        this.id = id;
        this.title = title;
        this.titleResId = titleResId;
        this.iconResId = iconResId;
        this.styleFlags = styleFlags;
        this.iconDrawable = iconDrawable;
    }

    // PUBLIC METHODS

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @StringRes
    public int getTitleResId() {
        return titleResId;
    }

    @DrawableRes
    public int getIconResId() {
        return iconResId;
    }

    public Drawable getIconDrawable() {
        return iconDrawable;
    }

    @Override
    public boolean equals(final Object otherItem) {
        // Two items with id "home" are equal even if their titles or icons differ.
        return otherItem instanceof NavigationItem && id != null && id.equals(((NavigationItem) otherItem).getId());
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, which stays consistent with equals since such an item matches
        // nothing.
        return id != null ? id.hashCode() : 0;
    }

    // INNER CLASSES

    public static class Builder {

        // FIELDS

        private String id;
        private String title;
        private int titleResId;
        private int iconResId;
        private int styleFlags;
        private Drawable iconDrawable;

        // PUBLIC METHODS

        public Builder setId(final String id) {
            this.id = id;
            return this;
        }

        public Builder setTitle(final String title) {
            this.title = title;
            return this;
        }

        public Builder setTitleResId(@StringRes final int titleResId) {
            this.titleResId = titleResId;
            return this;
        }

        public Builder setIconResId(@DrawableRes final int iconResId) {
            this.iconResId = iconResId;
            return this;
        }

        public NavigationItem build() {
            // A title resource of 0 counts as unset. With title null and titleResId 0 the build
            // throws, while title "Home" with resource 0 passes. The id is not checked here.
            if (this.title == null && this.titleResId == 0) {
                throw new IllegalArgumentException("no title for navigationItem");
            }

            return new NavigationItem(id, title, titleResId, iconResId, iconDrawable, styleFlags);
        }
    }

}
