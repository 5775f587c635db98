/*
 * Forwards tracking events to two reporters. Performance events go to the Adjust tracker with
 * event data built from the application instance, and usage events are sent as timings.
 */
package app.ui;

import com.dradatro.android.balance.BalanceApplication;

public class BalanceTracker extends CommonTracker
{
    public static void trackPerformanceEvent(PerformanceEvent event)
    {
        LogFacade.i("BalanceTracker", "Track performance event: " + event.toString());
        EventData eventData = AdjustTracker.buildEventData(BalanceApplication.getInstance());
        AdjustTracker.getInstance().trackUsageInteraction(event.getName(), event.getType(), event.getParameters(), eventData);
    }

    public static void trackUsageEvent(UsageEvent event)
    {
        // Any Throwable is logged and swallowed, so usage tracking never throws to its caller; the
        // performance path has no such guard.
        try
        {
            TrackingReporterAccess.getTrackingReporter2().trackTiming(BalanceApplication.getInstance(), event.getCategory(), event.getAction(), event.getLabel(), event.getDuration());
        }
        catch (Throwable e)
        {
            NewRelicReporter.logException("TrackUsageEvent", e);
        }
    }
}
