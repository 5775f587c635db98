package app.ui;

import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@Instrumented
public class LogFileUtils {

    /**
     * Build the absolute path to the directory were all log files of a client are stored.
     *
     * @param context the Context
     * @return the absolute path to the directory were all log files of a client are stored
     */
    public static String getLogDirectory(Context context) {
        return context.getFilesDir().getAbsolutePath() + File.separator + "logs";
    }

    /**
     * Create the File that represents a new log file.
     *
     * @param context the Context
     * @return the File that represents a new log file
     */
    public static File createLogFile(Context context) {
        // The format uses "HH", a 24-hour clock.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd__HH_mm_ss", Locale.US);
        String currentDate = sdf.format(new Date());
        String filename = currentDate + ".log";
        String filePath = LogFileUtils.getLogDirectory(context) + File.separator + filename;
        // Only builds the File; nothing is created on disk.
        File f = new File(filePath);
        return f;
    }
}
