package app.ui;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

/**
 * The premium SKUs the app offers (SkuType), kept once per process; reset drops them.
 */
public final class PremiumCache {
    private static PremiumCache instance;

    private final String[] skus;

    private PremiumCache(String[] skus) {
        this.skus = skus;
    }

    public static synchronized PremiumCache getInstance(Context context) {
        if (instance == null) {
            instance = new PremiumCache(SkuType.getAllGoldSkus());
        }
        return instance;
    }

    public static synchronized void reset() {
        instance = null;
    }

    public String[] getSkus() {
        return skus.clone();
    }

    public List<String> getSkuList() {
        return Arrays.asList(skus);
    }

    public boolean isKnownSku(String sku) {
        return getSkuList().contains(sku);
    }
}
