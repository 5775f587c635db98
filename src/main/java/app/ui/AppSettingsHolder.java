/*
 * Lazily creates the process's single AppSettings2 with double-checked locking.
 */
package app.ui;

/**
 * Holds the one AppSettings2 of the process.
 */
public final class AppSettingsHolder {
    /**
     * Volatile so a thread that sees it non-null also sees the fully built object.
     */
    private static volatile AppSettings2 settings;

    private AppSettingsHolder() {
    }

    public static AppSettings2 getSettings() {
        if (settings == null) {
            synchronized (AppSettingsHolder.class) {
                if (settings == null) {
                    settings = new AppSettings2();
                }
            }
        }
        return settings;
    }
}
