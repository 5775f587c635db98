package app.ui;

/**
 * Base of the app's settings holders: gives the process's one AppSettings2.
 */
public class AppState {
    public static AppSettings2 getSettings() {
        return AppSettingsHolder.getSettings();
    }
}
