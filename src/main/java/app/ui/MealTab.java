/*
 * Defines the navigation tabs, each with a position, title resource, icon resource and a string id
 * derived from its constant name. A static map, built once when the class loads, finds tabs by
 * that id and rejects two tabs sharing one. toNavigationItem builds a navigation item from a tab's
 * id, title and icon. DIARY is the default tab.
 */
package app.ui;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import java.util.HashMap;

public enum MealTab {
    NEWS_FEED(0, com.dradatro.android.balance.lite.R.string.navigation_tab_news_feed,
            com.dradatro.android.balance.lite.R.drawable.ic_tab_newsfeed),
    DIARY(1, com.dradatro.android.balance.lite.R.string.navigation_tab_diary,
            com.dradatro.android.balance.lite.R.drawable.ic_tab_diary),
    TRACK(2, com.dradatro.android.balance.lite.R.string.empty_string,
            com.dradatro.android.balance.lite.R.drawable.ic_plus),
    PLAN(3, com.dradatro.android.balance.lite.R.string.navigation_tab_plan,
            com.dradatro.android.balance.lite.R.drawable.ic_tab_plan),
    /**
     * The profile icon is chosen from the user preferences only once, when the enum is first
     * loaded, so a later change to that preference does not change the icon.
     */
    PROFILE(4, com.dradatro.android.balance.lite.R.string.navigation_tab_profile,
            UserPreferences.getInstance().isMale() ? com.dradatro.android.balance.lite.R.drawable.ic_tab_profile_male
            : com.dradatro.android.balance.lite.R.drawable.ic_tab_profile_female);

    private static final HashMap<String, MealTab> BY_ID = new HashMap<>(values().length);
    private final String id = StringUtil.toId(name());
    private final int position;
    private final int titleRes;
    private final int iconRes;
    
    static {
        for (MealTab tab : values()) {
            // put returns the previous mapping, so a non-null result means two constants produced
            // the same id. Throwing here makes loading the enum fail.
            if (BY_ID.put(tab.id, tab) != null) {
                throw new IllegalArgumentException("duplicate id: " + tab.id);
            }
        }
    }
    
    MealTab(int position, @StringRes int titleRes, @DrawableRes int iconRes) {
        this.position = position;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }
    
    public static MealTab getDefault() {
        return DIARY;
    }
    
    public static MealTab fromId(@org.jetbrains.annotations.NotNull()
    String id) {
        // Returns null for an id that matches no tab.
        return BY_ID.get(id);
    }
    
    @org.jetbrains.annotations.NotNull()
    public String getId() {
        return id;
    }
    
    @org.jetbrains.annotations.NotNull()
    public NavigationItem toNavigationItem() {
        return new NavigationItem.Builder().setId(id).setTitleResId(titleRes).setIconResId(iconRes).build();
    }
    
    public int getPosition() {
        return position;
    }
    
    public int getTitleRes() {
        return titleRes;
    }
}
