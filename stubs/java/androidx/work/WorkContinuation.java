// Stand-in for WorkManager (androidx.work.WorkContinuation): a chain of work that runs once enqueued.
package androidx.work;

/**
 * Carries a single request, with no way to chain further work after it, unlike WorkManager's
 * continuations.
 */
public final class WorkContinuation {
    private final WorkManager workManager;
    private final String uniqueWorkName;
    private final ExistingWorkPolicy policy;
    private final OneTimeWorkRequest request;

    WorkContinuation(WorkManager workManager, String uniqueWorkName, ExistingWorkPolicy policy, OneTimeWorkRequest request) {
        this.workManager = workManager;
        this.uniqueWorkName = uniqueWorkName;
        this.policy = policy;
        this.request = request;
    }

    public void enqueue() {
        workManager.enqueueUnique(uniqueWorkName, policy, request);
    }
}
