// Stand-in for the billing client of the pay-me in-app billing library (not served), under the app's name.
// No store is reachable here: setup succeeds, the inventory holds no purchase, and a purchase flow ends
// as cancelled unless a store result with signed purchase data comes back through handleActivityResult.
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import com.github.jberkel.pay.me.IabException;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.List;

/**
 * A single pending-purchase slot links launchPurchaseFlow to handleActivityResult: a matching
 * request code clears the slot, and the signature is checked before OK is reported.
 */
public class BillingClient {
    private final SignatureVerifier verifier;
    private boolean setupDone;
    private boolean disposed;
    private ChainedPurchaseListener pendingPurchase = ChainedPurchaseListener.UNKNOWN_ITEM;

    public BillingClient(Context context, SignatureVerifier verifier) {
        this.verifier = verifier;
    }

    public BillingClient(Context context, final String publicKey) {
        this(context, new SignatureVerifier() {
            @Override
            public boolean verify(String signedData, String signature) {
                try {
                    PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
                    Signature sig = Signature.getInstance("SHA1withRSA");
                    sig.initVerify(key);
                    sig.update(signedData.getBytes());
                    return sig.verify(Base64.decode(signature, Base64.DEFAULT));
                } catch (Exception e) {
                    return false;
                }
            }
        });
    }

    /**
     * Does nothing here; no log output is ever produced.
     */
    public void enableDebugLogging(boolean enable) {
    }

    public void startSetup(SetupListener listener) {
        setupDone = true;
        listener.onSetupFinished(new BillingResult(ResponseCode.OK));
    }

    public boolean isSetupDone() {
        return setupDone;
    }

    public boolean isDisposed() {
        return disposed;
    }

    /**
     * Only changes the two flags, since there is no store connection to release.
     */
    public void dispose() {
        setupDone = false;
        disposed = true;
    }

    public Inventory queryInventory(boolean querySkuDetails, List<String> moreItemSkus, List<String> moreSubsSkus) throws IabException {
        if (!setupDone) throw new IabException("billing is not set up");
        return new Inventory();
    }

    public void queryInventoryAsync(boolean querySkuDetails, List<String> moreItemSkus, List<String> moreSubsSkus, InventoryListener listener) throws IabException {
        // The listener is called on the caller's thread before this method returns, unlike the
        // library, which queries on a background thread.
        listener.onInventoryQueried(new BillingResult(ResponseCode.OK), queryInventory(querySkuDetails, moreItemSkus, moreSubsSkus));
    }

    public void launchPurchaseFlow(Activity activity, String sku, ItemType itemType, int requestCode, PurchaseListener listener, String developerPayload) {
        pendingPurchase = new ChainedPurchaseListener(requestCode, itemType, listener);
        // The store's buy screen cannot open here: the flow comes back at once as cancelled.
        handleActivityResult(requestCode, Activity.RESULT_CANCELED, null);
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        ChainedPurchaseListener listener = pendingPurchase;
        if (requestCode != listener.sortOrder) return false;
        pendingPurchase = ChainedPurchaseListener.UNKNOWN_ITEM;
        String purchaseData = data != null ? data.getStringExtra("INAPP_PURCHASE_DATA") : null;
        String signature = data != null ? data.getStringExtra("INAPP_DATA_SIGNATURE") : null;
        if (resultCode != Activity.RESULT_OK || purchaseData == null || signature == null) {
            listener.onPurchaseFinished(new BillingResult(ResponseCode.USER_CANCELED), null);
        } else if (!verifier.verify(purchaseData, signature)) {
            listener.onPurchaseFinished(new BillingResult(ResponseCode.ERROR), null);
        } else {
            try {
                listener.onPurchaseFinished(new BillingResult(ResponseCode.OK), new Purchase(listener.itemType, purchaseData, signature));
            } catch (org.json.JSONException e) {
                listener.onPurchaseFinished(new BillingResult(ResponseCode.ERROR), null);
            }
        }
        return true;
    }
}
