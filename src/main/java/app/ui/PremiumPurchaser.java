/*
 * Starts premium purchases and handles their results. Each purchase attempt is tracked first and
 * then checked in order. Without the Play Store, the premium website opens. A host activity that
 * is not a PurchaseHost, or an empty sku, shows an error dialog. An already owned sku shows an
 * ownership message. Otherwise, the host's billing helper launches the purchase flow.
 * handlePurchaseResult takes the result intent, reports new or updated purchases and starts
 * GoldPurchaseService.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.dradatro.android.gold.service.GoldPurchaseService;

import java.text.NumberFormat;
import java.util.Locale;

public class PremiumPurchaser {
    public static boolean startPurchase(Activity context, String sku, int months, DialogInterface.OnDismissListener dismissListener) {
        // Plain entry point; the purchase is tracked as made without a discount.
        return startPurchaseWithFlag(context, sku, months, dismissListener, false);
    }

    public static boolean startPurchaseWithFlag(Activity context, String sku, int months, DialogInterface.OnDismissListener dismissListener, boolean purchasedWithDiscount) {
        // Tracking runs before any check, so attempts that end in an error dialog or in the
        // website are recorded too.
        trackPurchase(context, sku, months, purchasedWithDiscount);
        AdjustTracker.getInstance().trackPurchaseAttempt();
        if (!PurchaseUtils.isPlayStoreInstalled(context)) {
            PurchaseUtils.openPremiumWebsite(context);
        } else if (!(context instanceof PurchaseHost)) {
            LogFacade.e("PremiumPurchase", "Activity given for purchase-attempt is no instance of BillingProvider");
            showErrorDialog(context, R.string.gold_error_purchase_failed_title, R.string.gold_error_purchase_failed_message, dismissListener);
        } else if (TextUtils.isEmpty(sku)) {
            showErrorDialog(context, R.string.gold_error_no_network_title, R.string.gold_error_no_network_message, dismissListener);
        } else {
            Long userId = UserPreferences.getInstance().userId.get();
            // When no purchase token is stored for the sku, a new purchase flow is started.
            if (TextUtils.isEmpty(PurchaseStore.getInstance(context).getPurchaseToken(sku))) {
                BillingHelper purchaseHandler = ((PurchaseHost) context).getPurchaseHandler();
                if (purchaseHandler != null) {
                    // The user id string is handed to the flow. The method returns true only when
                    // the flow launched; a null purchase handler falls through to false without
                    // any dialog.
                    if (!purchaseHandler.launchPurchaseFlow(context, sku, userId.toString(), true)) {
                        showErrorDialog(context, R.string.gold_error_purchase_failed_title, R.string.gold_error_purchase_failed_message, dismissListener);
                    } else {
                        return true;
                    }
                }
            } else {
                // The sku is already owned; the developer payload holds the id of the buying user
                String developerPayload = PurchaseStore.getInstance(context).getDeveloperPayload(sku);
                // An empty payload, or one equal to the current user id, counts as bought by this
                // user; a different id shows the other-user message.
                if (TextUtils.isEmpty(developerPayload) || Long.parseLong(developerPayload) == userId.longValue()) {
                    showErrorDialog(context, R.string.gold_error_already_purchased_title, R.string.gold_error_already_purchased_message, dismissListener);
                } else {
                    showErrorDialog(context, R.string.gold_error_already_purchased_other_user_title, R.string.gold_error_already_purchased_other_user_message, dismissListener);
                }
            }
        }
        // Every path other than a launched flow returns false.
        return false;
    }

    public static void showErrorDialog(Context context, int titleResId, int messageResId, DialogInterface.OnDismissListener dismissListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(titleResId);
        builder.setMessage(messageResId);
        // The OK button has no listener of its own, so it only closes the dialog, which then fires
        // the optional dismiss listener.
        builder.setPositiveButton(R.string.okay, null);
        if (dismissListener != null) {
            builder.setOnDismissListener(dismissListener);
        }
        builder.show();
    }

    public static void handlePurchaseResult(Activity activity, Intent intent) {
        // Does nothing for a missing or finishing activity, an intent without an sku, an empty or
        // unknown sku, or an sku that is already verified.
        if (activity != null && !activity.isFinishing()) {
            if (intent.hasExtra("sku")) {
                String sku = intent.getStringExtra("sku");
                if (!TextUtils.isEmpty(sku) && PremiumCache.getInstance(activity).isKnownSku(sku)) {
                    if (PurchaseStore.getInstance(activity).isVerified(sku)) {
                        return;
                    }
                    // Only new or updated purchases are reported, with the order id and the
                    // recorded purchase source; the service is started in either case.
                    boolean isUpdateFlow = intent.getBooleanExtra("updatePurchase", false) || intent.getBooleanExtra("newPurchase", false);
                    if (isUpdateFlow) {
                        String orderId = intent.getStringExtra("orderId");
                        String purchaseSource = PurchaseAnalytics.getInstance().getPurchaseSource();
                        UserManager.getInstance().getPurchaseReporter().reportPurchase(sku, orderId, purchaseSource);
                    }
                    activity.startService(new Intent(activity, GoldPurchaseService.class));
                }
            }
        }
    }

    private static void trackPurchase(Activity activity, String sku, int months, boolean purchasedWithDiscount) {
        // Builds labels such as 12m or 12m_discount.
        String skuDuration = months + "m" + (purchasedWithDiscount ? "_discount" : "");
        String skuId = PurchaseUtils.stripPackagePrefix(activity, sku);
        String currency = PurchaseStore.getInstance(activity).getPriceCurrency(sku);
        NumberFormat formatter = NumberFormat.getInstance(Locale.getDefault());
        formatter.setMaximumFractionDigits(2);
        formatter.setMinimumFractionDigits(2);
        // Converts micros to currency units with exactly two fraction digits in the default
        // locale. For example, 59,990,000 becomes 59.99, or 59,99 where the comma is the decimal
        // separator.
        String priceString = formatter.format(PurchaseStore.getInstance(activity).getPriceMicros(sku) / 1000000.0f);
        PurchaseEvent event = new PurchaseEvent(skuId, skuDuration, currency, priceString);
        TrackingManager.INSTANCE.sendEvent(event);
    }
}
