/*
 * Fills the paywall's three subscription buttons from the standard SkuType entries, with no bullet
 * items and button 1 shown. Subclasses can change only the special offer text.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.content.Context;

import java.util.Collections;
import java.util.List;

/**
 * The paywall with the standard-price SKUs: 3 months, 6 months and one year, the year promoted.
 */
public class StandardPaywallConfig implements PaywallModel {
    private final Context context;

    public StandardPaywallConfig(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Hook behind getSpecialOffer, which is final; null here gives no offer text.
     */
    protected String getSpecialOfferText() {
        return null;
    }

    @Override
    public final String getSpecialOffer() {
        return getSpecialOfferText();
    }

    @Override
    public int getPaywallTeaserStringRes() {
        return R.string.paywall_trial_teaser;
    }

    @Override
    public List<BulletListItem> getBulletListItems() {
        return Collections.emptyList();
    }

    @Override
    public boolean showButton1() {
        return true;
    }

    @Override
    public String getSku1() {
        return SkuType.THREE_MONTHS_STANDARD.getSku();
    }

    @Override
    public String getSku2() {
        return SkuType.SIX_MONTHS_STANDARD.getSku();
    }

    @Override
    public String getSku3() {
        return SkuType.ONE_YEAR_STANDARD.getSku();
    }

    @Override
    public int getSubscriptionLength1() {
        return SkuType.THREE_MONTHS_STANDARD.getDuration();
    }

    @Override
    public int getSubscriptionLength2() {
        return SkuType.SIX_MONTHS_STANDARD.getDuration();
    }

    @Override
    public int getSubscriptionLength3() {
        return SkuType.ONE_YEAR_STANDARD.getDuration();
    }

    @Override
    public CharSequence getPromotedButtonText() {
        // The third subscription's duration is passed twice. It is once the quantity that picks
        // the plural form and once the number formatted into it, so a duration of 12 selects the
        // form for 12 and shows 12.
        return context.getResources().getQuantityString(R.plurals.purchase_x_month, getSubscriptionLength3(), getSubscriptionLength3());
    }
}
