/*
 * Turns a store sku into the texts one paywall button shows: a duration line from a plural
 * resource and a price text giving the cost per week. createPriceInfo reads the price string,
 * micros and currency from PurchaseStore. formatPrice renders micros with the currency's usual
 * number of fraction digits.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.content.Context;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public class PriceTexts {
    // Weeks in 6, 1 and 12 months of 30 days
    public static float halfYearWeeksFactor = 25.714285f;
    public static float monthlyWeeksFactor = 4.285714f;
    public static float yearlyWeeksFactor = 51.42857f;
    private int selectedId;
    /**
     * When set, an offline device gets duration-only infos without reading the store.
     */
    final boolean requiresPremium;
    private final boolean showUnit;

    public class PriceInfo {
        public String durationText;
        public float priceValue;
        public String priceText;
    }

    public PriceTexts(boolean requiresPremium, boolean showUnit) {
        this.requiresPremium = requiresPremium;
        this.showUnit = showUnit;
    }

    @VisibleForTesting
    public static String formatPrice(float priceMicros, String currencyCode) {
        int i = 0;
        NumberFormat format = NumberFormat.getInstance(Locale.getDefault());
        try {
            // An invalid or null code is caught and leaves zero fraction digits, so the price is
            // rounded to a whole number.
            i = Currency.getInstance(currencyCode).getDefaultFractionDigits();
        } catch (Exception e) {
            LogFacade.e("PriceTextsHelper", "Cannot format currency which is not in the ISO-4217", e);
        }
        format.setMinimumFractionDigits(i);
        format.setMaximumFractionDigits(i);
        return format.format(priceMicros / 1000000.0f);
    }

    private static String formatPricePerWeek(Context context, float priceMicros, String currencyCode) {
        String formattedPrice = formatPrice(priceMicros, currencyCode);
        if (!TextUtils.isEmpty(currencyCode)) {
            formattedPrice = Currency.getInstance(currencyCode).getSymbol() + formattedPrice;
        } else {
            // Without a currency code, the price is replaced by a dash.
            formattedPrice = "-";
        }
        return context.getString(R.string.gold_purchase_price_per_week, formattedPrice);
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    public PriceInfo createPriceInfo(String sku, int months, Context context) {
        // The month count both picks the plural form and fills the placeholder.
        String durationText = context.getResources().getQuantityString(R.plurals.purchase_x_month, months, months);
        PriceInfo priceInfo = new PriceInfo();
        priceInfo.durationText = durationText;
        // An empty sku, or an offline device with the flag set, returns with priceValue 0 and
        // priceText null; PaywallButtonsView treats a price of 0 as no discount.
        if (TextUtils.isEmpty(sku) || (!NetworkUtils.isNetworkAvailable(context) && this.requiresPremium)) {
            return priceInfo;
        }
        PurchaseStore store = PurchaseStore.getInstance(context);
        String skuOriginalPrice = store.getPrice(sku);
        priceInfo.priceValue = store.getPriceMicros(sku);
        String currency = store.getPriceCurrency(sku);
        // Without a store price string or without a network, the price text falls back to the
        // duration text.
        if (TextUtils.isEmpty(skuOriginalPrice) || !NetworkUtils.isNetworkAvailable(context)) {
            priceInfo.priceText = durationText;
        } else {
            // Divides by months × 30 / 7 weeks. For example, 59,990,000 micros for 12 months over
            // about 51.43 weeks gives about 1,166,000 micros, shown as 1.17 with the currency
            // symbol for a two-digit currency.
            priceInfo.priceText = formatPricePerWeek(context, priceInfo.priceValue / (months * 30.0f / 7.0f), currency);
            if (this.showUnit) {
                // With units on, the store's own price string is appended to the duration line.
                priceInfo.durationText = priceInfo.durationText + " " + skuOriginalPrice;
            }
        }
        return priceInfo;
    }
}
