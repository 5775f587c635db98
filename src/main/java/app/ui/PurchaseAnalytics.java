/*
 * Purchase and conversion tracking on top of CommonTracker, exposed as a lazily created singleton.
 * The conversion methods send timing hits with a zero duration, and only once ensureGoogleTracker
 * reports that the Google tracker is ready. Both purchase trackEvent overloads call the parent
 * version first and then logPurchase. logPurchase shows a debug toast, logs, and sends a Google
 * Analytics ecommerce transaction with one item. When Apptimize is enabled in
 * ProjectConfiguration, it also fires purchase events chosen by product id and by the number of
 * days since first use.
 */
package app.ui;

import android.content.Context;

import com.google.android.gms.analytics.HitBuilders;
import com.dradatro.android.common.ProjectConfiguration;

import java.util.Map;

/**
 * Centralized operations for instrumenting purchases and conversions.
 */
public class PurchaseAnalytics extends CommonTracker {
    private static final String TAG = PurchaseAnalytics.class.getSimpleName();

    /**
     * Stays null until the first getInstance call; the private constructor leaves getInstance as
     * the only way to obtain the instance.
     */
    private static volatile PurchaseAnalytics instance = null;

    private PurchaseAnalytics() {
    }

    public static PurchaseAnalytics getInstance() {
        if (instance == null) {
            instance = new PurchaseAnalytics();
        }
        return instance;
    }

    /**
     * Tracks a conversion on the Gold page.
     */
    public void trackGoldPageConversion(final Context context, final String category, final String label) {
        boolean success = ensureGoogleTracker(context);

        if (success) {
            // The duration is 0L, so only the hit name, category and label tell these hits apart.
            trackTiming(context, "inapp_gold_page_conversion", category, label, 0L);
        }
    }

    /**
     * Tracks what triggered a Gold conversion, together with the user's premium state.
     */
    public void trackGoldConversionTrigger(final Context context, final String barrier) {
        boolean success = ensureGoogleTracker(context);

        if (success) {
            Long time = 0L;

            final String userType;

            // The premium flag is read at the moment of tracking and sent as the label "yes" or
            // "no".
            if (PremiumState.getInstance().isPremium()) {
                userType = "yes";
            } else {
                userType = "no";
            }
            trackTiming(context, "inapp_gold_conversion_trigger", barrier, userType, time);
        }
    }

    @Override
    public void trackEvent(final Context context, final String currency, final double price,
                           final String productId, final String purchaseToken, final String transactionId) {
        super.trackEvent(context, currency, price, productId, purchaseToken, transactionId);
        // logPurchase receives the purchase token as its transactionId argument, so for this
        // overload the Google Analytics transaction id is the token, and the transactionId
        // argument reaches only the parent call.
        logPurchase(context, currency, price, productId, purchaseToken);
    }

    @Override
    public void trackEvent(final Context context, final String currencyCode, final double price, final String productId, final String transactionId) {
        super.trackEvent(context, currencyCode, price, productId, transactionId);
        logPurchase(context, currencyCode, price, productId, transactionId);
    }

    public void logPurchase(final Context context, final String currencyCode, final double price, final String productId, final String transactionId) {
        // Product name and sku are both derived from the same productId by PurchaseUtils helpers
        // that take the context.
        final String productName = PurchaseUtils.stripPackagePrefix(context, productId);
        final String sku = PurchaseUtils.buildAnalyticsName(context, productId);
        final String category = "iap.android";

        String message = "purchase" + ": currencyCode: " + currencyCode + " price: " + price + " sku: " + sku + " productName: " +
                productName + " category: " + category + " transactionId: " + transactionId;
        // The toast and debug log are called even when context is null; only the Google Analytics
        // hits below depend on a non-null context.
        showDebugToast(context, message);
        LogFacade.debug(TAG, message);

        if (context != null) {
            boolean success = ensureGoogleTracker(context);

            if (success) {
                // The transaction and the item share transactionId, which is how Google Analytics
                // ecommerce links an item to its transaction. Revenue equals the single item's
                // price because quantity is 1 and tax and shipping are 0; a price of 4.99 gives
                // revenue 4.99.
                Map<String, String> transaction = new HitBuilders.TransactionBuilder()
                        .setTransactionId(transactionId)
                        .setAffiliation(category)
                        .setRevenue(1.0 * price)
                        .setTax(0)
                        .setShipping(0)
                        .setCurrencyCode(currencyCode)
                        .build();
                Map<String, String> item = new HitBuilders.ItemBuilder()
                        .setTransactionId(transactionId)
                        .setName(productName)
                        .setSku(sku)
                        .setCategory(category)
                        .setPrice(price)
                        .setQuantity(1)
                        .setCurrencyCode(currencyCode)
                        .build();

                // The transaction hit is sent before its item hit.
                googleTracker.send(transaction);
                googleTracker.send(item);
            }
        }

        if (ProjectConfiguration.getInstance().isApptimizeEnabled()) {
            // The day count chooses the event set: 0 uses the base set, 1 adds _ex0 events, and 2
            // or more adds both _ex0 and _ex1 events. A negative count sends none of these sets.
            final int daysUsed = CommonUtils.getDaysSinceFirstUse();

            if (daysUsed == 0) {
                trackPurchaseBase(productId);
            } else if (daysUsed == 1) {
                // Variant 1
                trackPurchaseVariant1(productId);
            } else if (daysUsed >= 2) {
                // Variant 2
                trackPurchaseVariant2(productId);
            }

            // Checked whatever the day count is, so a matching product sends this event in
            // addition to any day-based ones.
            if (PurchaseUtils.isRtptProduct(productId)) {
                ApptimizeUtil.getInstance().track("premium_trial_started_any");
            }
        }
    }

