/*
 * Verifies stored in-app purchases with the server and turns the server's answer into premium
 * state, saved verification results and analytics. Each intent checks the SKUs known to
 * PremiumCache against PurchaseStore and sends a verification request for the first purchase that
 * qualifies. A static flag stops another run from starting until that request's callback has
 * handled the result. handleVerificationResult sorts the status code into success, retry or final
 * failure, saves the result unless a retry is due, and posts a sticky event when it finishes.
 * parsePrice turns a stored price in micros or a formatted price string into a float.
 */
package com.dradatro.android.gold.service;

import android.app.IntentService;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import at.dradatro.server.comm.resources.data.gold.PurchaseGoldRequest;
import at.dradatro.server.comm.resources.data.gold.v2.PurchaseGoldResponseV2;
import at.dradatro.server.comm.resources.data.gold.v2.PurchaseGoldResponseV2Data;

import com.dradatro.android.gold.events.GoldPurchaseVerificationDoneEvent;
import com.dradatro.android.gold.events.GoldPurchasedEvent;
import com.dradatro.android.user.UserHelper;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import app.ui.AppSettingsHolder;
import app.ui.GoldPurchaseSnapshot;
import app.ui.HttpTransport2;
import app.ui.KeyValuePair;
import app.ui.LogFacade;
import app.ui.NewRelicReporter;
import app.ui.PremiumCache;
import app.ui.PremiumState;
import app.ui.PurchaseAnalytics;
import app.ui.PurchaseRequestFactory;
import app.ui.PurchaseStore;
import app.ui.ResultCallback2;
import app.ui.StringUtils4;
import app.ui.UserHelperListener;
import app.ui.UserPreferences;
import app.ui.UserPropertyKeys;
import app.ui.WebService;

import org.greenrobot.eventbus.EventBus;

public class GoldPurchaseService extends IntentService {

	protected static final String TAG = GoldPurchaseService.class.getName();

	/**
	 * When true, trackPurchase skips the conversion-trigger tracking and the purchase-timer read.
	 */
	public static boolean trackingDisabled = false;

	/**
	 * Static and volatile so every instance and thread sees it; it is set when a run starts and
	 * cleared when no purchase qualifies or when a request callback returns.
	 */
	private static volatile boolean verificationRunning = false;

	public int minutesSinceLastPurchase;

	public GoldPurchaseService() {
		super(TAG);
	}

