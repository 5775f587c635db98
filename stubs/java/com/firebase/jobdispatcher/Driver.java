// Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher.Driver): the scheduler that runs jobs.
package com.firebase.jobdispatcher;

public interface Driver {
    /** Returns 0 when scheduled. */
    int schedule(Job job);
}
