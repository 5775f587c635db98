/*
 * Connects to the in-app billing client, records its purchases and prices in PurchaseStore, and
 * announces changes as local broadcasts. initialize builds the client and starts setup.
 * onSetupFinished then runs queryInventoryAsync, which opens setupLatch, and registers a
 * connectivity receiver. launchPurchaseFlow, onActivityResult and queryInventory each wait on
 * setupLatch before using the client, so they do nothing until it opens. Inventory results reach
 * onInventoryQueried and purchase results reach onPurchaseFinished; both return early once
 * onDestroy has cleared initialized. Request code 112 ties launchPurchaseFlow to onActivityResult.
 */
package app.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.ConditionVariable;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.github.jberkel.pay.me.IabException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Wrapper for Google Play in-app billing that reports purchase and price changes as local broadcasts.
 */
public class BillingHelper implements SetupListener, InventoryListener, PurchaseListener {
    /**
     * Either array may be null; every query and the merged sku list in onInventoryQueried skip a
     * null array.
     */
    private final String[] skus;
    private final String[] subsSkus;
    private final String publicKey;
    private final boolean debug;
    /**
     * When false, queryInventoryAsync only opens setupLatch and sends no query.
     */
    private boolean queryOnConnect;

    private Context context;
    /**
     * Cleared by onDestroy so that callbacks arriving afterwards return before touching context or
     * the store.
     */
    private volatile boolean initialized = false;
    /**
     * Opened only in queryInventoryAsync and closed in onDestroy; waiting callers use it to tell
     * whether setup has completed.
     */
    private volatile ConditionVariable setupLatch;
    private BillingClient billingClient;
    /**
     * Set once the connectivity receiver is registered, so onDestroy unregisters only a receiver
     * that was registered.
     */
    private boolean receiverRegistered = false;

    public BillingHelper(String[] skus, String[] subsSkus, String publicKey, boolean debug, boolean queryOnConnect) {
        this.skus = skus;
        this.subsSkus = subsSkus;
        this.publicKey = publicKey;
        this.debug = debug;
        setupLatch = new ConditionVariable(false);
        this.queryOnConnect = queryOnConnect;
    }

    /**
     * Returns true only if the launch did not throw and the client is still not disposed
     * afterwards; returns false when setup has not finished within 100 ms.
     */
    public boolean launchPurchaseFlow(Activity activity, String sku, String packageName, boolean activateImmediately) {
        if (setupLatch.block(100)) { // wait for setup to finish
            try {
                // A true activateImmediately selects the subscription item type, and false selects
                // the one-time in-app type.
                ItemType mItemType = activateImmediately ? ItemType.SUBS : ItemType.INAPP;
                // Request code 112 must match the check in onActivityResult, or the result is
                // never passed back to the client.
                billingClient.launchPurchaseFlow(activity, sku, mItemType, 112, this, packageName);

                return !billingClient.isDisposed();
            } catch (Exception ex) {
                if (debug) LogFacade.e("BillingHelper", "purchase", ex);
            }
        }
        return false;
    }

    public void initialize(Context context) {
        // Keeping the application context rather than the given one stops this helper from holding
        // on to an activity.
        this.context = context.getApplicationContext();
        initialized = true;
        if (debug) {
            billingClient = new BillingClient(context, new SignatureVerifier() {
                @Override
                public boolean verify(String signed_data, String signature) {
                    return true;
                }
            });
        } else {
            billingClient = new BillingClient(context, publicKey);
        }
        billingClient.enableDebugLogging(debug);
        // Setup reports back through onSetupFinished, and setupLatch stays closed until then.
        billingClient.startSetup(this);
    }

    public void onDestroy() {
        initialized = false;
        // Closing the latch makes later launch, result and synchronous query calls time out
        // instead of reaching the disposed client.
        setupLatch.close();
        if (billingClient != null) billingClient.dispose();
        if (receiverRegistered) {
            context.unregisterReceiver(connectivityReceiver);
        }
    }

