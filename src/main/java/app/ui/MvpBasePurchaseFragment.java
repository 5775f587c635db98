/*
 * Base fragment that starts a subscription purchase and follows it through verification by
 * listening for purchase events on the main thread. purchase records the SKU and length, then
 * hands off to PremiumPurchaser. A GoldPurchasedEvent puts up a verifying progress dialog. A
 * sticky GoldPurchaseVerificationDoneEvent takes that dialog down, then shows an error dialog or
 * runs the success path: welcome dialog, tracking report, then onPurchaseSucceeded. Events are
 * handled only between onStart and onStop, while the fragment is registered and active.
 */
package app.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;

import com.dradatro.android.gold.events.GoldPurchaseVerificationDoneEvent;
import com.dradatro.android.gold.events.GoldPurchasedEvent;

import java.text.NumberFormat;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class MvpBasePurchaseFragment<T extends Presenter<?>> extends MvpBaseFragment<T> {

	/**
	 * Override this callback to do anything after the purchase succeeded.
	 */
	public abstract void onPurchaseSucceeded();

	/**
	 * Set by purchase and read after verification succeeds; a null SKU or a length of zero or less
	 * skips the tracking report.
	 */
	private int attemptedSubscriptionLength;
	private String attemptedSku;

	private AlertDialog purchaseErrorDialog;
	private ProgressDialog progressDialog;
	/**
	 * Shows whether progressDialog is up, so repeated purchased events open only one dialog and
	 * the done event dismisses only a dialog that was shown.
	 */
	private boolean verificationDialogShown;

	/**
	 * True only between onStart and onStop; both handlers check it before touching dialogs.
	 */
	private boolean active;

	@Override
	public void onStart() {
		super.onStart();

		// Subscribes both handlers while the fragment is started; onStop unregisters them.
		EventBus.getDefault().register(this);

		active = true;
	}

	@Override
	public void onStop() {
		super.onStop();

		// The error dialog is hidden and dropped on stop, so a later failure builds a new one.
		if (purchaseErrorDialog != null) {
			purchaseErrorDialog.hide();
		}
		purchaseErrorDialog = null;

		EventBus.getDefault().unregister(this);

		active = false;
	}

	@SuppressWarnings("UnusedDeclaration")
    @Subscribe(threadMode = ThreadMode.MAIN)
	public final void onEventMainThread(GoldPurchasedEvent event) {
		if (!verificationDialogShown && active) {
			verificationDialogShown = true;
			progressDialog = PurchaseUtils.showVerifyingDialog(getContext());
		}
	}

	@SuppressWarnings("UnusedDeclaration")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public final void onEventMainThread(GoldPurchaseVerificationDoneEvent event) {
		if (!active) return;

		// Removing the sticky event means it is handled once instead of being delivered again on
		// the next registration.
		EventBus.getDefault().removeStickyEvent(event);
		if (verificationDialogShown) {
			verificationDialogShown = false;
			DialogUtils.dismissDialog(getActivity(), progressDialog);
		}
		if (!event.wasSuccessful()) {
			// A new error dialog is built only when none is showing, so repeated failures don't
			// stack dialogs.
			if (purchaseErrorDialog == null || !purchaseErrorDialog.isShowing()) {
				purchaseErrorDialog = PurchaseUtils.createVerificationDialog(getActivity(), event);
			}
		} else {
			// On success the order is welcome dialog, then the tracking report, then the subclass
			// callback.
			showPremiumWelcomeDialog();
			reportPremiumSubscriptionPurchaseToCrm();
			onPurchaseSucceeded();
		}
	}

	@SuppressWarnings("WeakerAccess") // can be overridden by clients
	public void showPremiumWelcomeDialog() {
		PremiumUtils.INSTANCE.showPremiumWelcomeDialog(getActivity(), MealTab.PLAN);
	}

	private void reportPremiumSubscriptionPurchaseToCrm() {
		// Reports only if purchase was called on this fragment instance with a positive length.
		if (attemptedSku != null && attemptedSubscriptionLength > 0) {
			// For example, 12 months becomes "12m".
			String length = attemptedSubscriptionLength + "m";
			String id = PurchaseUtils.stripPackagePrefix(getContext(), attemptedSku);
			String currencyCode = PurchaseStore.getInstance(getContext()).getPriceCurrency(attemptedSku);
			NumberFormat formatter = NumberFormat.getInstance(Locale.getDefault());
			formatter.setMaximumFractionDigits(2);
			formatter.setMinimumFractionDigits(2);
			// Price micros are divided by one million and formatted with exactly two fraction
			// digits in the default locale; 4990000 gives 4.99, or "4,99" under a German locale.
			String price = formatter.format(PurchaseStore.getInstance(getContext()).getPriceMicros(attemptedSku) / 1E6F);

			PurchaseSucceededCrmEvent event = new PurchaseSucceededCrmEvent(id, length, currencyCode, price);
			TrackingManager.INSTANCE.sendEvent(event);
		}
	}

	@SuppressWarnings("WeakerAccess")
	public final void purchase(String sku, int subscriptionLengthInMonths) {

		// Stored before the flow starts so that the success handler can report which SKU was
		// bought.
		attemptedSubscriptionLength = subscriptionLengthInMonths;
		attemptedSku = sku;

		PremiumPurchaser.startPurchase(getActivity(), sku, subscriptionLengthInMonths, null);
	}
}