    // Returns the price from micros if set, otherwise parses it from the formatted price string
    public static float parsePrice(long priceMicros, String priceString) {
        // Example: 4,990,000 micros becomes 4.99.
        if (priceMicros > 0l) {
            return (float) ((double) priceMicros / 1000000);
        }
        final float INVALID = 0f;
        float price = INVALID;
        if (priceString != null && priceString.length() > 0) {
            try {
                // Each whitespace-separated token is parsed on its own and the first positive
                // result is returned. Example for "€ 1.234,56": "€" gives an empty string that
                // fails to parse; "1.234,56" has its last digit at 7 and its last separator at 5,
                // so the ',' becomes '.', the '.' is dropped, and the result is 1234.56.
                final String[] numberTokens = priceString.split("\\s+");
                DecimalFormat format = new DecimalFormat("0.#", new DecimalFormatSymbols(Locale.US));
                for (String numToken : numberTokens) {
                    numToken = numToken.trim();
                    int lastDigitIndex = lastDigitIndex(numToken);
                    int lastUnitIndex = lastSeparatorIndex(numToken);
                    // A separator counts as a decimal point only when exactly two digits follow
                    // it, so "1,234" parses as 1234.
                    boolean followedByCents = lastUnitIndex + 2 == lastDigitIndex;
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i <= lastDigitIndex; i++) {
                        if (i == lastUnitIndex && followedByCents) {
                            sb.append('.');
                        } else if (Character.isDigit(numToken.charAt(i))) {
                            sb.append(numToken.charAt(i));
                        }
                    }
                    // A token that fails to parse or gives zero is skipped; if no token gives a
                    // positive value, 0f is returned.
                    try {
                        price = format.parse(sb.toString()).floatValue();
                        if (price > 0f) {
                            return price;
                        }
                    } catch (Exception e) {}
                }
            } catch (Exception e) {
                LogFacade.wtf(TAG, "parsePrice Failed to parse price", e);
            }
        }
        return price;
    }

    /**
     * Takes the highest index among the four separator characters, or -1 if none is present.
     */
    private static int lastSeparatorIndex(String priceString) {
        return Math.max(Math.max(Math.max(priceString.lastIndexOf('.'), priceString.lastIndexOf(',')), priceString.lastIndexOf('·')), priceString.lastIndexOf('’'));
    }

    /**
     * Scans from the end down to index 1 and returns -1 if no digit is found there.
     */
    private static int lastDigitIndex(String priceString) {
        for (int i = priceString.length() - 1; i > 0; i--) {
            if (Character.isDigit(priceString.charAt(i))) {
                return i;
            }
        }
        return -1;
    }

	public static boolean isVerificationRunning() {
		return verificationRunning;
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// An intent that arrives while a verification is in progress is dropped rather than
		// queued.
		if (!verificationRunning) {
			LogFacade.verbose("Gold", "onHandleIntent");
			verificationRunning = true;
			verifyPurchases();
		}
	}

	private void verifyPurchases() {
		if (!UserPreferences.getInstance().isLoggedInUser()) {
			LogFacade.verbose("Gold", "verifyPurchases user is not logged in");
			verificationRunning = false;
			return;
		}

		final PurchaseStore purchaseStore = PurchaseStore.getInstance(this);
		final PremiumCache premiumCache = PremiumCache.getInstance(this);

		// At most one purchase is sent per run: the return after sending leaves the flag set so
		// the request callback can clear it.
		for (final String sku : premiumCache.getSkuList()) {
			LogFacade.verbose("Gold", "checking sku "+sku);

			final String purchaseToken = purchaseStore.getPurchaseToken(sku);
			final String priceCurrency = purchaseStore.getPriceCurrency(sku);
			final float price = parsePrice(purchaseStore.getPriceMicros(sku), purchaseStore.getPrice(sku));
			final String developerPayload = purchaseStore.getDeveloperPayload(sku);
			final String userId = UserPreferences.getInstance().userId.get().toString();

			// A purchase qualifies only if it has a token, is not yet verified, has a currency,
			// and its developer payload equals the logged-in user's id.
			if (sku != null && purchaseToken != null && !purchaseStore.isVerified(sku)
					&& !TextUtils.isEmpty(priceCurrency) && developerPayload.equals(userId)) {

				LogFacade.verbose("Gold", "verifying sku "+sku);

				final long purchasedAt = purchaseStore.getPurchasedAt(sku);
				final int purchasedTimezoneOffset = purchaseStore.getPurchasedTimezoneOffset(sku);

				sendPurchaseVerification(sku, purchaseToken, priceCurrency, price, purchasedAt, purchasedTimezoneOffset);

				return;
			} else {
				LogFacade.verbose("Gold", "not verifying sku "+sku);
			}
		}

		// No stored purchase qualified, so the flag is cleared here because no callback will run.
		verificationRunning = false;
	}

	private void sendPurchaseVerification(final String sku, String purchaseToken,
										  final String priceCurrency, final float price,
										  final long purchasedAt, final int purchasedTimezoneOffset) {
		// The sticky event marks a purchase as in verification, and handleVerificationResult
		// removes it.
		EventBus.getDefault().postSticky(new GoldPurchasedEvent());

		final String encodedReceipt = getEncodedReceipt(purchaseToken);
		final String userId = UserPreferences.getInstance().userId.get().toString();
		final String appVersion = getAppVersion();
		final long subDurationSeconds = getSubscriptionDurationSeconds(sku);

		HttpTransport2<PurchaseGoldRequest, PurchaseGoldResponseV2> request = PurchaseRequestFactory.createPurchaseRequest(userId, getPackageName(), appVersion, encodedReceipt, sku,
				priceCurrency, price, subDurationSeconds, purchasedAt, purchasedTimezoneOffset);

		LogFacade.verbose("Gold", "verifyPurchase sending request");
		WebService.purchaseGold(request, new ResultCallback2() {
			@Override
			public void onSuccess(int statusCode, Object payload) {
				LogFacade.verbose("Gold", "verifyPurchase success");
				String premiumId = null;
				if (payload instanceof PurchaseGoldResponseV2) {
					PurchaseGoldResponseV2Data purchaseGoldResponseV2Data = ((PurchaseGoldResponseV2)payload).getData();
					if (purchaseGoldResponseV2Data != null) {
						premiumId = purchaseGoldResponseV2Data.getId();
					}
				}

				handleVerificationResult(sku, price, priceCurrency, statusCode, premiumId);
				verificationRunning = false;
			}

			@Override
			public void onError(int statusCode, Exception ex, String response) {
				LogFacade.verbose("Gold", "verifyPurchase error");
				handleVerificationResult(sku, price, priceCurrency, statusCode, null);
				verificationRunning = false;
			}
		});
	}

	/**
	 * Base64 of the token's UTF-8 bytes; an empty string is returned if the encoding fails.
	 */
	private String getEncodedReceipt(String purchaseToken) {
		String encodedReceipt = "";

		try {
			encodedReceipt = StringUtils4.base64Encode(purchaseToken.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			LogFacade.e(TAG, "getEncodedReceipt, Failed to encode purchaseToken", e);
		}

		return encodedReceipt;
	}

	private String getAppVersion() {
		String appVersion = "";
		try {
			PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
			appVersion = info.versionName;
		} catch (Exception e) {
		}
		// Cuts everything from the first '@', so "5.2.1@x" becomes "5.2.1".
		if (appVersion.contains("@")) {
			appVersion = appVersion.substring(0, appVersion.indexOf("@"));
		}
		return appVersion;
	}

	private long getSubscriptionDurationSeconds(String sku) {
		// The first matching substring wins. Months count as 30 days and a year as 360 days:
		// 31,104,000 s for a year and 2,592,000 s for one month; unknown SKUs get 0.
		if (sku.contains("gold_1year")) {
			return 360*86400L;
		} else if (sku.contains("gold_1month")) {
			return 30*86400L;
		} else if (sku.contains("gold_3month")) {
			return 3*30*86400L;
		} else if (sku.contains("gold_6month")) {
			return 6*30*86400L;
		} else {
			return 0L;
		}
	}

	private void handleVerificationResult(String sku, float price, String priceCurrency, int statusCode, @Nullable String premiumId) {
		LogFacade.verbose("Gold", "handleVerificationResult, status: "+statusCode);

		EventBus.getDefault().removeStickyEvent(GoldPurchasedEvent.class);

		// Only 200 counts as success. 500, 504 and -500 mean retry, so no verification is saved;
		// every other code is saved as a failed verification.
		boolean purchaseOk = statusCode == 200;
		boolean retry = statusCode == 500 || statusCode == 504 || statusCode == -500;
		boolean verificationDone = !retry;

		LogFacade.verbose("Gold", "handleVerificationResult purchaseOk: "+purchaseOk+
				", retry: "+retry+", verificationDone: "+verificationDone);

		if (verificationDone) {
			PurchaseStore purchaseStore = PurchaseStore.getInstance(this);
			purchaseStore.saveVerification(sku, purchaseOk, System.currentTimeMillis());
			AppSettingsHolder.getSettings().verificationPending.set(false);
			if (purchaseOk) {
				PremiumState premiumState = PremiumState.getInstance();
				UserPreferences.getInstance().isGoldUser.get().booleanValue();
				premiumState.setGoldActive(false);
				PremiumState.getInstance().setPremiumActive(true);

				trackPurchase(sku, price, priceCurrency, premiumId);

				UserHelper userHelper = new UserHelper();
				userHelper.fetchUserData(this, true, UserHelperListener.instance);

			} else {
				trackPurchaseError(statusCode);
			}
		} else {
			trackPurchaseError(statusCode);
		}

		// Sticky so a subscriber that registers later still receives the final status code.
		EventBus.getDefault().postSticky(new GoldPurchaseVerificationDoneEvent(statusCode));
	}

	private void trackPurchaseError(int statusCode) {
		// -500 is left out of the error metrics even though it counts as a retry.
		if (statusCode != -500) {
			NewRelicReporter.recordFlagMetric("premium", "Purchase", false);
			NewRelicReporter.recordEvent("purchase_premium_error", new KeyValuePair("rt_premium_purchase_fail_error_code", statusCode));
		}
	}

	/**
	 * Exceptions are caught here so that a tracking failure does not stop the user data refresh
	 * and the done event in handleVerificationResult.
	 */
	private void trackPurchase(String productId, float price, String priceCurrency, @Nullable String premiumId) {
		try {
			PurchaseAnalytics purchaseAnalytics = PurchaseAnalytics.getInstance();

			final GoldPurchaseSnapshot purchaseSnapshot = PremiumState.getInstance().getPurchaseSnapshot();
			String trigger = purchaseSnapshot.trigger.get();
			String transactionId = purchaseSnapshot.transactionId.get();

			UserPropertyKeys.premiumTriggerProperty.set(trigger);
			if (premiumId != null) {
				purchaseAnalytics.trackEvent(this, priceCurrency, price, productId, transactionId, premiumId);
			} else {
				purchaseAnalytics.trackEvent(this, priceCurrency, price, productId, transactionId);
			}

			int pageCount = purchaseSnapshot.pageCount.get();
			String purchaseScreen = purchaseSnapshot.purchaseScreen.get();
			String previousScreen = purchaseSnapshot.previousScreen.get();

			// The screen label is the purchase screen and page count joined by a dot, for example
			// "shop.2".
			purchaseAnalytics.trackGoldPageConversion(this, purchaseScreen+"."+pageCount, previousScreen);

			if (!trackingDisabled) {
				purchaseAnalytics.trackGoldConversionTrigger(this, trigger);

				if (PremiumState.getInstance().getPurchaseTimer().startedAt.get() > 0l) {
					// Whole minutes by integer division, so 150,000 ms gives 2; the timer is reset
					// so a later purchase measures from a new start.
					minutesSinceLastPurchase = (int) ((System.currentTimeMillis() - PremiumState.getInstance().getPurchaseTimer().startedAt.get()) / 60000);
					PremiumState.getInstance().getPurchaseTimer().startedAt.reset();
				} else {
					minutesSinceLastPurchase = 0;
				}
			}

			NewRelicReporter.recordFlagMetric("premium", "Purchase", true);

			LogFacade.verbose("Gold", "trackPurchase successful!");
		} catch (Exception e) {
			LogFacade.warning("Gold", "trackPurchase failed!", e);
		}
	}

}
