// Stand-in for WorkManager (androidx.work.WorkManager): runs enqueued work on its executor; a unique work name holds
// at most one pending or running request. Not persisted across process restarts.
package androidx.work;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Each request starts at once on the executor, and the Result returned by doWork() is ignored, so
 * RETRY never runs a worker again.
 */
public final class WorkManager {
    private static WorkManager instance;

    private final Context context;
    private final Configuration configuration;
    private final Map<String, OneTimeWorkRequest> runningUnique = new HashMap<>();

    private WorkManager(Context context, Configuration configuration) {
        this.context = context.getApplicationContext();
        this.configuration = configuration;
    }

    public static synchronized void initialize(Context context, Configuration configuration) {
        instance = new WorkManager(context, configuration);
    }

    public static synchronized WorkManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("WorkManager is not initialized properly.");
        }
        return instance;
    }

    public WorkContinuation beginUniqueWork(String uniqueWorkName, ExistingWorkPolicy policy, OneTimeWorkRequest work) {
        return new WorkContinuation(this, uniqueWorkName, policy, work);
    }

    public void enqueue(OneTimeWorkRequest work) {
        run(null, work);
    }

    void enqueueUnique(String name, ExistingWorkPolicy policy, OneTimeWorkRequest work) {
        synchronized (runningUnique) {
            // REPLACE and APPEND both start the new request beside any one still running, whereas
            // WorkManager cancels the old work or queues the new work after it.
            if (runningUnique.containsKey(name) && policy == ExistingWorkPolicy.KEEP) {
                return;
            }
            runningUnique.put(name, work);
        }
        run(name, work);
    }

    private void run(final String uniqueName, final OneTimeWorkRequest work) {
        configuration.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Worker worker = work.workerClass.getDeclaredConstructor().newInstance();
                    worker.setUp(context, work.inputData);
                    worker.doWork();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Could not create worker " + work.workerClass.getName(), e);
                } finally {
                    if (uniqueName != null) {
                        synchronized (runningUnique) {
                            if (runningUnique.get(uniqueName) == work) {
                                runningUnique.remove(uniqueName);
                            }
                        }
                    }
                }
            }
        });
    }
}
