/*
 * Static helpers that send device, app and custom attributes, custom events, handled exceptions
 * and metrics to the New Relic agent. Events, exceptions and metrics are dropped unless the APM
 * config enables New Relic; events and metrics also need the agent to be started. Before each
 * event or exception, the config's custom attributes are applied again.
 */
package app.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Pair;

import com.newrelic.agent.android.NewRelic;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public abstract class NewRelicReporter {
	/**
	 * Exception classes already reported in once mode; shared across threads and guarded by
	 * locking on the set itself.
	 */
	private static final HashSet<Class<? extends Throwable>> reportedErrorClasses = new HashSet<>();

	public static void setDeviceId(String deviceId) {
		NewRelic.setAttribute("rt_device_id", deviceId);
	}

	public static void setAttribute(String name, String value) {
		NewRelic.setAttribute(name, value);
	}

	public static void setAdvertisingIdAttribute() {
		PersistentSetting<String> uidt = UserPreferences.getInstance().uidt;
		// Sends "-" when the stored id is missing.
		NewRelic.setAttribute("rt_uidt", !uidt.isMissing() ? uidt.get() : "-");
	}

	public static void setAppAttributes(Context context) {

		// The application object must implement ApmConfigProvider, as the branch is read from it.
		if (!(context.getApplicationContext() instanceof ApmConfigProvider)) {
			throw new IllegalArgumentException("Application Context must implement ApmConfigProvider");
		}

		String appBranch = ((ApmConfigProvider) (context.getApplicationContext())).getApmConfig().getAppBranch();
		String appKey = "";
		String appVer = "";
		String keyVer = "";
		try {
			appKey = context.getPackageName();
			if (!StringUtils2.isEmpty(appKey)) {
				PackageInfo pInfo = context.getPackageManager().getPackageInfo(appKey, 0);
				appVer = pInfo.versionName;
				// For example, a package p at version 1.2 gives p-1.2; if the lookup fails,
				// version and key-version stay empty strings.
				keyVer = appKey + "-" + appVer;
			}
		} catch (PackageManager.NameNotFoundException e) {
			LogFacade.e("APMUtils", "setAppAttributesForReporting", e);
		}
		NewRelic.setAttribute("rt_application_app_key", appKey);
		NewRelic.setAttribute("rt_application_app_version", appVer);
		NewRelic.setAttribute("rt_application_app_platform", "android");
		NewRelic.setAttribute("rt_application_app_branch", appBranch);
		NewRelic.setAttribute("rt_application_app_key_version", keyVer);
	}

	public static void recordEvent(String eventName, KeyValuePair... values) {
		recordEvent(eventName, null, values);
	}

	public static void recordEvent(String eventName, final String eventCategory, KeyValuePair... values) {
		Map<String, Object> attributeMap = new HashMap<>();
		// Pairs that are null, or have a null key or value, are left out; a repeated key keeps the
		// last value.
		if (values != null) {
			for (KeyValuePair keyValuePair : values) {
				if (keyValuePair != null) {
					String key = keyValuePair.getKey();
					Object value = keyValuePair.getValue();
					if (key != null && value != null) {
						attributeMap.put(key, value);
					}
				}
			}
		}
		recordCustomEvent(eventName, eventCategory, attributeMap);
	}

	public static void recordEventWithAttributes(String eventName, Map<String, ? extends Object> values) {
		recordCustomEvent(eventName, null, values);
	}

	public static void logException(String errorName, Throwable throwable) {
		logExceptionOnce(errorName, throwable, false);
	}

	// When once is set, each exception class is reported only the first time it occurs.
	public static void logExceptionOnce(String errorName, Throwable throwable, boolean once) {
		if (once && throwable != null) {
			synchronized (reportedErrorClasses) {
				// Matching is by exact class, so a subclass is reported once on its own; the class
				// is remembered even if reporting then returns early.
				Class<? extends Throwable> errorClass = throwable.getClass();
				if (reportedErrorClasses.contains(errorClass)) {
					return;
				}
				reportedErrorClasses.add(errorClass);
			}
		}
		reportHandledException(errorName, throwable);
	}

	public static void recordMetric(String name, String category, double value) {
		if (canRecordMetric(name, category)) {
			NewRelic.recordMetric(name, category, value);
		}
	}

	public static void recordFlagMetric(String name, String category, boolean flag) {
		// true records 1.0 and false records 2.0.
		recordMetric(name, category, flag ? 1.0 : 2.0);
	}

	private static void reportHandledException(String exceptionName, Throwable throwable) {
		if (!ApmConfigHelper.getApmConfig().isNewRelicEnabled()) {
			return;
		}
		applyCustomAttributes();
		// A Throwable that is not an Exception, such as an Error, is wrapped so the agent can
		// record it.
		Exception exception = throwable instanceof Exception ? (Exception) throwable : new Exception(throwable);
		NewRelic.recordHandledException(exception, Collections.singletonMap("ErrorName", exceptionName));
	}

	private static void recordCustomEvent(String eventName, final String eventCategory, Map<String, ? extends Object> attributes) {

		// Custom attributes are applied even when New Relic is disabled or not started, since this
		// runs before that check.
		applyCustomAttributes();

		if (!ApmConfigHelper.getApmConfig().isNewRelicEnabled() || !NewRelic.isStarted()) {
			return;
		}
		if (eventName == null) {
			return;
		}
		if (attributes == null) {
			attributes = new HashMap<>();
		}
		// Copied into a map of Object values to match the agent's parameter type.
		Map<String, Object> anyMap = new HashMap<>(attributes);
		NewRelic.recordCustomEvent(eventName, eventCategory, anyMap);
	}

	public static void applyCustomAttributes() {
		for (Pair<String, String> entry : ApmConfigHelper.getApmConfig().getCustomAttributes()) {
			setAttribute(entry.first, entry.second);
		}
	}

	private static boolean canRecordMetric(String name, String category) {
		// Name and category must both be non-empty.
		return !(StringUtils2.isEmpty(name) || StringUtils2.isEmpty(category))
			       && ApmConfigHelper.getApmConfig().isNewRelicEnabled()
			       && NewRelic.isStarted();
	}

	public static void init() {
		if (ApmConfigHelper.getApmConfig().isNewRelicEnabled()) {
			List<com.newrelic.agent.android.FeatureFlag> featureFlags = NewRelicInit.getDisabledNewRelicFeatureFlags();
			NewRelic.setMaxEventBufferTime(30);
			// Disables every feature flag listed by NewRelicInit, only when New Relic is enabled.
			for (com.newrelic.agent.android.FeatureFlag featureFlag : featureFlags) {
				NewRelic.disableFeature(featureFlag);
			}
		}
	}

}
