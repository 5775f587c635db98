/*
 * A lazily created, process-wide holder of app-level preferences, each a typed Preference with a
 * storage key and a default value.
 */
package app.ui;

import com.dradatro.android.common.util.preference.Preference;

public class AppPreferences {
	/**
	 * Volatile so that the double-checked null test in getInstance only ever sees a fully built
	 * object; the lock is taken only while the instance is still null.
	 */
	private static volatile AppPreferences instance = null;

	public Preference<String> lastSeenWhatsNewVersionName = new Preference<>(String.class, "LastSeenWhatsNewVersionName", null);
	public Preference<Boolean> smartLockIncompatibleAndDisabled = new Preference<>(Boolean.class, "isSmartLockIncompatibleAndDisabled", false);

	public Preference<Boolean> isFirstViewAfterLogin = new Preference<>(Boolean.class, "IsFirstViewAfterLogin", false);

	public static AppPreferences getInstance() {
		if (instance == null) {
			synchronized (AppPreferences.class) {
				if (instance == null) {
					instance = new AppPreferences();
				}
			}
		}
		return instance;
	}
}
