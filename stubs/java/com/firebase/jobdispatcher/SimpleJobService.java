// Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher.SimpleJobService): a job service whose work is one
// call of onRunJob, answering one of the RESULT_ values.
package com.firebase.jobdispatcher;

public abstract class SimpleJobService extends JobService {
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAIL_RETRY = 1;
    public static final int RESULT_FAIL_NORETRY = 2;

    public abstract int onRunJob(JobParameters job);

    @Override
    public boolean onStartJob(JobParameters job) {
        onRunJob(job);
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        return false;
    }
}
