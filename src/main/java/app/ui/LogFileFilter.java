/*
 * Adapts the expert-mode log file check to FileFilter through one shared instance, for use when
 * listing files.
 */
package app.ui;

import com.dradatro.android.common.ui.activities.ExpertModeProviderActivity;

import java.io.File;
import java.io.FileFilter;

public class LogFileFilter implements FileFilter {
    public static final LogFileFilter instance = new LogFileFilter();

    @Override
    public boolean accept(File file) {
        return ExpertModeProviderActivity.isLogFile(file);
    }
}
