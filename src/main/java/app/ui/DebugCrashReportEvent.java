/*
 * Request type for a debug crash report, built with no context from a timestamp, trace string and
 * the details' data; it is persistent and deferred.
 */
package app.ui;

public class DebugCrashReportEvent extends BaseRequest {
    public DebugCrashReportEvent(double timestamp, String traceString, ReportDetails details) {
        super(null, timestamp, traceString, details.getData());
    }

    @Override
    public String getTypeName() {
        return "debug_crash_report";
    }

    @Override
    public boolean isPersistent() {
        return true;
    }

    @Override
    public Priority2 getPriority() {
        return Priority2.DEFERRED;
    }
}
