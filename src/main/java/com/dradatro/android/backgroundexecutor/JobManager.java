package com.dradatro.android.backgroundexecutor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The background work waiting for its job (DefaultJobService) and the state of each job by its
 * worker id: a job succeeds only once its work has finished.
 */
public final class JobManager {
    public static final JobManager INSTANCE = new JobManager();

    public enum JobState {
        Scheduled, Running, Finished
    }

    private final Map<String, WorkerEntry> workers = new ConcurrentHashMap<>();
    private final Map<String, JobState> states = new ConcurrentHashMap<>();

    private JobManager() {
    }

    /** Keeps the entry and schedules its job after the delay. */
    public void addWorker(WorkerEntry entry, int delayInSeconds) {
        workers.put(entry.getId(), entry);
        states.put(entry.getId(), JobState.Scheduled);
        DefaultJobService.Companion.setupJob$backgroundexecutor_release(entry.getId(), delayInSeconds);
    }

    public WorkerEntry getWorker(String workerId) {
        return workers.get(workerId);
    }

    public void removeWorker(WorkerEntry entry) {
        workers.remove(entry.getId());
    }

    public void setJobState(String workerId, JobState state) {
        states.put(workerId, state);
    }

    public JobState getJobState(String workerId) {
        return states.get(workerId);
    }
}
