/*
 * Shows a consent screen built from the login config's texts, or from string resources when the
 * config has none. Every button click and back press is passed to a MarketingConsentPresenter,
 * which answers through the View interface and closes the screen by calling exit. The endpoint
 * context arrives in the intent and goes straight to the interactor.
 */
package com.dradatro.android.marketingconsent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dradatro.android.appcontextprovider.RtApplication;
import com.dradatro.android.balance.lite.R;

import app.ui.LoginConfigs;
import app.ui.MarketingConsentActionHandler;
import app.ui.MarketingConsentBinding;
import app.ui.MarketingConsentInteractor;
import app.ui.MarketingConsentPresenter;

/**
 * The marketing-consent screen: the login config's consent texts with a yes and a not-now button;
 * the answer is posted to the backend by MarketingConsentInteractor.
 */
public class MarketingConsentActivity extends AppCompatActivity implements MarketingConsentContract.View, MarketingConsentActionHandler {

    /**
     * Intent key for the endpoint context, stored by createIntent and read by onCreate for the
     * interactor.
     */
    private static final String EXTRA_ENDPOINT_CONTEXT = "extra_endpoint_context";
    /**
     * Screen name handed to the interactor.
     */
    private static final String SCREEN_TRACKING_NAME = "marketing_consent";

    private MarketingConsentPresenter presenter;

    public static Intent createIntent(Context context, String endpointContext) {
        return new Intent(context, MarketingConsentActivity.class).putExtra(EXTRA_ENDPOINT_CONTEXT, endpointContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_marketing_consent, null);
        MarketingConsentBinding binding = new MarketingConsentBinding(null, root);
        setContentView(root);
        MarketingConsentModel model = LoginConfigs.requireLoginConfig(RtApplication.getInstance()).getMarketingConsentModel();
        // This is the fallback for when the login config supplies no model: icon id 0 plus the
        // app's default consent strings.
        if (model == null) {
            model = new MarketingConsentModel(0, getString(R.string.marketing_consent_title), getString(R.string.marketing_consent_description),
                    getString(R.string.marketing_consent_yes), getString(R.string.marketing_consent_not_now));
        }
        binding.setModel(model);
        binding.setClickListener(this);
        binding.executePendingBindings();
        presenter = new MarketingConsentPresenter(new MarketingConsentInteractor(SCREEN_TRACKING_NAME, getIntent().getStringExtra(EXTRA_ENDPOINT_CONTEXT), false));
        presenter.onViewAttached(this);
    }

    @Override
    protected void onDestroy() {
        // Detach comes before destroy, and only then does the activity finish its own teardown.
        presenter.onViewDetached();
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back alone does not close the screen. The presenter decides, and
        // closes it through exit.
        presenter.onBackPressed();
    }

    @Override
    public void onPrimaryActionClicked(View view) {
        // This is the yes button.
        presenter.onPrimaryActionClicked();
    }

    @Override
    public void onSecondaryActionClicked(View view) {
        // This is the not-now button.
        presenter.onSecondaryActionClicked();
    }

    @Override
    public void showDialog() {
        // One consent only: the interactor is made without a subsequent one.
    }

    @Override
    public void exit() {
        finish();
    }
}
