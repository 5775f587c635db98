/*
 * Builds the paywall's content in code from a PaywallViewData. Each setup call clears the view,
 * then stacks text views and buttons vertically in a fixed order. Every button carries its SKU as
 * a tag and, when clicked, passes that SKU and its subscription length in months to the
 * PurchaseCallback given to setup.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradatro.android.common.paywall.PurchaseCallback;

/**
 * The paywall's content: teaser, special offer, benefit bullets and the purchase buttons, each of
 * which hands its SKU and subscription length to the PurchaseCallback.
 */
public class PaywallView extends LinearLayout {

    public PaywallView(Context context) {
        this(context, null);
    }

    public PaywallView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setup(PaywallViewData data, PurchaseCallback callback) {
        // Clearing first lets setup run again with new data without stacking a second copy of the
        // content.
        removeAllViews();
        addText(getContext().getString(data.getPaywallTeaserStringRes()));
        // An empty or null offer adds no text view at all.
        if (!TextUtils.isEmpty(data.getSpecialOffer())) {
            addText(data.getSpecialOffer());
        }
        for (BulletListItem item : data.getBulletListItems()) {
            addText("\u2022 " + item.getText());
        }
        // The first button is optional, while the second and third are always added. Only the
        // third uses the data's own label; the other two show their month count.
        if (data.showButton1()) {
            addButton(monthsText(data.getSubscriptionLength1()), data.getSku1(), data.getSubscriptionLength1(), callback);
        }
        addButton(monthsText(data.getSubscriptionLength2()), data.getSku2(), data.getSubscriptionLength2(), callback);
        addButton(data.getPromotedButtonText(), data.getSku3(), data.getSubscriptionLength3(), callback);
    }

    private String monthsText(int months) {
        // The count both picks the plural form and fills the format argument, so 12 puts the
        // number 12 into the resource's plural text.
        return getResources().getQuantityString(R.plurals.purchase_x_month, months, months);
    }

    private void addText(CharSequence text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        addView(view);
    }

    private void addButton(CharSequence text, final String sku, final int months, final PurchaseCallback callback) {
        Button button = new Button(getContext());
        button.setText(text);
        // The SKU as a tag lets code holding the button tell which product it offers.
        button.setTag(sku);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // sku and months are captured separately for each button, so each click reports
                // its own product.
                callback.onPurchaseClicked(sku, months);
            }
        });
        addView(button);
    }
}
