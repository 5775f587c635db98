/*
 * Sink for leveled messages, plain or with format arguments, plus a level filter.
 */
package app.ui;

public interface MessageSink {
    void onFormattedMessage(MessageLevel level, String str, Object... objArr);

    void onMessage(MessageLevel level, String str);

    boolean accepts(MessageLevel level);
}
