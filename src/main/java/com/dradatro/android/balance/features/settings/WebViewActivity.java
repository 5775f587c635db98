/*
 * Opens a URL in a toolbar screen that hosts WebViewFragment. startActivityToOpenUrl packs the url
 * and title into the launching intent. For one specific host it also adds an access token, taken
 * from the account manager or, failing that, from the token store. onCreate reads the title for
 * the action bar and passes the remaining extras to the fragment, on first creation only.
 */
package com.dradatro.android.balance.features.settings;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.dradatro.android.balance.lite.R;

import app.ui.ActivityWithToolbarAndContainerBinding;
import app.ui.BaseActivity;
import com.dradatro.android.user.TokenStore;
import com.dradatro.android.user.UserAccountManager;
import com.dradatro.android.balance.features.settings.WebViewFragment;

public class WebViewActivity extends BaseActivity {

    public static void startActivityToOpenUrl(final Activity activity, final String title, final String url) {
        final Intent intent = new Intent(activity, WebViewActivity.class);

        intent.putExtra("url", url);
        intent.putExtra("title", title);

        // The url must have an authority part, because the result of getAuthority is compared
        // without a null check.
        final Uri uri = Uri.parse(url);
        final String domain = uri.getAuthority();
        if(domain.equals("vendor.example")) {
            // Use the account manager's token if present, otherwise the stored one
            final UserAccountManager accountManager = UserAccountManager.getInstance();

            final CharSequence currentToken = accountManager.tokenHolder.getAccessToken();
            boolean isEmptyOrNull = currentToken == null;
            if(!isEmptyOrNull) {
                isEmptyOrNull = currentToken.length() == 0;
            }

            final String accessToken;

            // An empty token is treated the same as null, so an empty in-memory token also falls
            // back to the stored one.
            if(isEmptyOrNull) {
                accessToken = TokenStore.from(activity).readAccessToken();
            } else {
                accessToken = accountManager.tokenHolder.getAccessToken();
            }

            intent.putExtra("accessToken", accessToken);
        }

        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ActivityWithToolbarAndContainerBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_with_toolbar_and_container);

        final Toolbar toolbar = binding.toolbarInclude.toolbar;
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // getExtras must be non-null here; the string default only covers a missing title key.
        final String title = getIntent().getExtras().getString("title", getString(R.string.dradatro));

        getSupportActionBar().setTitle(title);

        // This runs only on first creation. After a restore the fragment manager already holds the
        // tagged fragment, and replacing it would discard that fragment's state.
        if (savedInstanceState == null) {
            final Bundle args = getIntent().getExtras();
            // The title stays with the activity. When launched through startActivityToOpenUrl, the
            // fragment then receives only url and, for the matching host, accessToken.
            args.remove("title");
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(android.support.design.R.id.container, WebViewFragment.newInstance(args), WebViewFragment.class.getSimpleName())
                    .commitNow();
        }
    }

    /**
     * Up closes this activity instead of navigating to a declared parent.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
