/*
 * Shows the premium welcome dialog, greeting the user by first name. It can add a secondary action
 * that opens the main screen on a given tab.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.dradatro.android.balance.lite.R;

import kotlin.jvm.internal.Intrinsics;

public final class PremiumUtils {
    public static final PremiumUtils INSTANCE = new PremiumUtils();

    private PremiumUtils() {
    }

    /**
     * Mask bit 2 marks navigationItem as omitted, so it becomes null and the plain dialog without
     * an action is shown.
     */
    public static void showPremiumWelcomeDialog$default(PremiumUtils premiumUtils, Activity activity, MealTab navigationItem, int mask, Object handler) {
        if ((mask & 2) != 0) {
            navigationItem = null;
        }
        premiumUtils.showPremiumWelcomeDialog(activity, navigationItem);
    }

    public final void showPremiumWelcomeDialog(Activity activity, MealTab navigationItem) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // The stored first name must be non-null, or the check throws before any dialog is built.
        Object obj = UserPreferences.getInstance().firstName.get();
        Intrinsics.checkExpressionValueIsNotNull(obj, "User.get().firstName.get()");
        String firstName = (String) obj;
        String welcomeTitle = activity.getResources().getString(R.string.gold_welcome_dialog_title, firstName);
        String welcomeDescription = activity.getResources().getString(R.string.premium_welcome_dialog_description);
        // With a tab, the secondary action carries a MainActivity intent for that tab; without
        // one, a plain confirm dialog is shown with false as its flag.
        if (navigationItem != null) {
            PurchaseUtils.showConfirmDialogWithAction(activity, welcomeTitle, welcomeDescription, activity.getResources().getString(R.string.premium_welcome_dialog_secondary_action), MainActivity.Companion.createIntent((Context) activity, navigationItem));
        } else {
            PurchaseUtils.showConfirmDialog(activity, welcomeTitle, welcomeDescription, false);
        }
    }
}
