/*
 * Adapts ZipCompressor.acceptAll to FileFilter; INSTANCE offers a shared filter with no state.
 */
package app.ui;

import java.io.File;
import java.io.FileFilter;

class FileAcceptFilter implements FileFilter {
    public static final FileAcceptFilter INSTANCE = new FileAcceptFilter();

    public FileAcceptFilter() {
    }

    public boolean accept(File pathname) {
        return ZipCompressor.acceptAll(pathname);
    }
}
