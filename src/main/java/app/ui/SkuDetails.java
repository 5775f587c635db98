/*
 * Parses one JSON product record into immutable fields at construction and throws JSONException on
 * malformed JSON or a missing product id. The raw JSON string is kept for toString.
 */
package app.ui;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {

    private final String mSku;
    private final String mType;
    private final String mPrice;
    private final String mTitle;
    private final String mDescription;
    private final String mPriceCurrencyCode;
    private final long mPriceAmountMicros;
    private String mJson;
    private final ItemType mItemType;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        mJson = jsonSkuDetails;
        JSONObject o = new JSONObject(mJson);
        mSku = o.optString("productId");
        // optString yields an empty string for an absent key, so a missing productId and an empty
        // one both fail here.
        if (TextUtils.isEmpty(mSku)) throw new JSONException("SKU cannot be empty");
        mType = o.optString("type");
        mPrice = o.optString("price");
        mTitle = o.optString("title");
        mDescription = o.optString("description");
        mPriceCurrencyCode = o.optString("price_currency_code");
        // optLong gives 0 when the key is absent or not numeric. The amount is in millionths of a
        // unit, so 1990000 means 1.99.
        mPriceAmountMicros = o.optLong("price_amount_micros");
        // The item type comes from the raw "type" string read above.
        mItemType = ItemType.fromString(mType);
    }

    public String getSku() { return mSku; }
    public String getPrice() { return mPrice; }
    public String getPriceCurrencyCode() {
        return mPriceCurrencyCode;
    }
    public long getPriceAmountMicros() {
        return mPriceAmountMicros;
    }

    @Override
    public String toString() {
        // The currency code and micros amount are not included, but the full raw JSON is.
        return "SkuDetails{"
                + "mItemType='" + mItemType + '\''
                + ", mSku='" + mSku + '\''
                + ", mType='" + mType + '\''
                + ", mPrice='" + mPrice + '\''
                + ", mTitle='" + mTitle + '\''
                + ", mDescription='" + mDescription + '\''
                + ", mJson='" + mJson + '\''
                + '}';
    }
}
