/*
 * Declares the marketing-consent screen's view calls, a presenter base tied to that view through
 * View.class, and the consent operations for accepting, declining, postponing, dismissing and
 * enabling.
 */
package com.dradatro.android.marketingconsent;

import app.ui.BaseView;
import app.ui.Presenter;

public interface MarketingConsentContract {
	interface View extends BaseView {
		void showDialog();

		void exit();
	}

	abstract class MarketingBasePresenter extends Presenter<View> {
		public MarketingBasePresenter() {
			super(View.class);
		}
	}

	interface ConsentActions {
		Boolean isConsentGiven();

		void dismiss();

		void onLater();

		void onDecline();

		void accept();

		void setEnabled(boolean isChecked);
	}
}
