package app.ui;

import com.dradatro.android.marketingconsent.MarketingConsentContract;

public final class MarketingConsentPresenter extends MarketingConsentContract.MarketingBasePresenter {
    private MarketingConsentContract.ConsentActions interactor;

    @Override
    public void destroy() {
    }

    public MarketingConsentPresenter(MarketingConsentContract.ConsentActions consentActions) {
        this.interactor = consentActions;
        // Constructing the presenter already reports the screen as shown.
        consentActions.accept();
    }

    public void onPrimaryActionClicked() {
        this.interactor.setEnabled(true);
        this.interactor.dismiss();
        finishOrShowNextConsent();
    }

    public void onSecondaryActionClicked() {
        this.interactor.setEnabled(false);
        this.interactor.onDecline();
        finishOrShowNextConsent();
    }

    /**
     * Back stores consent as false, like decline, but is tracked as "later".
     */
    public void onBackPressed() {
        this.interactor.setEnabled(false);
        this.interactor.onLater();
        finishOrShowNextConsent();
    }

    /**
     * true shows the next consent and false closes the screen. A null Boolean would throw on
     * unboxing.
     */
    public void finishOrShowNextConsent() {
        Boolean isConsentGiven = this.interactor.isConsentGiven();
        if (isConsentGiven.booleanValue()) {
            view().showDialog();
        } else {
            view().exit();
        }
    }
}
