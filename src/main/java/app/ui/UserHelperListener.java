package app.ui;

import com.dradatro.android.user.UserHelper;

/**
 * One shared instance forwards the premium flag from every user-data refresh to PurchaseUtils.
 */
public class UserHelperListener implements UserHelper.UserDataCallback {
    public static final UserHelperListener instance = new UserHelperListener();

    @Override
    public void onUserDataRefreshed(boolean isPremium) {
        PurchaseUtils.reportPremiumStatus(isPremium);
    }
}
