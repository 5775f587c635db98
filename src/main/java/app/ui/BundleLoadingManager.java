/*
 * Gates bundle loading with one switch: while it is off, loadRna only stores the bundle, keeping
 * just the latest, and turning it back on loads that stored bundle. A load makes the bundle
 * current, deletes the old bundle's files when its version differs, asks the React manager to
 * update and broadcasts the Updated state with the new version.
 */
package app.ui;

import android.content.Context;

import com.dradatro.android.content.rna.updateService.RnaUpdateService;

/**
 * Switches the React instance to a newly downloaded bundle. While the news feed is shown upgrades
 * are denied: the bundle waits and is loaded when upgrades are allowed again.
 */
public final class BundleLoadingManager {
    private boolean upgradesAllowed = true;
    private RnaFromLocalStorage pendingBundle;

    public void denyRnaUpgrades() {
        upgradesAllowed = false;
    }

    public void allowRnaUpgrades(Context context) {
        upgradesAllowed = true;
        // Cleared before loading so hasPendingBundle is false again and a second call finds
        // nothing to load.
        RnaFromLocalStorage pending = pendingBundle;
        if (pending != null) {
            pendingBundle = null;
            loadRna(context, pending);
        }
    }

    public boolean hasPendingBundle() {
        return pendingBundle != null;
    }

    public void loadRna(Context context, RnaFromLocalStorage bundle) {
        if (!upgradesAllowed) {
            // A later call overwrites an earlier waiting bundle.
            pendingBundle = bundle;
            return;
        }
        ReactManager manager = ReactManager.getInstance();
        // Read before setCurrentBundle, because afterwards getBundle returns the new one.
        RnaFromLocalStorage previous = manager.getBundleManager().getBundle();
        manager.getBundleManager().setCurrentBundle(bundle);
        // Reloading the same version, e.g. 1.2.0 over 1.2.0, keeps its files; a null old version
        // deletes nothing.
        if (previous.getVersion() != null && !previous.getVersion().equals(bundle.getVersion())) {
            previous.delete();
        }
        manager.updateIfNecessary(true);
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString(RnaUpdateService.keyRnaUpdateServiceRnaVersion, bundle.getVersion());
        RnaUpdateService.Companion.sendStateChangedEvent(context, RnaUpdateService.State.Updated, extras);
    }
}
