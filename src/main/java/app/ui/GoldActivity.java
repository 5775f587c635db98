/*
 * Hosts the gold purchase screen. It reads the calling screen, trigger and fragment arguments from
 * intent extras, records them in the shared PremiumState session state, places the purchase
 * fragment and sets up a BillingHelper. Fragments reach that helper through getPurchaseHandler,
 * and onActivityResult forwards billing results to it. onDestroy releases the helper, resets
 * PremiumState and clears the pending purchase result flag if it is set.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.ViewInstrumentation;
import com.dradatro.android.gold.service.GoldPurchaseService;

@Instrumented
public class GoldActivity extends BaseActivity2 implements PurchaseHost, View.OnClickListener {

    /**
     * Created at the end of onCreate and used until onDestroy.
     */
    private BillingHelper presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold);
        View cancelImageView = findViewById(R.id.activity_gold_back);

        // From Lollipop on, content is laid out behind the system bars.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            findViewById(R.id.activity_gold_root).setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        // Phones are locked to portrait; tablets keep their free rotation.
        if (!DeviceInfo.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        if (!((Object) cancelImageView instanceof View)) {
            cancelImageView.setOnClickListener(this);
        } else {
            // The back view is registered through ViewInstrumentation with this activity as its
            // listener, so its clicks reach onClick.
            ViewInstrumentation.setOnClickListener(cancelImageView, this);
        }

        Bundle extras = getIntent().getExtras();
        // True only when the extras bundle exists and holds an args or an argsDeepLink entry.
        boolean containsArgs = extras != null && (extras.containsKey("args") || extras.containsKey("argsDeepLink"));
        Bundle additionalArgs = null;

        if (extras != null && containsArgs) {

            // A deep link takes precedence over args. Its bundle supplies the dialog flags and the
            // trigger, and no calling screen is passed, so the session records the previous screen
            // as unknown.
            if (extras.containsKey("argsDeepLink")) {
                boolean showPurchaseDialog = extras.getBundle("argsDeepLink").getBoolean("showPurchaseDialog");
                boolean isYearPurchase = extras.getBundle("argsDeepLink").getBoolean("isYearPurchase");
                String trigger = extras.getBundle("argsDeepLink").getString("trigger");
                additionalArgs = IntentArgs.forDeepLink(showPurchaseDialog, isYearPurchase);
                setPreviousScreenAndTrigger("", trigger);
                LogFacade.verbose("Gold", "Previous screen not set! No intent-extra for GoldActivity");
            } else {
                String prevScreen = extras.getString("callingScreen");
                String trigger = extras.getString("trigger");
                // Both extras must be present. If either is missing, both are recorded as unknown;
                // for example, a trigger without callingScreen still gives unknown for both.
                if (prevScreen != null && trigger != null) {
                    setPreviousScreenAndTrigger(prevScreen, trigger);
                    LogFacade.verbose("Gold", "Previous screen = " + prevScreen + " (from activity)");
                    LogFacade.verbose("Gold", "Trigger = " + trigger);
                } else {
                    setPreviousScreenAndTrigger("", "");
                    LogFacade.verbose("Gold", "Previous screen or trigger not set! No intent-extra for GoldActivity");
                }

                // Without an args entry, additionalArgs stays null and createFragment receives
                // null.
                if (extras.containsKey("args")) {
                    additionalArgs = extras.getBundle("args");
                }
            }
        } else {
            // With no usable extras, the fragment gets default arguments and the screen and
            // trigger are recorded as unknown.
            additionalArgs = IntentArgs.forDefault(null);
            setPreviousScreenAndTrigger("", "");
            LogFacade.verbose("Gold", "Previous screen not set! No intent-extra for GoldActivity");
        }


        // Only on first creation. After recreation the fragment manager restores the existing
        // fragment, so replacing it again would put a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(
                R.id.activity_gold_container,
                IntentArgs.createFragment(additionalArgs)).commit();
        }

        String[] skus = PremiumCache.getInstance(this).getSkus();
        // Built with the cached SKU list and the licensing key; initialize then receives this
        // activity as its host.
        this.presenter = new BillingHelper(null , skus, PurchaseUtils.getLicensingKey2() , false, true);
        this.presenter.initialize(this);
        // Each opening of the screen starts the session page counter at zero.
        PremiumState.getInstance().getSessionState().pageCount.set(0);
        LogFacade.verbose("Gold", "pageCount = 0");
    }

    /**
     * A null or empty value becomes the string unknown. The previous screen is written to both
     * previousScreen and callingScreen.
     */
    private void setPreviousScreenAndTrigger(String previousScreen, String trigger) {
        SessionState sessionState = PremiumState.getInstance().getSessionState();
        if (previousScreen == null || previousScreen.equals("")) {
            sessionState.previousScreen.set("unknown");
            sessionState.callingScreen.set("unknown");
        } else {
            sessionState.previousScreen.set(previousScreen);
            sessionState.callingScreen.set(previousScreen);
        }

        if (trigger == null || trigger.equals("")) {
            sessionState.trigger.set("unknown");
        } else {
            sessionState.trigger.set(trigger);
        }
    }

    @Override
    public void onDestroy() {
        // The billing helper is released before the shared premium state is reset.
        presenter.onDestroy();
        PremiumState.getInstance().reset();
        // When a purchase result is pending, the flag is cleared and the conversion branch is
        // skipped.
        if (PremiumState.getInstance().getPurchaseState().resultPending.get()) {
            PremiumState.getInstance().getPurchaseState().resultPending.set(false);
        } else {
            boolean isGoldUser = UserPreferences.getInstance().isGoldUser.get();
            // conversion tracking is switched off: the condition is always false
            if (false && !GoldPurchaseService.isVerificationRunning()) {
                String trigger = PremiumState.getInstance().getSessionState().trigger.get();
                PurchaseAnalytics.getInstance().trackGoldConversionTrigger(this, trigger);
            }
        }
        LogFacade.verbose("Gold", "pageCount + 1");
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogFacade.verbose("Gold", "onActivityResult (GoldActivity)");
        // Every result is passed on to the billing helper together with this activity.
        presenter.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public BillingHelper getPurchaseHandler() {
        return presenter;
    }

    @Override
    public void onClick(View v) {
        // This listener is only registered on the back view, so any click acts as Back.
        onBackPressed();
    }

}
