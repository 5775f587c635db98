/*
 * Click handler for the first paywall button: it keeps the sku, button id and purchase listener
 * given at construction and forwards each tap to PaywallButtonsView.onButton1Click.
 */
package app.ui;

import android.view.View;

class Button1ClickListener implements View.OnClickListener {
    private final int buttonId;
    private final PurchaseListener2 listener;
    private final String sku;

    public Button1ClickListener(PurchaseListener2 purchaseListener2, String str, int i) {
        this.listener = purchaseListener2;
        this.sku = str;
        this.buttonId = i;
    }

    @Override
    public void onClick(View v) {
        PaywallButtonsView.onButton1Click(this.listener, this.sku, this.buttonId, v);
    }
}
