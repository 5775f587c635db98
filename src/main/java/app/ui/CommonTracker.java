/*
 * Fans tracking calls out to Google Analytics, Firebase Analytics, Apptimize, AdjustTracker,
 * NewRelicReporter and TrackingManager. Each path is gated by flags read from ProjectConfiguration
 * and the build type when the object is constructed. ensureGoogleTracker and ensureFirebase create
 * the Google and Firebase clients lazily on first use with a non-null context, and at that point
 * push the user's identity and profile. The Google user data is pushed again whenever the
 * membership status differs from the last one sent. Login and registration flows map integer
 * authentication types to names and to sets of Apptimize events, and screen views are deduplicated
 * by remembering the last screen name.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dradatro.android.common.ProjectConfiguration;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class CommonTracker implements EventTracker
{
	protected Tracker googleTracker;
	protected FirebaseAnalytics firebaseAnalytics;
	/**
	 * The last screen passed to trackScreen, also returned by getTrackingId.
	 */
	private String screenName;

	/**
	 * When true, each screen and timing message is also shown as a long toast.
	 */
	protected boolean debugToastEnabled = false;
	protected boolean appSessionTrackingEnabled = true;
	protected boolean googleAnalyticsEnabled = false;
	protected boolean firebaseEnabled = false;
	protected boolean debugMode = false;

	/**
	 * The membership status last sent to Google Analytics. A mismatch makes ensureGoogleTracker
	 * send the user data again.
	 */
	private String lastStatus;

	public CommonTracker()
	{
		ProjectConfiguration config = ProjectConfiguration.getInstance();
		appSessionTrackingEnabled = config.isAppSessionTrackingEnabled();

		googleAnalyticsEnabled = config.isGoogleAnalyticsTrackingEnabled();
		firebaseEnabled = config.isFirebaseAnalyticsEnabled();

		debugMode = BuildFlavor.isDevelopmentBuild();
	}

	/**
	 * Reports a completed login. It sends a Google timing event whose action is the login type
	 * name and whose label is the given label, then, if Apptimize is enabled, the generic login
	 * events plus one event per provider.
	 */
	@Override
	public void trackSession(Context context, int authenticationType, boolean flag, String label, boolean otherFlag)
	{
		String api;

		if (ensureGoogleTracker(context))
		{
			api = getLoginTypeName(authenticationType);

			// Type -1 gets no Google event but still sends the generic Apptimize events below.
			if (authenticationType != -1)
			{
				trackTiming(context, "login", api, label, null);
			}
		}

		if (ProjectConfiguration.getInstance().isApptimizeEnabled())
		{
			ApptimizeUtil apptimizeUtil = ApptimizeUtil.getInstance();

			apptimizeUtil.track("login_registration_done");
			apptimizeUtil.track("existing_user_login_done");
			switch (authenticationType)
			{
				case 1:
					apptimizeUtil.track("existing_user_login_done_email");
					break;
				// Types 3 and 6 share one Apptimize event, although getLoginTypeName gives them
				// different names ("gplus" and "google").
				case 3:
				case 6:
					apptimizeUtil.track("existing_user_login_done_google");
					break;
				case 2:
					apptimizeUtil.track("existing_user_login_done_facebook");
					break;
				default:
					break;
			}


		}
	}

	@NonNull
	public String getLoginTypeName(int authenticationType)
	{
		String api;// 1:dradatro, 2:fb, 3:gplus, 5:docomo
		switch (authenticationType)
		{
			case 1:
				api = "dradatro";
				break;
			case 2:
				api = "facebook";
				break;
			case 3:
				api = "gplus";
				break;
			case 4:
				api = "skip";
				break;
			case 5:
				api = "docomo";
				break;
			case 6:
				api = "google";
				break;
			default:
				api = "none";
				break;
		}

		return api;
	}

	/**
	 * Reports a login that hit a conflicting user. Each call sends a "conflicting_user" event. An
	 * "error.conflicting_user" event, with the app session count as its value, is sent only while
	 * the genderChangeListener setting is false. Both events require Google Analytics to be
	 * available.
	 */
	@Override
	public void trackCounter(Context context, int authenticationType)
	{
		if (ensureGoogleTracker(context))
		{
			trackTiming(context, "login", getLoginTypeName(authenticationType), "conflicting_user", null);
		}

		if (ensureGoogleTracker(context))
		{
			if (authenticationType != -1)
			{
				// check if already tracked
				if (!AppSettingsHolder.getSettings().genderChangeListener.get())
				{
					// The setting is set to true before the event is sent, which marks the
					// one-time event as already tracked.
					AppSettingsHolder.getSettings().genderChangeListener.set(true);
					String api = getLoginTypeName(authenticationType);

					// For example, a Facebook login (type 2) with a session count of 12 sends
					// action "facebook", label "error.conflicting_user" and value 12.
					trackTiming(context, "login", api, "error.conflicting_user",
							(long) AppSettingsHolder.getSettings().appSessionCount.get().intValue());
				}

			}
		}
	}

	/**
	 * Reports a completed registration. If no uidt is stored, a stack trace tagged with the login
	 * type is recorded through NewRelicReporter to capture the calling path. The method then
	 * reports the registration to AdjustTracker and, when Apptimize is enabled, sends cumulative
	 * Apptimize events plus one event per provider.
	 */
	@Override
	public void trackError(Context context, int authenticationType, String fallbackUiid)
	{
		if (TextUtils.isEmpty(UserPreferences.getInstance().uidt.get()))
		{
			StringWriter result = new StringWriter();
			PrintWriter printWriter = new PrintWriter(result);
			// The exception is created only to capture the current call stack as text and is never
			// thrown.
			new Exception("StackTrace: (loginType: " + authenticationType + ")").printStackTrace(printWriter);
			String stackTrace = result.toString();

			NewRelicReporter.recordEvent("user_register_uidt_missing", new KeyValuePair("rt_stacktrace", stackTrace));
		}

		if (appSessionTrackingEnabled)
		{
			AdjustTracker.getInstance().trackRegistration();
		}

		if (ProjectConfiguration.getInstance().isApptimizeEnabled())
		{
			ApptimizeUtil apptimizeUtil = ApptimizeUtil.getInstance();

			int daysSinceInAppPurchase = ExperimentHelper.getDaysSinceFirstUse();
			// Day counts of 0, 1, and 2 or more send two, four and six events respectively, and
			// each larger set includes the smaller ones. Negative values send none. For example, a
			// value of 1 sends the base pair plus the "_ex0" pair.
			if (daysSinceInAppPurchase == 0)
			{
				trackBasicApptimizeEvents(apptimizeUtil);
			}
			else if (daysSinceInAppPurchase == 1)
			{
				trackExtendedApptimizeEvents(apptimizeUtil);
			}
			else if (daysSinceInAppPurchase >= 2)
			{
				trackFullApptimizeEvents(apptimizeUtil);
			}

			switch (authenticationType)
			{
				case 1:
					apptimizeUtil.track("new_user_registration_done_email");
					break;
				case 3:
				case 6:
					apptimizeUtil.track("new_user_registration_done_google");
					break;
				case 2:
					apptimizeUtil.track("new_user_registration_done_facebook");
					break;
				default:
					break;
			}

		}
	}

	/**
	 * Returns if app session tracking is enabled.
	 *
	 * @return if app session tracking is enabled.
	 */
	public boolean isAppSessionTrackingEnabled()
	{
		return appSessionTrackingEnabled;
	}

	@Override
	public String getTrackingId()
	{
		return screenName;
	}

	public void trackEvent(Context context, String event, double cts, String currency, String price, String transactionToken)
	{
		sendEvent(context, event, cts, currency, price, transactionToken);
	}

	public void trackEvent(Context context, String event, double cts, String currency, String price)
	{
		sendEvent(context, event, cts, currency, price, null);
	}

	/**
	 * The currency argument is the value PurchaseUtils.isRtptProduct checks. Matching values are
	 * reported to AdjustTracker as trial starts and all others as in-app purchases. A null
	 * currency, or app session tracking turned off in ProjectConfiguration (read on each call),
	 * sends nothing.
	 */
	private void sendEvent(Context context, String event, double cts, String currency, String price, @Nullable String transactionToken)
	{
		if (ProjectConfiguration.getInstance().isAppSessionTrackingEnabled())
		{
			if (currency != null)
			{
				if (PurchaseUtils.isRtptProduct(currency))
				{
					AdjustTracker.getInstance().trackTrialStarted(currency, event, cts, transactionToken);
				}
				else
				{
					AdjustTracker.getInstance().trackInAppPurchase(currency, event, cts, transactionToken);
				}
			}
		}
	}


	/**
	 * AdjustTracker is told the current screen on every call, including repeats. Only a change of
	 * screen goes on to TrackingManager, the debug toast and, when Google Analytics is enabled,
	 * the Google and Firebase screen views.
	 */
	@Override
	public void trackScreen(Context context, String screenName)
	{
		if (isAppSessionTrackingEnabled())
		{
			AdjustTracker.getInstance().setCurrentScreen(screenName);
		}
		// A repeated name stops here, so a screen is counted once until a different one is
		// tracked. A null name is never treated as a repeat.
		if (this.screenName != null && this.screenName.equals(screenName))
		{
			return;
		}
		this.screenName = screenName;

		if (!TextUtils.isEmpty(screenName))
		{
			TrackingManager.INSTANCE.tagScreen(screenName);
		}

		String message = "screen:" + screenName;
		showDebugToast(context, message);
		// This return comes before both clients, so the Firebase screen view is also skipped when
		// Google Analytics is disabled.
		if (!googleAnalyticsEnabled)
		{
			return;
		}

		LogFacade.debug("DradatroCommonTracker", message);


		if (ensureGoogleTracker(context))
		{
			googleTracker.setScreenName(this.screenName);
			googleTracker.send(new HitBuilders.AppViewBuilder().build());
		}

		if (ensureFirebase(context))
		{
			Bundle params = new Bundle();
			params.putString("screen_name", this.screenName);
			firebaseAnalytics.logEvent("screen_view", params);
		}
	}

	/**
	 * Event trackers are wrapped in an anonymous CrmEvent that reads the action and parameters
	 * from the tracker when asked. Other trackers send their parameters to TrackingManager as
	 * attributes.
	 */
	@Override
	public void startTracking(Activity activity, final ActivityTracker activityTracker)
	{
		if (activityTracker.isEvent())
		{
			CrmEvent event = new CrmEvent()
			{
				@NonNull
				@Override
				public String getAction()
				{
					return activityTracker.getAction();
				}

				@Nullable
				@Override
				public Map<String, Object> getParameters()
				{
					return activityTracker.getParameters();
				}
			};
			TrackingManager.INSTANCE.sendEvent(event);
		}
		else
		{
			TrackingManager.INSTANCE.sendAttributes(activityTracker.getParameters());
		}
	}

	/**
	 * The parameters become the Google event category, action, label and optional value. Firebase
	 * logs an event named after the category, with "action" and "label" params plus "value" when
	 * present. For example, ("login", "facebook", "conflicting_user", null) sends a Google event
	 * with no value and a Firebase "login" event with two params.
	 */
	@Override
	public void trackTiming(Context context, String category, String interval, String name, Long value)
	{
		String message = "event: category:" + category + "   action: " + interval + "  label: " + name + " value:" + value;
		showDebugToast(context, message);
		// Returns early only when both backends are off. After that, each backend is checked again
		// by its own ensure method.
		if (!googleAnalyticsEnabled && !firebaseEnabled)
		{
			return;
		}

		LogFacade.debug("DradatroCommonTracker", message);

		if (ensureGoogleTracker(context))
		{

			HitBuilders.EventBuilder eventBuilder = new HitBuilders.EventBuilder()
					.setCategory(category)
					.setAction(interval)
					.setLabel(name);
			if (value != null)
			{
				eventBuilder.setValue(value);
			}

			googleTracker.send(eventBuilder.build());
		}

		if (ensureFirebase(context))
		{
			Bundle params = new Bundle();

			if (value != null)
			{
				params.putLong("value", value);

			}
			params.putString("label", name);
			params.putString("action", interval);


			firebaseAnalytics.logEvent(category, params);
		}


	}

	/**
	 * Sends a "tamper_detection" event with an empty action and label, but only once the Google
	 * tracker is available. Firebase also receives it through trackTiming if Firebase is enabled.
	 */
	@Override
	public void onAppStart(Context context)
	{
		if (ensureGoogleTracker(context))
		{
			trackTiming(context, "tamper_detection", "", "", null);
		}
	}

	/**
	 * None of the analytics flags gate this path. The properties go straight to AdjustTracker
	 * together with event data built from the context.
	 */
	@Override
	public void trackEvent(Context context, String category, String action, Map<String, String> properties)
	{
		EventData eventData = AdjustTracker.buildEventData(context);
		AdjustTracker.getInstance().trackUsageInteraction(category, action, properties, eventData);
	}


	/**
	 * Returns false when Google Analytics is disabled or the context is null. The first successful
	 * call creates the tracker with the staging or live ID, chosen by build type, and sends the
	 * user data. Later calls send the user data again only when the stored membership status no
	 * longer equals lastStatus.
	 */
	protected boolean ensureGoogleTracker(Context context)
	{
		if (!googleAnalyticsEnabled || context == null)
		{
			return false;
		}
		if (googleTracker == null)
		{
			String key = context.getString(debugMode ? R.string.flavor_google_analytics_id_staging : R.string.flavor_google_analytics_id_live);
			String appName = getAppName(context);

			// A null ID leaves googleTracker null, so the next call tries again.
			if (key == null)
			{
				return false;
			}

			googleTracker = GoogleAnalytics.getInstance(context).newTracker(key);
			googleTracker.setAppName(appName);

			updateGoogleUser();

		}
		else if (!UserPreferences.getInstance().membershipStatus.get().equals(lastStatus))
		{
			updateGoogleUser();
		}

		return true;
	}

	/**
	 * Unlike the Google path, user properties are pushed only once, when the instance is first
	 * obtained. Later membership changes are not pushed again here.
	 */
	protected boolean ensureFirebase(Context context)
	{
		if (!firebaseEnabled || context == null)
		{
			return false;
		}

		if (firebaseAnalytics == null)
		{
			firebaseAnalytics = FirebaseAnalytics.getInstance(context);
			updateFirebaseUser();
		}

		return true;
	}

	protected String getAppName(Context context)
	{
		return context.getString(R.string.flavor_google_analytics_app_name);
	}

	/**
	 * For an Activity, the toast is posted to its UI thread through ToastRunnable. Other contexts
	 * show it directly on the calling thread. Any exception is logged at debug level.
	 */
	protected void showDebugToast(Context context, final String message)
	{
		if (debugToastEnabled)
		{
			try
			{
				boolean isActivity = context instanceof Activity;
				if (isActivity)
				{
					((Activity) context).runOnUiThread(new ToastRunnable(context, message));
				}
				else
				{
					Toast.makeText(context, message, Toast.LENGTH_LONG).show();
				}


			}
			catch (Exception e)
			{
				LogFacade.debug("DradatroCommonTracker", e.getMessage());
			}
		}
	}

	/**
	 * Also called by ToastRunnable when it runs.
	 */
	static void showToast(Context context, final String message)
	{
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

	private void trackBasicApptimizeEvents(ApptimizeUtil apptimizeUtil)
	{
		apptimizeUtil.track("login_registration_done");
		apptimizeUtil.track("new_user_registration_done");
	}

	private void trackExtendedApptimizeEvents(ApptimizeUtil apptimizeUtil)
	{
		apptimizeUtil.track("login_registration_done");
		apptimizeUtil.track("new_user_registration_done");

		apptimizeUtil.track("login_registration_done_ex0");
		apptimizeUtil.track("new_user_registration_done_ex0");
	}

	private void trackFullApptimizeEvents(ApptimizeUtil apptimizeUtil)
	{
		apptimizeUtil.track("login_registration_done");
		apptimizeUtil.track("new_user_registration_done");

		apptimizeUtil.track("login_registration_done_ex0");
		apptimizeUtil.track("new_user_registration_done_ex0");

		apptimizeUtil.track("login_registration_done_ex1");
		apptimizeUtil.track("new_user_registration_done_ex1");
	}

	/**
	 * Sets the Google "&uid" field to the uidt when the user is logged in and to null otherwise,
	 * and records the membership status in lastStatus. A logged-in user gets custom dimensions 1
	 * to 4 (login date as yyyy-MM-dd, age, gender, status), plus dimension 7 when the uid is
	 * non-null. A logged-out user gets only dimension 4, set to "logged_out".
	 */
	private void updateGoogleUser()
	{
		if (!googleAnalyticsEnabled)
		{
			return;
		}

		UserPreferences userPrefs = UserPreferences.getInstance();
		String uid = null;

		if (userPrefs.isLoggedInUser())
		{
			uid = userPrefs.uidt.get();
		}

		googleTracker.set("&uid", uid);
		lastStatus = userPrefs.membershipStatus.get();

		if (userPrefs.isLoggedInUser())
		{
			Date time = new Date(userPrefs.userLoginDate.get());
			// Formatted with the US locale and the default time zone.
			String block = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(time);

			HitBuilders.AppViewBuilder hitBuilders = new HitBuilders.AppViewBuilder()
					.setCustomDimension(1, block)
					.setCustomDimension(2, String.valueOf(userPrefs.getAgeInYears()))
					.setCustomDimension(3, userPrefs.gender.get())
					.setCustomDimension(4, userPrefs.membershipStatus.get());
			if (uid != null)
			{
				hitBuilders.setCustomDimension(7, uid);
			}
			googleTracker.send(hitBuilders.build());
		}
		else
		{
			googleTracker.send(new HitBuilders.AppViewBuilder()
					.setCustomDimension(4, "logged_out")
					.build());

		}
	}

	/**
	 * Mirrors updateGoogleUser using Firebase user properties. When logged out, only the status
	 * property is set to "logged_out", and the Firebase user ID is not changed.
	 */
	private void updateFirebaseUser()
	{
		if (!firebaseEnabled)
		{
			return;
		}

		UserPreferences userPrefs = UserPreferences.getInstance();
		String uid = null;

		if (userPrefs.isLoggedInUser())
		{
			uid = userPrefs.uidt.get();
			firebaseAnalytics.setUserId(uid);

		}

		if (userPrefs.isLoggedInUser())
		{
			Date time = new Date(userPrefs.userLoginDate.get());
			String firstLogin = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(time);

			firebaseAnalytics.setUserProperty("dradatro_first_login", firstLogin);
			firebaseAnalytics.setUserProperty("dradatro_age", String.valueOf(userPrefs.getAgeInYears()));
			firebaseAnalytics.setUserProperty("dradatro_gender", userPrefs.gender.get());
			firebaseAnalytics.setUserProperty("dradatro_status", userPrefs.membershipStatus.get());

			if (uid != null)
			{
				firebaseAnalytics.setUserProperty("dradatro_user_id", uid);
			}
		}
		else
		{
			firebaseAnalytics.setUserProperty("dradatro_status", "logged_out");


		}

	}
}
