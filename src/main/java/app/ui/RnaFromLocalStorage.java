package app.ui;

import android.text.TextUtils;

import java.io.File;

/**
 * A content bundle version as unzipped on the device: its directory under the bundle manager's
 * rna directory and the JS bundle file in it.
 */
public final class RnaFromLocalStorage {
    public static final String BUNDLE_FILE_NAME = "index.android.bundle";

    private final String version;
    private final File unzippedDir;

    private RnaFromLocalStorage(String version, File unzippedDir) {
        this.version = version;
        this.unzippedDir = unzippedDir;
    }

    /** The local place of a version; without a version or an rna directory, an empty one. */
    public static RnaFromLocalStorage create(String version) {
        BundleManager bundleManager = ReactManager.getInstance().getBundleManager();
        File rnaDirectory = bundleManager != null ? bundleManager.getRnaDirectory() : null;
        File dir = TextUtils.isEmpty(version) || rnaDirectory == null ? null : new File(rnaDirectory, version);
        return new RnaFromLocalStorage(version, dir);
    }

    public String getVersion() {
        return version;
    }

    public String getUnzippedDirStr() {
        return unzippedDir != null ? unzippedDir.getAbsolutePath() : null;
    }

    public String getBundlePath() {
        return unzippedDir != null ? new File(unzippedDir, BUNDLE_FILE_NAME).getAbsolutePath() : null;
    }

    /** Valid when the unzipped JS bundle is there and not empty. */
    public boolean isBundleValid2() {
        String path = getBundlePath();
        return path != null && new File(path).length() > 0;
    }

    public void delete() {
        if (unzippedDir != null) {
            FileOperations.instance.deleteRecursively(unzippedDir);
        }
    }
}
