package app.ui;

import android.content.Context;

import org.threeten.bp.LocalDate;
import org.threeten.bp.temporal.ChronoUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Picks the paywall: the one-year-with-trial offer, at standard or exceptional prices by the
 * user's country, with the days left of the offer counted from the app's install date.
 */
public final class PaywallConfigProvider {
    /** Days after the install during which the trial offer runs. */
    static final int TRIAL_OFFER_DAYS = 7;

    private final LocalDate installDate;
    private final LocalDate today;

    /** Null dates are read when a config is made: the app's install date and the current day. */
    public PaywallConfigProvider(LocalDate installDate, LocalDate today) {
        this.installDate = installDate;
        this.today = today;
    }

    // Bits 1 and 2 of the mask select the default for installDate and today
    public PaywallConfigProvider(LocalDate installDate, LocalDate today, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? null : installDate, (defaultsMask & 2) != 0 ? null : today);
    }

    public StandardPaywallConfig getPaywallConfig(Context context) {
        LocalDate installed = installDate != null ? installDate : PaywallUtilsKt.getAppInstallDate(context);
        LocalDate now = today != null ? today : LocalDate.now();
        int remainingDays = (int) Math.max(0, TRIAL_OFFER_DAYS - ChronoUnit.DAYS.between(installed, now));
        if (PaywallUtilsKt.useStandardSkus(context)) {
            return new OneYearWithTrialStandardPaywallConfig(context, remainingDays);
        }
        return new OneYearWithTrialExceptionalPaywallConfig(context, remainingDays);
    }
}