    public void onActivityResult(Activity activity, int request, int result, Intent data) {
        // Only request code 112, the code launchPurchaseFlow uses, is handled here.
        if (request != 112) {
            return;
        }

        if (initialized) {
            // Waits at most 100 ms; if setup has not finished by then, the result is dropped.
            if (setupLatch.block(100)) { // if setup is complete
                try {
                    billingClient.handleActivityResult(request, result, data);
                } catch (Exception e) {
                    if (debug) Log.e("BillingHelper", "BillingHelper::onActivityResult failed", e);
                }
            }
        }
    }

    /**
     * Callback for when setup process is finished.
     *
     * @param billingResult New billing result {@link BillingResult}
     */
    @Override
    public void onSetupFinished(BillingResult billingResult) {
        if (!initialized) {
            return;
        }

        // On success, queryInventoryAsync opens setupLatch. On failure the client is disposed and
        // the latch stays closed.
        if (billingResult != null && billingResult.isSuccess()) {
            // run in async way
            queryInventoryAsync();
        } else {
            if (billingClient != null) billingClient.dispose();
        }

        // The receiver is registered whether or not setup succeeded, so a later connectivity
        // change can still call queryInventoryAsync.
        context.registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        receiverRegistered = true;
    }

    /**
     * Opens setupLatch first, which unblocks launch and result handling even when queryOnConnect
     * skips the query. If both sku arrays are null, no query is sent.
     */
    public void queryInventoryAsync() {
        setupLatch.open();
        if (!queryOnConnect) {
            return;
        }
        try {
            if (skus != null && subsSkus != null) {
                // Results arrive in onInventoryQueried, because this helper is passed as the
                // listener.
                billingClient.queryInventoryAsync(true, Arrays.asList(skus), Arrays.asList(subsSkus), this);
            } else if (skus != null) {
                billingClient.queryInventoryAsync(true, Arrays.asList(skus), null, this);
            } else if (subsSkus != null) {
                billingClient.queryInventoryAsync(true, null, Arrays.asList(subsSkus), this);
            }
        } catch (Exception e) {
            if (debug) Log.e("BillingHelper", "BillingHelper::queryInventoryAsync failed", e);
        }
    }

    @Override
    public void onInventoryQueried(BillingResult billingResult, Inventory inventory) {
        if (!initialized) {
            return;
        }

        // A failed query or a missing inventory leaves the store unchanged and sends no broadcast.
        if (billingResult != null && billingResult.isSuccess() && inventory != null) {
            // Create the list of all in-app and subscription skus
            ArrayList<String> tmpSkus = new ArrayList<>();
            if (skus != null) tmpSkus.addAll(Arrays.asList(skus));
            if (subsSkus != null) tmpSkus.addAll(Arrays.asList(subsSkus));

            // Set when any sku has price details but is not currently purchased; one
            // billing-prices broadcast then covers all skus.
            boolean updatePrice = false;
            PurchaseStore store = PurchaseStore.getInstance(context);
            for (String sku : tmpSkus) {
                Purchase purchase = inventory.getPurchase(sku);
                boolean updatePurchase = purchase != null && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED;
                // Read before the store is updated below, so it holds the previous purchased state
                // for the comparison.
                boolean prevUpdatePurchase = store.isPurchased(sku);
                String purchaseToken = purchase != null ? purchase.getToken() : null;
                // With no purchase, a fixed default payload is reported in the broadcast.
                String developerPayload = purchase != null ? purchase.getDeveloperPayload() : "RunAndRun";
                String orderId = purchase != null ? purchase.getOrderId() : null;

                SkuDetails skuDetails = inventory.getSkuDetails(sku);

                // Store the price
                if (skuDetails != null) {
                    store.savePrice(sku, skuDetails.getPrice(), skuDetails.getPriceCurrencyCode(), skuDetails.getPriceAmountMicros());
                    if (!updatePurchase) {
                        updatePrice = true;
                    }
                }

                // A token is saved whatever the purchase state. A sku that has a stored token but
                // no current purchase has its record cleared.
                if (purchaseToken != null) {
                    store.savePurchase(sku, purchase.getPurchaseTime(), getTimezoneOffsetSeconds(), purchaseToken, developerPayload, orderId);
                } else if (store.getPurchaseToken(sku) != null) {
                    store.clearPurchase(sku);
                }

                // Broadcasts only on a change. A sku stored as purchased that now has no PURCHASED
                // entry yields updatePurchase false, and a newly purchased one yields true.
                if (prevUpdatePurchase != updatePurchase) {
                    Intent intent = new Intent("billing-update");
                    intent.putExtra("updatePurchase", updatePurchase);
                    intent.putExtra("sku", sku);
                    intent.putExtra("developerPayload", developerPayload);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                }
            }

            if (updatePrice) {
                Intent intent = new Intent("billing-prices");
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }

        }
    }

