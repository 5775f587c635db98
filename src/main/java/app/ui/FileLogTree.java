package app.ui;

import android.os.Looper;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

/**
 * A logger tree ({@link Timber.Tree}) implementation that writes every message it
 * receives to the given log file. Messages logged on the main thread are marked
 * with "MAIN", all others with the name of their thread.
 */
public class FileLogTree extends Timber.DebugTree {
    /**
     * The formatter and date object are shared between calls. SimpleDateFormat is not thread-safe,
     * so writing is synchronized.
     */
    private final DateFormat dateFormatter;
    private final BufferedWriter writer;
    private final Date date;

    /**
     * Creates a new {@link Timber.DebugTree} that writes log entries to a log file.
     * The parent folder of the log file will be created if necessary.
     *
     * @param logFile The file to log to
     * @throws IOException Thrown if the log file could not be opened
     */
    public FileLogTree(File logFile) throws IOException {

        File parent = logFile.getParentFile();

        if (parent.isFile()) {
            throw new IllegalArgumentException("log file parent folder is a file: " + parent.getName());
        }

        // The folder is created only if it is missing. A failure throws IllegalStateException, not
        // IOException.
        if (!parent.exists() && !parent.mkdirs()) {
            throw new IllegalStateException("Could not create folder for log file " + logFile.getName());
        }

        // append is true, so entries from earlier runs are kept.
        writer = new BufferedWriter(new FileWriter(logFile, true));
        dateFormatter = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss:SSS", Locale.US);
        date = new Date();
    }

    @Override
    protected synchronized void log(int priority, String tag, String message, Throwable t) {
        // A single Date is reused for every entry instead of creating one per message.
        date.setTime(System.currentTimeMillis());

        try {
            // Entry layout: #time#tag#thread#message# followed by a newline. A message containing
            // '#' makes the fields ambiguous.
            writer.write("#");
            writer.write(dateFormatter.format(date));
            writer.write("#");
            writer.write(tag);
            writer.write("#");
            writer.write(Looper.myLooper() == Looper.getMainLooper() ? "MAIN" : Thread.currentThread().getName());
            writer.write("#");
            writer.write(message);
            writer.write("#");
            writer.write("\n");
            // Flushing after each entry puts it in the file at once, at the cost of one write per
            // message.
            writer.flush();
        } catch (IOException io) {
            // nothing we can do about this
        }
    }
}
