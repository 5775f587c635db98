package app.ui;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One section of the premium catalogue: the apps it belongs to and the benefits it lists, ordered
 * by sortOrder. current marks the section of this app.
 */
public class GoldSection implements Comparable<GoldSection> {
    public final String key;
    public final String displayName;
    public final int sortOrder;
    public final List<GoldSectionItem> items = new ArrayList<>();
    public final List<GoldBenefit> benefits = new ArrayList<>();
    public boolean current;
    public String title;

    public GoldSection(String key, String displayName, int sortOrder, Context context) {
        this.key = key;
        this.displayName = displayName;
        this.sortOrder = sortOrder;
    }

    /** Orders the apps by launch priority and fixes the title shown for the section. */
    public void prepare() {
        Collections.sort(items);
        title = displayName;
    }

    @Override
    public int compareTo(GoldSection other) {
        return Integer.compare(sortOrder, other.sortOrder);
    }

    public static class GoldSectionItem implements Comparable<GoldSectionItem> {
        public final String packageName;
        public final int launchPriority;
        public final boolean openInMarket;

        public GoldSectionItem(String packageName, int launchPriority, boolean openInMarket) {
            this.packageName = packageName;
            this.launchPriority = launchPriority;
            this.openInMarket = openInMarket;
        }

        @Override
        public int compareTo(GoldSectionItem other) {
            return Integer.compare(launchPriority, other.launchPriority);
        }
    }
}
