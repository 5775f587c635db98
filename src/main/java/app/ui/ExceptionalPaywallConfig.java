/*
 * Swaps the standard paywall's three SKU slots for the exceptional-price three-month, six-month
 * and one-year products.
 */
package app.ui;

import android.content.Context;

/**
 * The paywall with the exceptional-price SKUs, offered where the SIM or profile country is one of
 * CountryCodes.
 */
public class ExceptionalPaywallConfig extends StandardPaywallConfig {

    public ExceptionalPaywallConfig(Context context) {
        super(context);
    }

    /**
     * Each slot's SKU and subscription length come from the same SkuType, so this slot pairs with
     * getSubscriptionLength1.
     */
    @Override
    public String getSku1() {
        return SkuType.THREE_MONTHS_EXCEPTIONAL.getSku();
    }

    @Override
    public String getSku2() {
        return SkuType.SIX_MONTHS_EXCEPTIONAL.getSku();
    }

    @Override
    public String getSku3() {
        return SkuType.ONE_YEAR_EXCEPTIONAL.getSku();
    }

    @Override
    public int getSubscriptionLength1() {
        return SkuType.THREE_MONTHS_EXCEPTIONAL.getDuration();
    }

    @Override
    public int getSubscriptionLength2() {
        return SkuType.SIX_MONTHS_EXCEPTIONAL.getDuration();
    }

    @Override
    public int getSubscriptionLength3() {
        return SkuType.ONE_YEAR_EXCEPTIONAL.getDuration();
    }
}
