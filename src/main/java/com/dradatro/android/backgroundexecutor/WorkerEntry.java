package com.dradatro.android.backgroundexecutor;

/** A piece of background work under its id, the id its job is scheduled under. */
public final class WorkerEntry {
    private final String id;
    private final Runnable work;

    public WorkerEntry(String id, Runnable work) {
        this.id = id;
        this.work = work;
    }

    public String getId() {
        return id;
    }

    public Runnable getWork() {
        return work;
    }
}
