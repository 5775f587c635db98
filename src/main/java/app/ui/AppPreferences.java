package app.ui;

public class AppPreferences {
	private static volatile AppPreferences instance = null;

	public Preference2<String> lastSeenWhatsNewVersionName = new Preference2<>(String.class, "LastSeenWhatsNewVersionName", null);
	public Preference2<Boolean> smartLockIncompatibleAndDisabled = new Preference2<>(Boolean.class, "isSmartLockIncompatibleAndDisabled", false);

	public Preference2<Boolean> isFirstViewAfterLogin = new Preference2<>(Boolean.class, "IsFirstViewAfterLogin", false);

	public static AppPreferences getInstance() {
		if (instance == null) {
			synchronized (AppPreferences.class) {
				// Second null check inside the lock stops two racing threads creating separate
				// instances; volatile publishes the finished object.
				if (instance == null) {
					instance = new AppPreferences();
				}
			}
		}
		return instance;
	}
}
