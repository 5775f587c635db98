/*
 * Builds a one-off HttpTransport2 for having a store purchase verified by the server.
 * createRequest fills a PurchaseGoldRequest from the product, encoded receipt and package captured
 * when the factory is called. send turns the server's response text into a PurchaseGoldResponseV2.
 * The transport's caller drives both calls, and the factory keeps no state of its own.
 */
package app.ui;

import at.dradatro.server.comm.resources.data.gold.PurchaseGoldRequest;
import at.dradatro.server.comm.resources.data.gold.v2.PurchaseGoldResponseV2;

import com.google.gson.Gson;

/**
 * Builds the request that sends a store purchase to the server for verification, and reads its
 * answer. The request carries the product, the encoded store receipt and the app's package.
 */
public final class PurchaseRequestFactory {
    private PurchaseRequestFactory() {
    }

    public static HttpTransport2<PurchaseGoldRequest, PurchaseGoldResponseV2> createPurchaseRequest(
            String userId, final String packageName, String appVersion, final String encodedReceipt, final String sku,
            String priceCurrency, float price, long subDurationSeconds, long purchasedAt, int purchasedTimezoneOffset) {
        return new HttpTransport2<PurchaseGoldRequest, PurchaseGoldResponseV2>() {
            @Override
            public PurchaseGoldRequest createRequest(Object... values) {
                // The request is built only from the sku, receipt and package captured by this
                // factory call.
                PurchaseGoldRequest request = new PurchaseGoldRequest();
                request.setProductId(sku);
                request.setPurchaseToken(encodedReceipt);
                request.setPackageName(packageName);
                return request;
            }

            @Override
            public PurchaseGoldResponseV2 send(String response) {
                // Null in gives null out, and any Gson failure such as malformed JSON also gives
                // null. Callers must treat null as "no usable answer" instead of expecting an
                // exception.
                if (response == null) {
                    return null;
                }
                try {
                    return new Gson().fromJson(response, PurchaseGoldResponseV2.class);
                } catch (Exception e) {
                    return null;
                }
            }
        };
    }
}
