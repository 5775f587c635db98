/*
 * Drives the terms view's accept button and exit from the consent actions it is given.
 */
package app.ui;

import com.dradatro.android.login.termsofservice.TermsOfServiceContract;

public class TermsOfServicePresenter extends TermsOfServiceContract.BasePresenter {

    private TermsOfServiceContract.ConsentActions consentActions;

    TermsOfServicePresenter(TermsOfServiceContract.ConsentActions actions) {
        consentActions = actions;
        // accept runs here, so its event and screen tracking fire as soon as the presenter is
        // created.
        actions.accept();
    }

    public void onContinueClicked() {
        view().exit(true);
    }

    public void onLoaded() {
        view().setAcceptButtonVisible(false);
    }

    public void onResume() {
        // Visibility follows the model, so this overrides the hidden state that onLoaded sets.
        view().setAcceptButtonVisible(consentActions.isAccepted());
    }

    @Override
    public void destroy() {

    }
}
