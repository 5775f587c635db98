/*
 * Acts as the view of a TermsOfServicePresenter. onCreate binds the layout, then builds the
 * presenter over a model told whether acceptance is required, attaches this activity and reports
 * the load. The presenter drives the screen back through setAcceptButtonVisible and exit. Which
 * result reaches the caller depends only on the consent flag the presenter passes to exit.
 */
package app.ui;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dradatro.android.balance.lite.R;
import com.dradatro.android.login.termsofservice.TermsOfServiceContract;

/**
 * Shows the terms of service; with "extra_accept_required" the footer under the terms text offers
 * an accept button whose click closes the screen with RESULT_OK.
 */
public class TermsOfServiceActivity extends AppCompatActivity implements TermsOfServiceContract.View, AcceptTermsOfServiceCallback {

    public static final String EXTRA_ACCEPT_REQUIRED = "extra_accept_required";

    private TermsOfServicePresenter presenter;
    private ContentBinding content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content binding is set before the presenter attaches, so a setAcceptButtonVisible
        // call made during attach or load finds it.
        content = bindContent();
        presenter = new TermsOfServicePresenter(new TermsOfServiceModel(getIntent().getBooleanExtra(EXTRA_ACCEPT_REQUIRED, false)));
        presenter.onViewAttached(this);
        presenter.onLoaded();
    }

    /** The screen: headline, subline and the terms content with its accept footer; returns the content. */
    protected ContentBinding bindContent() {
        TermsOfServiceBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_terms_of_service);
        // The activity is its own click listener, so the footer's accept click lands in
        // onAcceptClicked and goes on to the presenter.
        binding.setClickListener(this);
        return binding.contentBinding;
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void onDestroy() {
        // The view is detached before the presenter is destroyed, and both happen before
        // super.onDestroy.
        presenter.onViewDetached();
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void onAcceptClicked(View view) {
        presenter.onContinueClicked();
    }

    @Override
    public void exit(boolean consentAccepted) {
        setResult(consentAccepted ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void setAcceptButtonVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden footer takes no room below the terms text.
        content.constraintRoot.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
