/*
 * Unit of work for TaskQueue, started after getDelay milliseconds, default zero.
 */
package app.ui;

public abstract class DelayedTask {
    public long getDelay() {
        return delay;
    }

    public abstract void run(TaskQueue.TaskCallback callback);

    protected long delay = 0l;
    public abstract void destroy();
}
