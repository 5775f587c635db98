/*
 * Checks that the premium purchase path through BillingHelper does not mark the
 * one-year-with-trial product as purchased by itself. Launching the purchase flow leaves
 * PurchaseStore without a token. A purchase handed straight to onPurchaseFinished gets its token
 * stored, but isPurchased stays false. Each test builds its helper with startBilling, which idles
 * the main looper after initialize so the helper's setup has run before any test call.
 */
package app.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Premium purchase through the billing helper over the store stand-in, which has nothing paid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PremiumPurchaseTest {
    /**
     * One product id, used to launch the flow, inside the reported purchase and for every
     * PurchaseStore lookup.
     */
    private final String sku = SkuType.ONE_YEAR_WITH_TRIAL.getSku();

    private BillingHelper startBilling(Activity activity, boolean debug) {
        // The helper is built over all gold products, with the debug flag each test picks: the
        // first test passes false, the second passes true.
        BillingHelper helper = new BillingHelper(null, SkuType.getAllGoldSkus(), "", debug, true);
        helper.initialize(activity);
        ShadowLooper.idleMainLooper();
        return helper;
    }

    @Test
    public void purchaseFlowEndsUnpaidAndPremiumStaysOff() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BillingHelper helper = startBilling(activity, false);
        helper.queryInventory();

        // True only means the flow was launched. With nothing paid, no token reaches the store.
        assertTrue(helper.launchPurchaseFlow(activity, sku, "7", true));
        assertNull(PurchaseStore.getInstance(activity).getPurchaseToken(sku));
        assertFalse(PurchaseStore.getInstance(activity).isPurchased(sku));
    }

    @Test
    public void storePurchaseIsKeptButUnverifiedGrantsNoPremium() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BillingHelper helper = startBilling(activity, true);
        // paid only here, in test code: a purchase as the store would report it
        helper.onPurchaseFinished(new BillingResult(ResponseCode.OK), new Purchase(ItemType.SUBS,
                "{\"orderId\":\"o1\",\"productId\":\"" + sku + "\",\"purchaseTime\":1,\"purchaseState\":0,"
                        + "\"developerPayload\":\"7\",\"purchaseToken\":\"t1\"}", "sig"));

        // The reported purchase is saved, but it is unverified, so it does not count as purchased.
        assertNotNull(PurchaseStore.getInstance(activity).getPurchaseToken(sku));
        assertFalse(PurchaseStore.getInstance(activity).isPurchased(sku));
    }
}
