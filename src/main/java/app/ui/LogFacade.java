/*
 * Static logging shortcuts over Timber, plus helpers that turn an exception's stack trace into
 * text and that plant a console debug tree or a file-writing tree. Messages reach an output only
 * after a tree is planted, so plantDebugTree or plantFileTree should run first.
 */
package app.ui;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

import timber.log.Timber;

/**
 * Static shortcuts: each one passes the tag to Timber.tag and then the message, or the exception and
 * message, to a method on the result.
 */
public class LogFacade {

    public static void debug(String tag, String message) {
        Timber.tag(tag).d(message);
    }

    public static void d(String tag, String message) {
        debug(tag, message);
    }

    public static void d(String tag, String message, Throwable exception) {
        Timber.tag(tag).d(exception, message);
    }

    public static void e(String tag, String message) {
        Timber.tag(tag).e(message);
    }

    /**
     * Forwards to e; both spellings end in the same Timber error call.
     */
    public static void error(String tag, String message) {
        e(tag, message);
    }

    public static void error(String tag, String message, Throwable exception) {
        e(tag, message, exception);
    }

    public static void e(String tag, String message, Throwable exception) {
        Timber.tag(tag).e(exception, message);
    }

    public static void i(String tag, String message) {
        Timber.tag(tag).i(message);
    }

    public static void i(String tag, String message, Throwable exception) {
        Timber.tag(tag).i(exception, message);
    }

    public static void verbose(String tag, String message) {
        Timber.tag(tag).v(message);
    }

    public static void warn(String tag, String message) {
        Timber.tag(tag).w(message);
    }

    /**
     * The variant that takes an exception is named warning; the message-only variant is named
     * warn.
     */
    public static void warning(String tag, String message, Throwable exception) {
        Timber.tag(tag).w(exception, message);
    }

    /**
     * Timber's wtf logs at ASSERT priority, which is higher than error.
     */
    public static void wtf(String tag, String message, Throwable exception) {
        Timber.tag(tag).wtf(exception, message);
    }

    public static void wtf(String tag, String message) {
        Timber.tag(tag).wtf(message);
    }

    /**
     * Writes the full trace, including any chained causes, into memory and returns it as one
     * string; a null exception throws NullPointerException.
     */
    public static String stackTraceToString(final Exception exception) {
        /*
         * Create writer with an initial buffer of 256 characters, the stack trace will most probably have way more than 256 characters.
         */
        final StringWriter stringWriter = new StringWriter(256);
        // autoFlush is false, so the explicit flush below is what pushes the text into
        // stringWriter before it is read.
        final PrintWriter printWriter = new PrintWriter(stringWriter, false);

        exception.printStackTrace(printWriter);
        printWriter.flush();

        return stringWriter.toString();
    }

    /**
     * Plants a default logger tree
     *
     * @return The planted tree instance
     */
    public static Timber.Tree plantDebugTree() {
        Timber.DebugTree trr;

        trr = new Timber.DebugTree();

        // Timber.plant adds the tree to a shared list, so calling this twice adds a second tree
        // and every message is logged twice.
        Timber.plant(trr);

        return trr;
    }

    public static Timber.Tree plantFileTree(File logFile) {
        // Stays null when logFile is null or the file cannot be opened, so callers must handle a
        // null return.
        FileLogTree trr = null;

        if (logFile != null) {
            // Only IOException is caught; the unchecked exceptions that FileLogTree throws when
            // the parent folder is a file or cannot be created reach the caller.
            try {
                trr = new FileLogTree(logFile);

                Timber.plant(trr);

            } catch (IOException exception) {
                // Logged through e, so this report appears only if another tree, such as the debug
                // tree, is already planted.
                e("Logger", "Could not install file tree '" + logFile.getName() + "' : " + exception.getMessage(), exception);
            }
        }

        return trr;
    }

}
