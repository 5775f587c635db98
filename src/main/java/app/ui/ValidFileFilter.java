/*
 * Accepts exactly the files FileUtils.isValidFile approves. The shared INSTANCE holds no state.
 */
package app.ui;

import java.io.File;
import java.io.FileFilter;

class ValidFileFilter implements FileFilter {
    public static final ValidFileFilter INSTANCE = new ValidFileFilter();

    public ValidFileFilter() {
    }

    @Override
    public boolean accept(File pathname) {
        return FileUtils.isValidFile(pathname);
    }
}
