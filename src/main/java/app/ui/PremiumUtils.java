package app.ui;

import android.app.Activity;
import android.content.Context;

import com.dradatro.android.balance.lite.R;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 13}, d1 = {"\0\u001e\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u001a\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\n\b\u0002\u0010\u0007\u001a\u0004\u0018\u00010\b\u00a8\u0006\t"}, d2 = {"Lcom/dradatro/android/balance/features/paywall/PremiumUtils;", "", "()V", "showPremiumWelcomeDialog", "", "activity", "Landroid/app/Activity;", "navigationItem", "Lcom/dradatro/android/balance/features/navigation/data/BalanceNavigationItem;", "app_productionRelease"})
public final class PremiumUtils {
    public static final PremiumUtils INSTANCE = new PremiumUtils();

    private PremiumUtils() {
    }

    public static void showPremiumWelcomeDialog$default(PremiumUtils premiumUtils, Activity activity, BalanceNavigationItem navigationItem, int mask, Object handler) {
        if ((mask & 2) != 0) {
            navigationItem = null;
        }
        premiumUtils.showPremiumWelcomeDialog(activity, navigationItem);
    }

    public final void showPremiumWelcomeDialog(Activity activity, BalanceNavigationItem navigationItem) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Object obj = UserPreferences.getInstance().firstName.get();
        Intrinsics.checkExpressionValueIsNotNull(obj, "User.get().firstName.get()");
        String firstName = (String) obj;
        String welcomeTitle = activity.getResources().getString(R.string.gold_welcome_dialog_title, firstName);
        String welcomeDescription = activity.getResources().getString(R.string.premium_welcome_dialog_description);
        if (navigationItem != null) {
            GoldHelper.showConfirmDialogWithAction(activity, welcomeTitle, welcomeDescription, activity.getResources().getString(R.string.premium_welcome_dialog_secondary_action), MainActivity.Companion.createIntent((Context) activity, navigationItem));
        } else {
            GoldHelper.showConfirmDialog(activity, welcomeTitle, welcomeDescription, false);
        }
    }
}
