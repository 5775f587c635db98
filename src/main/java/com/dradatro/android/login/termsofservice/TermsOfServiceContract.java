/*
 * Declares the terms-of-service screen's view calls, a presenter base bound to that view through
 * View.class, and the accept and check operations for consent.
 */
package com.dradatro.android.login.termsofservice;

import app.ui.BaseView;
import app.ui.Presenter;

public interface TermsOfServiceContract {
	interface View extends BaseView {
		void exit(boolean consentAccepted);

		void setAcceptButtonVisible(boolean isLoading);
	}

	abstract class BasePresenter extends Presenter<TermsOfServiceContract.View> {
		public BasePresenter() {
			super(View.class);
		}
	}

	interface ConsentActions {
		void accept();

		boolean isAccepted();
	}
}
