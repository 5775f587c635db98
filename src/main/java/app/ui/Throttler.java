package app.ui;

import android.os.SystemClock;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs a callback on an executor with the most recently offered item.
 * Items offered in between runs replace (and close) the previous pending item, so only the latest one is run.
 * Consecutive runs are spaced at least {@link Throttler#delayMillis} apart.
 */
public class Throttler {

    public interface Callback2 {
        void runWith(CloseableItem item, boolean isLast);
    }

    private final int delayMillis;

    private final Executor mExecutor;
    private final Callback2 callback;

    final private Runnable runTaskRunnable;
    final private Runnable scheduleRunnable;

    /**
     * IDLE goes to QUEUED on requestRun, then to RUNNING when the executor starts. A requestRun
     * during a run sets RUNNING_AND_PENDING, so onRunFinished queues one more run; otherwise the
     * state returns to IDLE.
     */
    enum State {
        IDLE, QUEUED, RUNNING, RUNNING_AND_PENDING
    }

    CloseableItem pendingTask;
    boolean pendingRetry;
    State state;
    long lastQueuedTime;
    long lastRunTime;

    public Throttler(
            Executor executor,
            Callback2 callback,
            int delayMillis) {
        mExecutor = executor;
        this.callback = callback;
        this.delayMillis = delayMillis;

        runTaskRunnable = new Runnable() {
            @Override
            public void run() {
                runPending();
            }
        };
        scheduleRunnable = new Runnable() {
            @Override
            public void run() {
                executeRunnable();
            }
        };

        pendingTask = null;
        pendingRetry = false;
        state = State.IDLE;
        lastQueuedTime = 0;
        lastRunTime = 0;
    }

    /**
     * State is left unchanged, so a run that is already scheduled still happens, but it reads the
     * cleared item and flag.
     */
    public void cancel() {
        CloseableItem oldValue;
        synchronized (this) {
            oldValue = pendingTask;

            pendingTask = null;
            pendingRetry = false;
        }
        CloseableItem.closeSafely(oldValue);
    }

    /**
     * Puts a candidate in the queue to be run. If it replaces a previously queued item, the old
     * item is closed.
     *
     * @return true if the candidate was queued.
     */
    public boolean offer(final CloseableItem item, final boolean isLast) {
        if (!shouldRun(item, isLast)) {
            return false;
        }

        CloseableItem oldValue;
        synchronized (this) {
            // putting the new candidate
            oldValue = pendingTask;

            // The queue holds the cloneOrNull result, not the caller's item. That copy is closed
            // when it is replaced, cancelled or run.
            pendingTask = CloseableItem.cloneOrNull(item);
            pendingRetry = isLast;
        }

        // Closing happens outside the lock, so close work never runs while this object is locked.
        CloseableItem.closeSafely(oldValue);
        return true;
    }

    /**
     * Schedules a run of the most recent item.
     *
     * @return true if there is a pending item to run, false otherwise.
     */
    public boolean requestRun() {
        final long now = SystemClock.uptimeMillis();
        long nextRun = 0;
        boolean shouldEnqueue = false;

        synchronized (this) {
            if (!shouldRun(pendingTask, pendingRetry)) {
                return false;
            }

            // QUEUED and RUNNING_AND_PENDING need nothing more: the run already coming reads the
            // latest pendingTask when it starts.
            switch (state) {
                case IDLE:
                    // Spacing is measured from the start of the last run. With lastRunTime 1000,
                    // delayMillis 300 and now 1100, the run is scheduled 200 ms later; at now 1500
                    // it is handed over at once.
                    nextRun = Math.max(lastRunTime + delayMillis, now);
                    shouldEnqueue = true;
                    lastQueuedTime = now;
                    state = State.QUEUED;
                    break;
                case RUNNING:
                    state = State.RUNNING_AND_PENDING;
                    break;
            }
        }

        if (shouldEnqueue) {
            scheduleRun(nextRun - now);
        }

        return true;
    }

    private void scheduleRun(long delay) {
        // A delay of zero or less skips the scheduler thread and goes straight to the executor.
        if (delay > 0) {
            SchedulerHolder.getScheduler().schedule(scheduleRunnable, delay, TimeUnit.MILLISECONDS);
        } else {
            scheduleRunnable.run();
        }
    }

    private void executeRunnable() {
        mExecutor.execute(runTaskRunnable);
    }

    private void runPending() {
        final long now = SystemClock.uptimeMillis();

        final CloseableItem pendingItem;
        final boolean pendingRetry;

        synchronized (this) {
            pendingItem = this.pendingTask;
            pendingRetry = this.pendingRetry;

            // The pending slot is cleared before the callback, so offers made during the run
            // become the next item.
            this.pendingTask = null;
            this.pendingRetry = false;

            state = State.RUNNING;
            lastRunTime = now;
        }

        try {
            if (shouldRun(pendingItem, pendingRetry)) {
                callback.runWith(pendingItem, pendingRetry);
            }
        } finally {
            // In finally, so even if the callback throws, the item is closed and the state leaves
            // RUNNING. Otherwise later requestRun calls would never schedule again.
            CloseableItem.closeSafely(pendingItem);
            onRunFinished();
        }
    }

    private void onRunFinished() {
        final long now = SystemClock.uptimeMillis();
        long nextRun = 0;
        boolean shouldEnqueue = false;

        synchronized (this) {
            if (state == State.RUNNING_AND_PENDING) {
                nextRun = Math.max(lastRunTime + delayMillis, now);
                shouldEnqueue = true;
                lastQueuedTime = now;
                state = State.QUEUED;
            } else {
                state = State.IDLE;
            }
        }

        if (shouldEnqueue) {
            scheduleRun(nextRun - now);
        }
    }

    private static boolean shouldRun(CloseableItem item, boolean isLast) {
        // An item marked last runs even when isValid rejects it.
        return isLast || CloseableItem.isValid(item);
    }

    /**
     * Gets the latency for the last run, as the time from its enqueue time to the start of the run.
     *
     * @return The last run latency
     */
    public synchronized long getQueueLatency() {
        // Time is in uptime milliseconds. Once a new run is queued, lastQueuedTime is ahead of
        // lastRunTime, so this is negative until that run starts.
        return lastRunTime - lastQueuedTime;
    }

    static class SchedulerHolder {
        private static ScheduledExecutorService scheduler;

        static synchronized ScheduledExecutorService getScheduler() {
            if (scheduler == null) {
                scheduler = Executors.newSingleThreadScheduledExecutor();
            }
            return scheduler;
        }
    }
}
