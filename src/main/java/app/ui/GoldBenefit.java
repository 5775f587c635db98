package app.ui;

import android.content.Context;

import java.util.List;

/**
 * One premium benefit of a section; regions (lower case) limit the countries it is shown in, null
 * shows it everywhere.
 */
public class GoldBenefit implements Comparable<GoldBenefit> {
    public final String key;
    public final String sectionKey;
    public final int sortOrder;
    public final List<String> regions;
    public final String title;
    public final String description;

    public GoldBenefit(String key, String sectionKey, int sortOrder, List<String> regions, Context context) {
        this.key = key;
        this.sectionKey = sectionKey;
        this.sortOrder = sortOrder;
        this.regions = regions;
        this.title = PurchaseUtils.getTitleString(PurchaseUtils.premiumKeyFor(sectionKey, key), context);
        this.description = PurchaseUtils.getDescriptionString(PurchaseUtils.premiumKeyFor(sectionKey, key), context);
    }

    @Override
    public int compareTo(GoldBenefit other) {
        return Integer.compare(sortOrder, other.sortOrder);
    }
}
