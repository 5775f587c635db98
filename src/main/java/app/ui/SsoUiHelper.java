/*
 * Shows a transparent, indefinite Snackbar carrying an inflated logged-in-as view, and runs the
 * relogin flow. The constructor schedules the banner one second later through
 * DelayedBannerRunnable when the device account handler reports a fresh login. Tapping the banner
 * opens LoginActivity, and DismissBannerRunnable closes it 500 ms later, while
 * onTouchEventDispatched closes it on an outside touch once 1.5 s have passed. The static relogin
 * methods show a dialog whose OK button leads through StartLoginClickListener to
 * SsoUtil.launchLoginActivity, and they log the user out straight away. The snackbar and
 * lastShownTime fields are shared between showing the banner and the dismissal checks.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.ViewInstrumentation;
import com.dradatro.android.user.UserHelper;

import org.greenrobot.eventbus.EventBus;

@Instrumented
public class SsoUiHelper {
    private View anchorView;
    /**
     * Wall-clock time in ms at which showBanner last ran; hasDisplayTimeElapsed measures from it.
     */
    private long lastShownTime;
    /**
     * Null until the first showBanner; each call replaces it, so only the latest banner can be
     * dismissed through this helper.
     */
    private Snackbar snackbar;
    private Activity activity;

    public SsoUiHelper(Activity activity, View anchorView) {
        this.activity = activity;
        this.anchorView = anchorView;

        // Clearing the logged-in flag right after scheduling means one banner per login rather
        // than one per helper created later; with a null anchor nothing is scheduled and the flag
        // stays set.
        if (DeviceAccountHandler.getInstance(activity).isLoggedIn() && anchorView != null) {
            anchorView.postDelayed(new DelayedBannerRunnable(this, activity), 1000L);
            DeviceAccountHandler.getInstance(activity).setLoggedIn(false);
        }
    }

    /**
     * Checked when the delayed task runs, since the activity may have started finishing during the
     * one-second wait.
     */
    final void showBannerIfActive(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            showBanner();
        }
    }

    /**
     * Picks a provider label by login type, checked in the order two, three-or-six, five; any
     * other type falls back to the stored email.
     */
    public static String getLoginProviderName(Context context, UserPreferences userPreferences) {
        String loginProvider;
        if (userPreferences.isLoginTypeTwo()) {
            loginProvider = context.getString(R.string.login_provider_facebook);
        } else if (userPreferences.isLoginTypeThreeOrSix()) {
            loginProvider = context.getString(R.string.login_provider_google);
        } else if (userPreferences.isLoginTypeFive()) {
            loginProvider = context.getString(R.string.login_provider_docomo);
        } else {
            loginProvider = userPreferences.email.get();
        }
        return loginProvider;
    }

    /**
     * Returns without queuing anything for a null or finishing activity; otherwise runOnUiThread
     * runs ShowReloginTask at once if already on the UI thread, or queues it.
     */
    public static void showReloginDialogAsync(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(new ShowReloginTask(activity));
    }

    static void invokeReloginDialog(Activity activity) {
        showReloginDialog(activity);
    }

    /**
     * The dialog is built only for a live activity, but the logout at the end runs on every call,
     * including a null or finishing activity. Because show() does not wait for a button press, the
     * user is already logged out and data cleared by the time OK is tapped.
     */
    public static void showReloginDialog(Activity activity) {
        int titleRes;
        int msgRes;
        if (!(activity == null || activity.isFinishing())) {
            titleRes = R.string.credentials_changed_relogin_title;
            msgRes = R.string.credentials_changed_relogin_message;
            // Login type two swaps both the title and the message together.
            if (UserPreferences.getInstance().isLoginTypeTwo()) {
                titleRes = R.string.facebook_login_expired;
                msgRes = R.string.facebook_relogin_message;
            }
            // Not cancelable, so back presses and outside taps do not close it; OK is the way out.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(titleRes).setMessage(msgRes).setCancelable(false);

            builder.setPositiveButton(R.string.simple_dialog_button_ok, new StartLoginClickListener(activity));

            try {
                builder.show();
            } catch (Exception e) {
                // A failing show is logged and not rethrown, so the logout below still runs.
                LogFacade.wtf("SsoUiHelper", "showReloginDialog", e);
            }


        }

        String message = "Login expired! Logging out user...";
        LogFacade.debug("SsoUiHelper", message);
        // Clearing the pending flag first stops SsoUtil.ensureValidLoginState from routing back to
        // this dialog on its next check.
        DeviceAccountHandler.getInstance(activity).setLoginPending(false);
        new UserHelper().logoutAndClearData(activity);
    }

    static void onReloginDialogConfirmed(Activity activity, DialogInterface dialogInterface, int i) {
        LogFacade.debug("SsoUiHelper", "Starting login activity!!");
        SsoUtil.launchLoginActivity(activity);
    }

    public void onTouchEventDispatched(MotionEvent motionEvent) {
        // Acts only on ACTION_DOWN (0) while a banner shown more than 1.5 s ago is visible; a
        // touch inside the banner's visible rectangle returns early and leaves it to the banner's
        // own click listener. Example: shown at t, a down outside at t+1000 is ignored, while one
        // at t+1600 dismisses.
        if (isBannerShown() && hasDisplayTimeElapsed() && motionEvent.getAction() == 0) {
            Rect bannerRect = new Rect();
            snackbar.getView().getGlobalVisibleRect(bannerRect);
            if (bannerRect.contains((int) motionEvent.getRawX(), (int) motionEvent.getRawY())) {
                return;
            }
            snackbar.dismiss();
            LogFacade.debug("SsoUiHelper", "onTouchEventDispatched: snackbar dismiss because of touch after: " + (System.currentTimeMillis() - lastShownTime) + " ms");
        }
    }

    public void show() {
        showBanner();
    }

    /**
     * Builds a fresh Snackbar on each call; the stock text is blanked and hidden and the
     * background made transparent, so only the inflated view is seen.
     */
    private void showBanner() {
        String snackbarText = "";
        snackbar = Snackbar.make(anchorView, snackbarText, Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        snackbarLayout.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.transparent));
        TextView snackbarTextView = (TextView) snackbarLayout.findViewById(android.support.design.R.id.snackbar_text);
        if (snackbarTextView != null) {
            snackbarTextView.setVisibility(View.INVISIBLE);
        }
        // Inflated without a parent, which is why width and height are set explicitly below as -1
        // (MATCH_PARENT) and -2 (WRAP_CONTENT).
        View loggedInView = LayoutInflater.from(activity).inflate(R.layout.view_logged_in_as, null);
        ViewInstrumentation.setOnClickListener(loggedInView, new LoggedInBannerClickListener(this, loggedInView));
        ImageView ivProfileImage = (ImageView) loggedInView.findViewById(R.id.view_logged_in_as_image);
        // Skips only the image load for a destroyed activity; the rest of the banner is still
        // built and shown.
        boolean activityDestroyed = this.activity.isDestroyed();
        if (!activityDestroyed) {
            ProfileImageLoader.loadProfileImage(ivProfileImage);
        }
        ((ImageView) loggedInView.findViewById(R.id.view_logged_in_as_premium_image)).setVisibility(UserPreferences.getInstance().isGoldUser.get().booleanValue() ? View.VISIBLE : View.GONE);
        ((TextView) loggedInView.findViewById(R.id.view_logged_in_as_label)).setText(activity.getString(R.string.sso_not_you_logged_in_as_label, UserPreferences.getInstance().firstName.get()));
        loggedInView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        // Index 0 places the inflated view before the Snackbar layout's own children.
        snackbarLayout.addView(loggedInView, 0);
        // Recorded before show() so the 1.5 s touch guard counts from this moment.
        lastShownTime = System.currentTimeMillis();
        EventBus.getDefault().post(new LoginEvent("sso_logged_in_as_banner"));
        snackbar.show();
    }

    /**
     * Opens LoginActivity first, then closes the banner half a second later through a task posted
     * on the banner view.
     */
    final void onBannerClicked(View loggedInView, View clickedView) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
        loggedInView.postDelayed(new DismissBannerRunnable(this), 500L);
    }

    final void dismissBanner() {
        if (isBannerShown()) {
            snackbar.dismiss();
        }
    }

    /**
     * False before the first banner and once it has left the screen.
     */
    private boolean isBannerShown() {
        return snackbar != null && snackbar.isShown();
    }

    private boolean hasDisplayTimeElapsed() {
        // True once more than 1500 ms have passed since lastShownTime; e.g. shown at 10000, it is
        // false at 11500 and true at 11501.
        return ((double) lastShownTime) + 1500.0D < System.currentTimeMillis();
    }
}
