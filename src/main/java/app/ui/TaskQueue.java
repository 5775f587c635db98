/*
 * LinkedList of DelayedTasks that runs them one at a time on a Handler. Every add path calls
 * tryStart, which lets runNext pop the head and post it after its delay when the queue is enabled
 * and idle. Each task reports through a TaskCallback: success runs the next task, and failure
 * clears the whole queue. The methods share three pieces of state: active (a chain is running),
 * current (the task in flight) and enabled.
 */
package app.ui;

import android.os.Handler;

import java.util.Collection;
import java.util.LinkedList;

public class TaskQueue extends LinkedList<DelayedTask> {
    private final Handler handler;
    private boolean enabled;
    private boolean active = false;
    private DelayedTask current = null;

    public class TaskCallback {
        boolean done = false;
        /**
         * done ensures that a second success report from the same task does not start another
         * task.
         */
        public synchronized void onTaskDone(boolean success) {
            if(success) {
                if (!done) {
                    done = true;
                    runNext();
                }
            } else {
                synchronized (TaskQueue.this) {
                    clear();
                    active = false;
                    current = null;
                }
            }
        }
    }

    /**
     * The LinkedList insertion methods are overridden so that any way of adding a task also starts
     * the queue.
     */
    @Override
    public void add(int index, DelayedTask task) {
        insertTask(index, task);
    }

    @Override
    public boolean add(DelayedTask task) {
        return addTask(task);
    }

    @Override
    public void addFirst(DelayedTask task) {
        addTaskFirst(task);
    }

    @Override
    public void addLast(DelayedTask task) {
        addTaskLast(task);
    }

    public TaskQueue(Handler handler) {
        this.handler = handler;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if(enabled) {
            tryStart();
        }
    }

    public void insertTask(int index, DelayedTask task) {
        super.add(index, task);
        tryStart();
    }

    @Override
    public boolean addAll(int index, Collection<? extends DelayedTask> collection) {
        boolean all = super.addAll(index, collection);
        tryStart();
        return all;
    }

    public synchronized boolean addTask(DelayedTask task) {
        Boolean b = super.add(task);
        tryStart();
        return b;
    }

    @Override
    public synchronized boolean addAll(Collection<? extends DelayedTask> collection) {
        Boolean b = super.addAll(collection);
        tryStart();
        return b;
    }

    public synchronized void addTaskFirst(DelayedTask task) {
        super.addFirst(task);
        tryStart();
    }

    public synchronized void addTaskLast(DelayedTask task) {
        super.addLast(task);
        tryStart();
    }

    public synchronized void tryStart() {
        if (!active && enabled) {
            active = true;
            runNext();
        }
    }

    @Override
    public synchronized void clear() {
        for(int i = 0;i < size(); i++) {
            get(i).destroy();
        }
        super.clear();
        if (current != null) {
            current.destroy();
        }
        // A null token removes every pending callback and message on this handler, including the
        // task posted to run next.
        handler.removeCallbacksAndMessages(null);
        active = false;
        current = null;
    }

    public synchronized void runNext() {
        // The task that just reported success is destroyed before the next one is taken.
        if (current != null) {
            current.destroy();
        }
        // When the queue is disabled or empty, the chain stops and active is reset. Calling
        // setEnabled(true) or adding a task later restarts it with the remaining tasks.
        if (size() > 0 && enabled) {
            current = removeFirst();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    current.run(new TaskCallback());
                }
            }, current.getDelay());
        } else {
            active = false;
            current = null;
        }
    }
}