    /**
     * Tracks a premium conversion click.
     */
    public void trackPremiumConversionClick(final Context context, final String category, final String action) {
        boolean success = ensureGoogleTracker(context);

        if (success) {
            Long time = 0L;

            trackTiming(context, "inapp_premium_conversion_click", category, action, time);
        }
    }

    /**
     * Product id substrings are tested in order, so an id containing both _1month and _1year
     * counts as 1m. Among 1-year ids, _rtpt4 is checked before _rtpt6 and _rtpt7, and only one of
     * the three 12m subtypes is sent, plus premium_purchased_12m. premium_purchased_any is sent
     * for every product, matched or not.
     */
    private void trackPurchaseBase(final String productId) {
        //Base
        if (productId.contains("_1month")) {
            ApptimizeUtil.getInstance().track("premium_purchased_1m");
        } else if (productId.contains("_1year")) {
            if (productId.contains("_rtpt4")) {
                ApptimizeUtil.getInstance().track("premium_purchased_12m_offer");
            } else if (productId.contains("_rtpt6") || productId.contains("_rtpt7")) {
                ApptimizeUtil.getInstance().track("premium_purchased_12m_ft");
            } else {
                ApptimizeUtil.getInstance().track("premium_purchased_12m_regular");
            }
            ApptimizeUtil.getInstance().track("premium_purchased_12m");
        } else if (productId.contains("_6months")) {
            ApptimizeUtil.getInstance().track("premium_purchased_6m");
        } else if (productId.contains("_3months")) {
            ApptimizeUtil.getInstance().track("premium_purchased_3m");
        }
        ApptimizeUtil.getInstance().track("premium_purchased_any");
    }

    /**
     * Unlike the base set, only 1-month and 1-year ids get duration events here; a 6-month or
     * 3-month id sends just the two any events. For example, a _1year id containing _rtpt7 sends
     * 12m_ft, 12m, 12m_ex0, any and any_ex0.
     */
    private void trackPurchaseVariant1(final String productId) {
        if (productId.contains("_1month")) {
            ApptimizeUtil.getInstance().track("premium_purchased_1m");
            ApptimizeUtil.getInstance().track("premium_purchased_1m_ex0");
        } else if (productId.contains("_1year")) {
            if (productId.contains("_rtpt4")) {
                ApptimizeUtil.getInstance().track("premium_purchased_12m_offer");
            } else if (productId.contains("_rtpt6") || productId.contains("_rtpt7")) {
                ApptimizeUtil.getInstance().track("premium_purchased_12m_ft");
            } else {
                ApptimizeUtil.getInstance().track("premium_purchased_12m_regular");
            }
            ApptimizeUtil.getInstance().track("premium_purchased_12m");
            ApptimizeUtil.getInstance().track("premium_purchased_12m_ex0");
        }
        ApptimizeUtil.getInstance().track("premium_purchased_any");
        ApptimizeUtil.getInstance().track("premium_purchased_any_ex0");
    }

    /**
     * Uses the same matching as the day-1 set and adds the _ex1 events. The three any events are
     * sent in reverse order, with any_ex1 first.
     */
    private void trackPurchaseVariant2(final String productId) {
        if (productId.contains("_1month")) {
            ApptimizeUtil.getInstance().track("premium_purchased_1m");
            ApptimizeUtil.getInstance().track("premium_purchased_1m_ex0");
            ApptimizeUtil.getInstance().track("premium_purchased_1m_ex1");
        } else if (productId.contains("_1year")) {
            if (productId.contains("_rtpt4")) {
                ApptimizeUtil.getInstance().track("premium_purchased_12m_offer");
            } else if (productId.contains("_rtpt6") || productId.contains("_rtpt7")) {
                ApptimizeUtil.getInstance().track("premium_purchased_12m_ft");
            } else {
                ApptimizeUtil.getInstance().track("premium_purchased_12m_regular");
            }
            ApptimizeUtil.getInstance().track("premium_purchased_12m");
            ApptimizeUtil.getInstance().track("premium_purchased_12m_ex0");
            ApptimizeUtil.getInstance().track("premium_purchased_12m_ex1");
        }
        ApptimizeUtil.getInstance().track("premium_purchased_any_ex1");
        ApptimizeUtil.getInstance().track("premium_purchased_any_ex0");
        ApptimizeUtil.getInstance().track("premium_purchased_any");
    }

    /**
     * Tracks one step of the premium screens (e.g. "gold_purchase_successful") as a premium event.
     */
    public void logEvent(final Context context, final String eventName) {
        // Delegates to a CommonTracker trackEvent overload, with "premium" as the category, the
        // event name next, and null as the last argument.
        trackEvent(context, "premium", eventName, null);
    }

    /**
     * What led the user to the purchase: the trigger of the current premium screen session.
     */
    public String getPurchaseSource() {
        // Reads the trigger from PremiumState's current session state at call time, so the value
        // follows later changes to that state.
        return PremiumState.getInstance().getSessionState().trigger.get();
    }
}
