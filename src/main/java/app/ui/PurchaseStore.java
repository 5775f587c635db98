/*
 * Persists in-app purchase records in the app's default SharedPreferences, with one key per field,
 * named "iap." plus the field plus the product id. A null product id makes writers do nothing and
 * readers return their default. savePurchase records the token, time, offset, payload and order
 * id. isPurchased, however, reads a flag that only saveVerification writes, so a product counts as
 * purchased only after a verification has been saved.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PurchaseStore
{
    /**
     * Created lazily by getInstance, and every later call reuses the preferences of the first
     * caller's context.
     */
    private static PurchaseStore instance;
    private volatile SharedPreferences sharedPrefs;
    
    public static PurchaseStore getInstance(final Context context) {
        if (PurchaseStore.instance == null) {
            PurchaseStore.instance = new PurchaseStore(context);
        }
        return PurchaseStore.instance;
    }
    
    public PurchaseStore(final Context context) {
        this.sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
    }
    
    public synchronized void savePurchase(final String productId, final long purchasedAt, final int timezoneOffset, final String token, final String developerPayload, final String orderId) {
        if (productId == null) {
            return;
        }
        // All five values go into one edit and commit writes synchronously, so they are stored
        // together or not at all.
        this.sharedPrefs.edit().putString("iap.purchased.token." + productId, token).putLong("iap.purchased.at." + productId, purchasedAt).putInt("iap.purchased.at.timezone.offset." + productId, timezoneOffset).putString("iap.developer_payload." + productId, developerPayload).putString("iap.order_id." + productId, orderId).commit();
    }
    
    public long getPurchasedAt(final String productId) {
        if (productId == null) {
            // -1 is the default, so it also means that no purchase time was saved.
            return -1L;
        }
        return this.sharedPrefs.getLong("iap.purchased.at." + productId, -1L);
    }
    
    public int getPurchasedTimezoneOffset(final String productId) {
        if (productId == null) {
            // A result of 0 cannot be told apart from a saved offset of zero.
            return 0;
        }
        return this.sharedPrefs.getInt("iap.purchased.at.timezone.offset." + productId, 0);
    }
    
    public synchronized boolean isPurchased(final String productId) {
        if (productId == null) {
            return false;
        }
        return this.sharedPrefs.getBoolean("iap.purchased." + productId, false);
    }
    
    public synchronized String getPurchaseToken(final String productId) {
        if (productId == null) {
            return null;
        }
        return this.sharedPrefs.getString("iap.purchased.token." + productId, null);
    }
    
    public synchronized String getDeveloperPayload(final String productId) {
        if (productId == null) {
            return null;
        }
        return this.sharedPrefs.getString("iap.developer_payload." + productId, null);
    }
    
    public synchronized void saveVerification(final String productId, final boolean purchased, final long verifiedAt) {
        if (productId == null) {
            return;
        }
        // Three separate commits run in this order: the time, then a verified flag set to true
        // whatever purchased is, then the purchased result.
        this.sharedPrefs.edit().putLong("iap.verified.at." + productId, verifiedAt).commit();
        this.sharedPrefs.edit().putBoolean("iap.verified." + productId, true).commit();
        this.sharedPrefs.edit().putBoolean("iap.purchased." + productId, purchased).commit();
    }
    
    public synchronized boolean isVerified(final String productId) {
        if (productId == null) {
            return false;
        }
        return this.sharedPrefs.getBoolean("iap.verified." + productId, false);
    }
    
    public synchronized void savePrice(final String productId, final String price, final String currency, final long priceMicros) {
        if (productId == null) {
            return;
        }
        this.sharedPrefs.edit().putString("iap.price." + productId, price).putString("iap.price.currency." + productId, currency).putLong("iap.price.micros." + productId, priceMicros).commit();
    }
    
    public synchronized String getPrice(final String productId) {
        if (productId == null) {
            return null;
        }
        return this.sharedPrefs.getString("iap.price." + productId, null);
    }
    
    public synchronized String getPriceCurrency(final String productId) {
        if (productId == null) {
            return null;
        }
        return this.sharedPrefs.getString("iap.price.currency." + productId, null);
    }
    
    public synchronized long getPriceMicros(final String productId) {
        if (productId == null) {
            return 0L;
        }
        // Returns 0 both for a null id and when no price has been saved.
        return this.sharedPrefs.getLong("iap.price.micros." + productId, 0L);
    }
    
    public synchronized void clearPurchase(final String productId) {
        if (productId == null) {
            return;
        }
        // Removes the purchase, verification and redeemed keys, but keeps the price keys that
        // savePrice writes.
        this.sharedPrefs.edit().remove("iap.verified." + productId).remove("iap.verified.at." + productId).remove("iap.redeemed." + productId).remove("iap.redeemed.at." + productId).remove("iap.purchased." + productId).remove("iap.purchased.at." + productId).remove("iap.purchased.at.timezone.offset." + productId).remove("iap.purchased.token." + productId).remove("iap.developer_payload." + productId).remove("iap.order_id." + productId).commit();
    }
}
