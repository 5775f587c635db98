/*
 * Shows the paywall screen in a plain container layout. The companion starts it with an optional
 * screen name and trigger name as extras. onCreate reads them back and passes them to a new
 * PaywallFragment on first creation only.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public final class PaywallActivity extends BaseBillingActivity {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        // Bits 2 and 4 of the mask mark an omitted screenName and triggerName.
        public static /* synthetic */ void startDefault$default(Companion companion, Context context, String str, String str2, int i, Object obj) {
            if ((i & 2) != 0) {
                str = null;
            }
            if ((i & 4) != 0) {
                str2 = null;
            }
            // The context argument is never defaulted, so callers of this helper always supply it.
            companion.start(context, str, str2);
        }

        public final void start(Context context, String screenName, String triggerName) {
            Intent intent = new Intent(context, PaywallActivity.class);
            // A null name adds no extra at all, so the intent can end up with no extras bundle.
            if (screenName != null) {
                intent.putExtra("screenName", screenName);
            }
            if (triggerName != null) {
                intent.putExtra("triggerName", triggerName);
            }
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView((Activity) this, com.dradatro.android.balance.lite.R.layout.activity_with_container);
        // The check prevents a second fragment from replacing the one the fragment manager
        // restores after recreation.
        if (savedInstanceState == null) {
            PaywallFragment.Companion companion = PaywallFragment.Companion;
            Bundle extras = getIntent().getExtras();
            String str = null;
            // If the intent has no extras, the fragment gets null. If a bundle exists but lacks
            // the key, it gets an empty string.
            String string = extras != null ? extras.getString("screenName", "") : null;
            Bundle extras1 = getIntent().getExtras();
            if (extras1 != null) {
                str = extras1.getString("triggerName", "");
            }
            // replace rather than add leaves only the paywall fragment in the container, and
            // commitNow applies it before onCreate returns.
            getSupportFragmentManager().beginTransaction().replace(android.support.design.R.id.container, (Fragment) companion.newInstance(string, str), PaywallFragment.class.getSimpleName()).commitNow();
        }
    }
}