    /**
     * Blocking counterpart of queryInventoryAsync: it waits up to 3000 ms for setup, then passes
     * the result to onInventoryQueried with an OK result. Only IabException is caught; other
     * exceptions propagate to the caller.
     */
    public void queryInventory() {
        if (setupLatch.block(3000)) { // wait for setup
            try {
                Inventory inventory =
                        billingClient.queryInventory(
                                true,
                                skus != null ? Arrays.asList(skus) : null,
                                subsSkus != null ? Arrays.asList(subsSkus) : null);
                onInventoryQueried(new BillingResult(ResponseCode.OK), inventory);
            } catch (IabException e) {
                Log.e("BillingHelper", "BillingHelper::queryInventory (synchronous) failed: ", e);
            }
        }
    }

    /**
     * Callback for when something is purchased.
     *
     * @param billingResult New billing result {@link BillingResult}
     * @param purchase      Purchase information of purchase. Available when response was OK. Otherwise the
     *                      value will be null
     */
    @Override
    public void onPurchaseFinished(BillingResult billingResult, Purchase purchase) {
        if (!initialized) {
            return;
        }

        // The billing result is not checked for success; any non-null purchase is saved, whatever
        // its state.
        if (billingResult != null && purchase != null) {
            String sku = purchase.getSku();
            String purchaseToken = purchase.getToken();
            String developerPayload = purchase.getDeveloperPayload() != null ? purchase.getDeveloperPayload() : "RunAndRun";
            String orderId = purchase.getOrderId();
            boolean updatePurchase = purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED;

            PurchaseStore store = PurchaseStore.getInstance(context);
            store.savePurchase(sku, purchase.getPurchaseTime(), getTimezoneOffsetSeconds(), purchaseToken, developerPayload, orderId);

            // Only completed purchases are broadcast. They use the newPurchase extra, not the
            // updatePurchase extra that onInventoryQueried sends.
            if (updatePurchase) {
                Intent intent = new Intent("billing-update");
                intent.putExtra("newPurchase", updatePurchase);
                intent.putExtra("sku", sku);
                intent.putExtra("developerPayload", developerPayload);
                intent.putExtra("orderId", orderId);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }
        }
    }

    /**
     * Uses the zone's raw offset, which ignores daylight saving. A zone at UTC+1 gives 3600000 ms
     * / 1000 = 3600 s.
     */
    private int getTimezoneOffsetSeconds() {
        Calendar cal = new GregorianCalendar();
        TimeZone tz = cal.getTimeZone();
        return tz.getRawOffset() / 1000;
    }

    /**
     * Queries at most once per regained connection: needsQuery is cleared after a query and set
     * again on disconnect. A query is made only while the client reports setup as not done.
     */
    private BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        private boolean needsQuery = true;

        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) return;

            NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnected()) {
                if (needsQuery && !billingClient.isSetupDone()) {
                    queryInventoryAsync();
                    needsQuery = false;
                }
            } else {
                needsQuery = true;
            }
        }
    };
}
