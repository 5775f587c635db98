package app.ui;

import android.app.Application;
import android.content.SharedPreferences;

import java.io.File;

/**
 * Keeps which downloaded content bundle is the current one (its version, in the content
 * preferences) and the directory bundles are downloaded and unzipped to.
 */
public final class BundleManager {
    private static final String KEY_CURRENT_VERSION = "rnaCurrentVersion";

    private final Application application;
    private final SharedPreferences preferences;

    public BundleManager(Application application) {
        this.application = application;
        this.preferences = CrmUtils.getContentPreferences(application);
    }

    /** Null when the directory cannot be created. */
    public File getRnaDirectory() {
        File dir = new File(application.getFilesDir(), "rna");
        return dir.isDirectory() || dir.mkdirs() ? dir : null;
    }

    public RnaFromLocalStorage getBundle() {
        return RnaFromLocalStorage.create(preferences.getString(KEY_CURRENT_VERSION, ""));
    }

    public RnaFromLocalStorage getCurrentBundle() {
        return getBundle();
    }

    public void setCurrentBundle(RnaFromLocalStorage bundle) {
        preferences.edit().putString(KEY_CURRENT_VERSION, bundle.getVersion()).apply();
    }

    /** A current bundle whose file is gone or empty is dropped. */
    public void checkBundleIntegrity() {
        RnaFromLocalStorage bundle = getBundle();
        if (bundle.getVersion() != null && !bundle.getVersion().isEmpty() && !bundle.isBundleValid2()) {
            reset();
        }
    }

    /** Drops the current bundle and its files. */
    public void reset() {
        getBundle().delete();
        preferences.edit().remove(KEY_CURRENT_VERSION).apply();
    }
}
