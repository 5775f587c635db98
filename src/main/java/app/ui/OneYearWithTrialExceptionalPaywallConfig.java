/*
 * Paywall settings for the exceptional variant, offering a three-month exceptional SKU in slot 2
 * and a one-year-with-trial SKU in slot 3, with the first button hidden. The constructor builds
 * the special offer text and the three bullet items once; their getters return those same values.
 * The promoted button text is read on each call through the stored application context, while the
 * passed context is used only during construction.
 */
package app.ui;

import android.content.Context;

import com.dradatro.android.balance.lite.R;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class OneYearWithTrialExceptionalPaywallConfig extends ExceptionalPaywallConfig {

    private final List<BulletListItem> bulletListItems;
    private final String specialOfferText;
    private final Context appContext;

    public OneYearWithTrialExceptionalPaywallConfig(@NotNull Context context, int remainingDays) {
        super(context);

        // Fails on a null context, although super(context) has already received it.
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.appContext = context.getApplicationContext();
        // The first remainingDays chooses the plural form and the second fills the placeholder, so
        // 1 and 5 can get different wording.
        String quantityString = context.getResources().getQuantityString(R.plurals.paywall_remaining_trial_period, remainingDays, remainingDays);
        // Throws if the resource lookup returned null.
        Intrinsics.checkExpressionValueIsNotNull(quantityString, "context.resources.getQua…iningDays, remainingDays)");
        this.specialOfferText = quantityString;
        // Built once, so getBulletListItems returns the same list on every call.
        bulletListItems = CollectionsKt.listOf(
                new BulletListItem(context.getString(R.string.paywall_trial_bullet_1)),
                new BulletListItem(context.getString(R.string.paywall_trial_bullet_2)),
                new BulletListItem(context.getString(R.string.paywall_trial_bullet_3)));
    }


    @Override
    protected String getSpecialOfferText() {
        return specialOfferText;
    }

    @Override
    public boolean showButton1() {
        // Only slots 2 and 3 carry SKUs here.
        return false;
    }

    @NotNull
    @Override
    public String getSku2() {
        return SkuType.THREE_MONTHS_EXCEPTIONAL.getSku();
    }

    @NotNull
    @Override
    public String getSku3() {
        return SkuType.ONE_YEAR_WITH_TRIAL.getSku();
    }

    @Override
    public int getSubscriptionLength2() {
        // Each length comes from the same SkuType as its SKU, so slot 2 reports the duration of
        // the three-month exceptional SKU.
        return SkuType.THREE_MONTHS_EXCEPTIONAL.getDuration();
    }

    @Override
    public int getSubscriptionLength3() {
        return SkuType.ONE_YEAR_WITH_TRIAL.getDuration();
    }


    @Override
    public List<BulletListItem> getBulletListItems() {
        return bulletListItems;
    }

    @Override
    public int getPaywallTeaserStringRes() {
        return R.string.paywall_trial_teaser;
    }


    @Override
    public CharSequence getPromotedButtonText() {
        // Looked up on each call, so it follows the current configuration of the application
        // context.
        String string = appContext.getString(R.string.paywall_trial_promotion_button_text);
        Intrinsics.checkExpressionValueIsNotNull(string, "appContext.getString(R.s…al_promotion_button_text)");
        return string;
    }
}
