/*
 * Shows up to three purchase buttons for premium plans, each with a per-week price, a duration
 * line and, over the promoted button, a discount badge. bind reads a PaywallConfig, sets the
 * visibility of buttons and spacers, and wires each button to a listener class that calls back
 * with its sku and id. Prices are not filled in at bind time. Once the view is attached, it
 * listens for local billing-price broadcasts and for system connectivity changes, and each one
 * calls refreshPrices, which rebuilds the texts through PriceTexts and recomputes the badge. bind
 * must run before either broadcast arrives, because refreshPrices reads the config and the
 * discount subject that bind creates.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.ViewInstrumentation;
import io.reactivex.subjects.PublishSubject;

@Instrumented
public class PaywallButtonsView extends ConstraintLayout {
    /**
     * Sentinel meaning no discount could be computed; when no annotation text is configured, it
     * hides the badge. Because it is a mutable static, changing it affects every instance.
     */
    public static int noDiscount = -1;
    private PaywallButtonsBinding binding;
    private int button1Id;
    private int button2Id;
    private int button3Id;
    private PaywallConfig config;
    /**
     * Receives every discount value computed by refreshPrices. It is recreated on each bind, so
     * subscribers to the earlier subject stop getting values after a rebind.
     */
    private PublishSubject<Integer> discountSubject;
    /**
     * Tracks whether both receivers are registered, so that detach unregisters only what attach
     * registered.
     */
    private boolean receiversRegistered = false;
    /**
     * Price updates from billing refresh the texts without requiring a network connection.
     */
    private final BroadcastReceiver billingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PaywallButtonsView.this.refreshPrices(false);
        }
    };
    /**
     * Connectivity changes refresh with the network requirement on, so while offline every sku
     * gets only its duration and no price text.
     */
    private final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PaywallButtonsView.this.refreshPrices(true);
        }
    };
    /**
     * Id of the first button with a non-zero id; it is passed to PriceTexts on every refresh.
     */
    private int selectedId;
    private String sku1;
    private String sku2;
    private String sku3;

    /**
     * The three static click targets are identical: each forwards the sku and button id to the
     * listener and ignores the clicked view.
     */
    static void onButton1Click(PurchaseListener2 listener, String sku, int buttonId, View view) {
        listener.onPurchaseClicked(sku, buttonId);
    }

    static void onButton2Click(PurchaseListener2 listener, String sku, int buttonId, View view) {
        listener.onPurchaseClicked(sku, buttonId);
    }

    static void onButton3Click(PurchaseListener2 listener, String sku, int buttonId, View view) {
        listener.onPurchaseClicked(sku, buttonId);
    }

    public PaywallButtonsView(Context context) {
        this(context, null);
    }

    public PaywallButtonsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaywallButtonsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come before the attributes are applied, because applyAttributes writes
        // into the inflated child views.
        init();
        applyAttributes(attrs, defStyleAttr);
    }

    public void bind(@NonNull PaywallConfig config, @NonNull PurchaseListener2 listener) {
        this.config = config;
        discountSubject = PublishSubject.create();
        // Visibility value 0 is VISIBLE and 8 is GONE. Each button and its neighbouring spacer are
        // shown or hidden together.
        this.binding.thirdSpacer.setVisibility(config.isButton1Visible() ? 0 : 8);
        this.binding.primaryButton.setVisibility(config.isButton1Visible() ? 0 : 8);
        this.binding.fifthSpacer.setVisibility(config.isButton2Visible() ? 0 : 8);
        this.binding.secondaryButton.setVisibility(config.isButton2Visible() ? 0 : 8);
        this.binding.sixthSpacer.setVisibility(config.isButton3Visible() ? 0 : 8);
        this.binding.tertiaryButton.setVisibility(config.isButton3Visible() ? 0 : 8);
        // setBottomText also sets sixthSpacer, so after bind that spacer follows whether bottom
        // text exists, not whether button 3 is visible.
        setBottomText(config.getBottomText());
        setSkus(config.getButton1Sku(), config.getButton2Sku(), config.getButton3Sku(), config.getButton1Id(), config.getButton2Id(), config.getButton3Id(), listener);
    }

    /**
     * The id parameters also serve as month counts: refreshPrices passes them to
     * PriceTexts.createPriceInfo as the plan length.
     */
    public void setSkus(String sku1, String sku2, String sku3, int price1, int price2, int price3, PurchaseListener2 listener) {
        this.sku1 = sku1;
        this.sku2 = sku2;
        this.sku3 = sku3;
        this.button1Id = price1;
        this.button2Id = price2;
        this.button3Id = price3;
        int i;
        // Picks the first non-zero id. With ids 1, 6 and 12 the result is 1; with 0, 6 and 12 it
        // is 6; when all three are zero it is 0.
        if (price1 != 0) {
            i = this.button1Id;
        } else if (this.button2Id != 0) {
            i = this.button2Id;
        } else {
            i = this.button3Id;
        }
        this.selectedId = i;
        StyledButton styledButton = this.binding.primaryButton;
        View.OnClickListener button1ClickListener = new Button1ClickListener(listener, sku1, this.button1Id);
        // When the button is a View, the listener is set through the instrumentation helper
        // instead of directly. The same pattern repeats for the other two buttons.
        if (styledButton instanceof View) {
            ViewInstrumentation.setOnClickListener((View) styledButton, button1ClickListener);
        } else {
            styledButton.setOnClickListener(button1ClickListener);
        }
        styledButton = this.binding.secondaryButton;
        button1ClickListener = new Button2ClickListener(listener, sku2, this.button2Id);
        if (styledButton instanceof View) {
            ViewInstrumentation.setOnClickListener((View) styledButton, button1ClickListener);
        } else {
            styledButton.setOnClickListener(button1ClickListener);
        }
        StyledButton styledButton2 = this.binding.tertiaryButton;
        button1ClickListener = new Button3ClickListener(listener, sku3, this.button3Id);
        if (styledButton2 instanceof View) {
            ViewInstrumentation.setOnClickListener((View) styledButton2, button1ClickListener);
        } else {
            styledButton2.setOnClickListener(button1ClickListener);
        }
    }

    public void setBottomText(String text) {
        int i;
        // Empty or null text hides both the text and sixthSpacer (8 is GONE); any other text shows
        // both (0 is VISIBLE).
        if (TextUtils.isEmpty(text)) {
            i = 8;
        } else {
            i = 0;
        }
        this.binding.sixthSpacer.setVisibility(i);
        this.binding.titleText.setVisibility(i);
        this.binding.titleText.setText(text);
    }

    public void setBottomTextColor(int color) {
        this.binding.titleText.setTextColor(color);
    }

    public void setBottomTextAlpha(float alpha) {
        this.binding.titleText.setAlpha(alpha);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Without the Play Store, or when the receivers are already registered, the view falls
        // back to a single call to action. Buttons 1 and 2 are hidden, button 3 gets the
        // get-premium label, the first badge is made invisible, and no receivers are registered.
        if (this.receiversRegistered || !PurchaseUtils.isPlayStoreInstalled(getContext())) {
            this.binding.primaryButton.setVisibility(View.GONE);
            this.binding.secondaryButton.setVisibility(View.GONE);
            this.binding.tertiaryButton.setText(getContext().getString(R.string.gold_get_premium_now_cta));
            this.binding.firstDivider.setVisibility(View.INVISIBLE);
            return;
        }
        this.receiversRegistered = true;
        // The price receiver goes to the app-local broadcast manager and the connectivity receiver
        // goes to the context. Detach has to unregister each one with the same manager or context
        // that registered it.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(this.billingReceiver, new IntentFilter("billing-prices"));
        getContext().registerReceiver(this.connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters only when attach registered the receivers, then clears the flag so that a
        // later attach registers them again.
        if (this.receiversRegistered && PurchaseUtils.isPlayStoreInstalled(getContext())) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(this.billingReceiver);
            getContext().unregisterReceiver(this.connectivityReceiver);
            this.receiversRegistered = false;
        }
    }

    private void init() {
        // Inflates the layout attached to this view, so its children become children of this
        // ConstraintLayout.
        this.binding = PaywallButtonsBinding.inflate((LayoutInflater) getContext().getSystemService("layout_inflater"), this, true);
        // Lets child views draw into the padding area instead of being clipped at it.
        setClipToPadding(false);
    }

    private void applyAttributes(AttributeSet attrs, int defStyle) {
        // Each attribute is applied only when it is present in the XML or the style, so absent
        // attributes keep the layout's defaults.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.PaywallButtonsView, defStyle, 0);
        if (ta.hasValue(R.styleable.PaywallButtonsView_pbvButtonTextColor)) {
            int color = ta.getColor(R.styleable.PaywallButtonsView_pbvButtonTextColor, -1);
            // The button text colour is applied to the primary and secondary buttons only.
            this.binding.primaryButton.setTextColor(color);
            this.binding.secondaryButton.setTextColor(color);
        }
        if (ta.hasValue(R.styleable.PaywallButtonsView_pbvPromotedButtonBackgroundColor)) {
            getSelectedButtonView().setColor(ta.getColor(R.styleable.PaywallButtonsView_pbvPromotedButtonBackgroundColor, ContextCompat.getColor(getContext(), R.color.accent)));
        }
        if (ta.hasValue(R.styleable.PaywallButtonsView_pbvAnnotationBackgroundColor)) {
            this.binding.firstDivider.setBackgroundColor(ta.getColor(R.styleable.PaywallButtonsView_pbvAnnotationBackgroundColor, ContextCompat.getColor(getContext(), R.color.premium_gold)));
        }
        if (ta.hasValue(R.styleable.PaywallButtonsView_pbvBottomTextColor)) {
            this.binding.titleText.setTextColor(ta.getColor(R.styleable.PaywallButtonsView_pbvBottomTextColor, ContextCompat.getColor(getContext(), R.color.primary)));
        }
        if (ta.hasValue(R.styleable.PaywallButtonsView_pbvBottomTextAlpha)) {
            this.binding.titleText.setAlpha(ta.getFloat(R.styleable.PaywallButtonsView_pbvBottomTextAlpha, 1.0f));
        }
        // Returns the typed array to the framework; it must not be read after this call.
        ta.recycle();
    }

    private void refreshPrices(boolean requiresNetwork) {
        // A fresh PriceTexts is built on each refresh, so the network flag of the triggering
        // broadcast and the config's price-unit setting apply to this pass only.
        PriceTexts helper = new PriceTexts(requiresNetwork, this.config.shouldShowPriceUnit());
        helper.setSelectedId(this.selectedId);
        // Each button's id is passed as its month count, so an id of 12 yields a 12-month duration
        // and a price spread over 12 × 30 / 7 ≈ 51.4 weeks.
        PriceTexts.PriceInfo info1 = helper.createPriceInfo(this.sku1, this.button1Id, getContext());
        PriceTexts.PriceInfo info2 = helper.createPriceInfo(this.sku2, this.button2Id, getContext());
        PriceTexts.PriceInfo info3 = helper.createPriceInfo(this.sku3, this.button3Id, getContext());
        // The first configured sku is the reference price for the discount
        PriceTexts.PriceInfo baseInfo = null;
        // When neither sku1 nor sku2 is set, baseInfo stays null and computeDiscount reports
        // noDiscount.
        if (!TextUtils.isEmpty(this.sku1)) {
            baseInfo = info1;
        } else if (!TextUtils.isEmpty(this.sku2)) {
            baseInfo = info2;
        }
        // Only visible buttons get price and duration texts; hidden buttons keep whatever text
        // they had.
        if (this.config.isButton1Visible()) {
            this.binding.primaryButton.setText(info1.priceText);
            this.binding.primaryButton.setSublineText(info1.durationText);
        }
        if (this.config.isButton2Visible()) {
            this.binding.secondaryButton.setText(info2.priceText);
            this.binding.secondaryButton.setSublineText(info2.durationText);
        }
        if (this.config.isButton3Visible()) {
            this.binding.tertiaryButton.setText(info3.priceText);
            this.binding.tertiaryButton.setSublineText(info3.durationText);
        }
        // The promoted button is restyled on top of the texts just set, so a configured title text
        // replaces its price.
        StyledButton styledButton = getSelectedButtonView();
        PriceTexts.PriceInfo info = selectPriceInfo(info1, info2, info3);
        if (this.config.shouldDisableAllCaps()) {
            styledButton.setAllCaps(false);
        }
        if (!TextUtils.isEmpty(this.config.getTitleText())) {
            styledButton.setText(this.config.getTitleText());
        }
        // Passing null hides the promoted button's subline when the config turns sublines off.
        styledButton.setSublineText(this.config.isSublineVisible() ? info.durationText : null);
        styledButton.setRaisedType(0);
        // The badge is recomputed after the texts are set, and then the bottom text is reset from
        // the config.
        updateDiscountBadge(computeDiscount(info, baseInfo));
        setBottomText(this.config.getBottomText());
    }

    private void updateDiscountBadge(int discount) {
        // Emits before any view changes, including when the value is the noDiscount sentinel.
        this.discountSubject.onNext(discount);
        // The badge sits over button 2 only when button 2 is the selected one; for buttons 1 and 3
        // the first badge view is used.
        AnnotationTextView textView = this.config.getSelectedButton() == PaywallConfig.ButtonId.BUTTON_2 ? this.binding.secondDivider : this.binding.firstDivider;
        // The badge is hidden (8 is GONE) only when there is no discount and no fixed annotation
        // text. A configured text resource on its own does not keep it visible.
        int i = (discount == noDiscount && TextUtils.isEmpty(this.config.getAnnotationText())) ? 8 : 0;
        textView.setVisibility(i);
        // Text priority is: the fixed annotation text, then the string resource formatted with the
        // discount number, then a plain "-N%" label (for example, 49 gives "-49%"). When none of
        // these apply, the text is left unchanged.
        if (!TextUtils.isEmpty(this.config.getAnnotationText())) {
            textView.setText(this.config.getAnnotationText());
        } else if (this.config.getAnnotationTextResId() != -1) {
            textView.setText(getContext().getString(this.config.getAnnotationTextResId(), "" + discount));
        } else if (discount != noDiscount) {
            textView.setText("-" + discount + "%");
        }
        // When the second badge is showing, thirdSpacer is forced visible even if bind hid it
        // along with button 1.
        if (this.binding.secondDivider.getVisibility() == 0) {
            this.binding.thirdSpacer.setVisibility(View.VISIBLE);
        }
        // The config returns a colour resource id, which is resolved here to a colour value.
        textView.setBackgroundColor(ContextCompat.getColor(getContext(), this.config.getAnnotationColor()));
    }

    // Percentage saved by the selected price compared to the base price multiplied by the base unit count
    private int computeDiscount(PriceTexts.PriceInfo selectedButtonPriceInfo, PriceTexts.PriceInfo comparisonInfo) {
        // A missing reference price, or a zero price on either side (as from an empty sku or an
        // offline refresh), gives noDiscount instead of a percentage.
        if (comparisonInfo == null || comparisonInfo.priceValue == 0.0f || selectedButtonPriceInfo.priceValue == 0.0f) {
            return noDiscount;
        }
        // Example: with a reference of 9,990,000 micros, a selected price of 59,990,000 and a base
        // unit count of 12, 59.99 / 119.88 ≈ 0.5004. Then (1 − 0.5004) × 100 ≈ 49.96, which the
        // int cast truncates to 49.
        return (int) ((1.0f - (selectedButtonPriceInfo.priceValue / (this.config.getBaseUnitCount() * comparisonInfo.priceValue))) * 100.0f);
    }

    private PriceTexts.PriceInfo selectPriceInfo(PriceTexts.PriceInfo info1, PriceTexts.PriceInfo info2, PriceTexts.PriceInfo info3) {
        // Any selection other than BUTTON_1 or BUTTON_2 maps to button 3. getSelectedButtonView
        // uses the same mapping, so the texts and the view stay matched.
        switch (this.config.getSelectedButton()) {
            case BUTTON_1:
                return info1;
            case BUTTON_2:
                return info2;
            default:
                return info3;
        }
    }

    private StyledButton getSelectedButtonView() {
        switch (this.config.getSelectedButton()) {
            case BUTTON_1:
                return this.binding.primaryButton;
            case BUTTON_2:
                return this.binding.secondaryButton;
            default:
                return this.binding.tertiaryButton;
        }
    }
}
