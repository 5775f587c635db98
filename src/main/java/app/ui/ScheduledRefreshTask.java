/*
 * Wraps a host as a Runnable, so each run triggers its scheduled refresh.
 */
package app.ui;

class ScheduledRefreshTask implements Runnable
{
    final ScheduledTaskHost host;

    ScheduledRefreshTask(ScheduledTaskHost host)
    {
        this.host = host;
    }

    @Override
    public void run()
    {
        host.runScheduledRefresh();
    }
}
