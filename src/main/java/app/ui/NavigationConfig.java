/*
 * Holds the bottom navigation setup: the item list, the item shown first and the title mode,
 * assembled through Builder. The private constructor throws IllegalArgumentException if the list
 * holds a null or lacks the default item. Membership uses NavigationItem.equals, which compares
 * ids only.
 */
package app.ui;

import android.support.annotation.NonNull;

import java.util.List;

public class NavigationConfig {

    public enum TitleState {
        SHOW_WHEN_ACTIVE,
        ALWAYS_SHOW
    }

    public static class Builder {
        private NavigationItem defaultItem;
        private List<NavigationItem> items;
        /**
         * Builder defaults to SHOW_WHEN_ACTIVE unless setTitleState is called.
         */
        private TitleState titleState = TitleState.SHOW_WHEN_ACTIVE;

        public Builder(@NonNull NavigationItem defaultItem, @NonNull List<NavigationItem> items) {
            this.defaultItem = defaultItem;
            this.items = items;
        }

        public Builder setTitleState(TitleState titleState) {
            this.titleState = titleState;
            return this;
        }

        public NavigationConfig build() {
            return new NavigationConfig(defaultItem, items, titleState);
        }
    }

    private final NavigationItem defaultItem;
    private final List<NavigationItem> items;
    private final TitleState titleState;

    private NavigationConfig(@NonNull NavigationItem defaultItem,
                             @NonNull List<NavigationItem> items,
                             @NonNull TitleState titleState) {
        this.defaultItem = defaultItem;

        this.items = items;
        this.titleState = titleState;

        // The null check runs first, so a list with a null fails with that message rather than a
        // later one.
        if (items.contains(null)) {
            throw new IllegalArgumentException("navigationItems must not contain null items");
        }

        // A default with id "home" passes if any listed item has id "home", even a different
        // object. A default with a null id never passes, because equals rejects null ids.
        if (!items.contains(defaultItem)) {
            throw new IllegalArgumentException("defaultNavigation must be part of the navigationItems");
        }
    }

    public NavigationItem getDefaultItem() {
        return defaultItem;
    }

    public List<NavigationItem> getItems() {
        return items;
    }

    public TitleState getTitleState() {
        return titleState;
    }
}
