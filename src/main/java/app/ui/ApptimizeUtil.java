/*
 * Wraps the Apptimize SDK in a lazily created singleton that sets user attributes, configures and
 * starts the SDK, tracks events and publishes the enrolled tests. Constructing an instance
 * registers an experiments listener, and that listener's callback calls updateTestInfo, which
 * writes the joined test list into a user property. setup does its work at most once per instance.
 * It sets attributes from user preferences and app settings, fires any pending setup callback, and
 * then calls Apptimize.setup with options and a key chosen by build type.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;
import android.content.Context;
import android.text.TextUtils;

import com.apptimize.Apptimize;
import com.apptimize.ApptimizeOptions;
import com.apptimize.ApptimizeTestInfo;
import com.dradatro.android.common.ProjectConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ApptimizeUtil
{
	public interface SetupCallback
	{
		public void onSetup(ApptimizeUtil apptimizeUtil);
	}

	/**
	 * Filled on the first getInstance call, but the constructor is public too, and each
	 * constructed instance registers its own experiments listener.
	 */
	private static ApptimizeUtil instance;
	private boolean initialized = false;
	private boolean setupDone = false;
	private ApptimizeUtil.SetupCallback setupCallback;
	private Apptimize.OnExperimentsProcessedListener experimentsListener = new ApptimizeExperimentsListener(this);


	final void updateTestInfo()
	{
		UserPropertyKeys.enrolledExperimentsProperty.set(getTestInfoString());
	}

	public static ApptimizeUtil getInstance()
	{
		if (instance == null)
		{
			instance = new ApptimizeUtil();
		}
		return instance;
	}

	public ApptimizeUtil()
	{
		Apptimize.addOnExperimentsProcessedListener(experimentsListener);
	}

	public void track(String event)
	{
		// Calls are serialized on this instance, and an exception from the SDK is logged instead
		// of being propagated to the caller.
		synchronized (this)
		{
			try
			{
				Apptimize.track(event);
			}
			catch (Exception e)
			{
				LogFacade.e("ApptimizeUtil", "sendEvent", e);
			}
		}
	}

	/**
	 * Builds "testName.variantName" for each enrolled test, skips null entries and joins the
	 * results with "|". For example, tests A on variant1 and B on control give
	 * "A.variant1|B.control", in the map's key iteration order. Returns null when there are no
	 * enrolled tests or the map is null.
	 */
	public String getTestInfoString()
	{
		String result = null;

		Map<String, ApptimizeTestInfo> enrolledTestInfo = Apptimize.getTestInfo();
		if (enrolledTestInfo != null && !enrolledTestInfo.isEmpty())
		{
			List<String> infoString = new ArrayList<>(enrolledTestInfo.size());
			for (String key : enrolledTestInfo.keySet())
			{
				ApptimizeTestInfo info = enrolledTestInfo.get(key);
				if (info != null)
				{
					infoString.add(info.getTestName() + "." + info.getEnrolledVariantName());
				}
			}
			result = TextUtils.join("|", infoString);
		}

		return result;
	}

	public void setup(Context context)
	{
		// The flag is set before any work is done, so a second call returns immediately even if
		// the first one failed partway.
		if (setupDone)
		{
			return;
		}
		setupDone = true;

		Apptimize.setUserAttribute("gender", getGender());
		Apptimize.setUserAttribute("age", getAge());
		Apptimize.setUserAttribute("status", getStatus());
		Apptimize.setUserAttribute("appsessioncount", AppSettingsHolder.getSettings().appSessionCount.get().intValue());

		Apptimize.setUserAttribute("facebookconnected", String.valueOf(UserPreferences.getInstance().isLoginTypeTwo()));

		// The callback runs after the user attributes are set but before Apptimize.setup. It is
		// then cleared so it fires only once.
		if (setupCallback != null)
		{
			setupCallback.onSetup(this);
			setupCallback = null;
		}

		boolean isDev = BuildFlavor.isDevelopmentBuild();

		ApptimizeOptions optimizeOptions = new ApptimizeOptions();
		optimizeOptions.setLogLevel(isDev ? ApptimizeOptions.LogLevel.DEBUG : ApptimizeOptions.LogLevel.OFF);
		optimizeOptions.setDeveloperModeDisabled(!isDev);
		optimizeOptions.setMultiprocessMode(false);
		optimizeOptions.disableVisualChangesAndThirdPartyEventImport();

		int updateMetaDataTimeout = ProjectConfiguration.getInstance().getApptimizeUpdateMetadataTimeoutMs();
		// A configured timeout of 0 keeps the SDK's default metadata timeout.
		if (updateMetaDataTimeout != 0)
		{
			optimizeOptions.setUpdateMetadataTimeout(updateMetaDataTimeout);
		}

		// Development builds use the staging key together with debug logging and developer mode.
		// Other builds use the live key with logging off.
		String key = isDev ? context.getString(R.string.flavor_apptimize_key_staging) : context.getString(R.string.flavor_apptimize_key);
		Apptimize.setup(context, key, optimizeOptions);
	}

	private String getAge()
	{
		UserPreferences userPreferences = UserPreferences.getInstance();

		if (!userPreferences.isLoggedInUser())
		{
			return "unknown";
		}

		return String.valueOf(userPreferences.getAgeInYears());
	}

	/**
	 * A logged-out user reports "logged_out" instead of the stored membership status.
	 */
	private String getStatus()
	{
		UserPreferences userPreferences = UserPreferences.getInstance();

		if (!userPreferences.isLoggedInUser())
		{
			return "logged_out";
		}

		return userPreferences.membershipStatus.get();
	}

	/**
	 * Maps a stored "m" or "f" to "male" or "female", ignoring case. Any other value, or a
	 * logged-out user, gives "unknown".
	 */
	private String getGender()
	{
		UserPreferences userPreferences = UserPreferences.getInstance();

		if (!userPreferences.isLoggedInUser())
		{
			return "unknown";
		}

		String gender = userPreferences.gender.get();

		if (gender.equalsIgnoreCase("m"))
		{
			return "male";
		}
		else if (gender.equalsIgnoreCase("f"))
		{
			return "female";
		}
		else
		{
			return "unknown";
		}
	}

}
