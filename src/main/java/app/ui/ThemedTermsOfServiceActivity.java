/*
 * Shows the terms of service under the app's toolbar and provides a launcher that passes whether
 * acceptance is required.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;

import com.dradatro.android.balance.lite.R;

public final class ThemedTermsOfServiceActivity extends TermsOfServiceActivity {

    public static final Companion Companion = new Companion();

    /** The themed screen: the app's toolbar over the terms content with its accept footer. */
    @Override
    protected ContentBinding bindContent() {
        TermsWithToolbarBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_terms_of_service_themed);
        // The toolbar comes from the footer binding and is installed as the support action bar.
        setSupportActionBar(binding.footerBinding.toolbar);
        setTitle(R.string.terms_of_service_title);
        binding.setClickListener(this);
        return binding.contentBinding;
    }

    public static final class Companion {

        private Companion() {
        }

        public final void startThemedActivity(Context context, boolean showAcceptButton) {
            Intent intent = new Intent(context, ThemedTermsOfServiceActivity.class);
            // The flag travels under the key extra_accept_required for the opened activity to
            // read.
            intent.putExtra("extra_accept_required", showAcceptButton);
            context.startActivity(intent);
        }
    }

}
