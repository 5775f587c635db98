/*
 * Schedules one-shot background jobs through Firebase JobDispatcher and reports each job's outcome
 * from the state that JobManager holds for its worker id. The Companion builds a non-recurring job
 * whose tag and "JobId" extra are both the worker id, and sends it to DefaultJobService. When the
 * job runs, onRunJob reads that id back from the extras, removes any registered WorkerEntry, then
 * checks the job state. Only a Finished state counts as success.
 */
package com.dradatro.android.backgroundexecutor;

import android.content.Context;
import android.os.Bundle;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.SimpleJobService;
import com.dradatro.android.appcontextprovider.RtApplication;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.firebase.jobdispatcher.Driver;
import com.firebase.jobdispatcher.GooglePlayDriver;
import kotlin.jvm.internal.Intrinsics;
import com.firebase.jobdispatcher.Job;
import com.dradatro.android.backgroundexecutor.JobManager;
import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobTrigger;
import com.firebase.jobdispatcher.Trigger;
import com.dradatro.android.backgroundexecutor.WorkerEntry;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * JobService for jobs set up through {@link Companion#setupJob$backgroundexecutor_release(String, int)}.
 * The job id is passed in the extras; the job only succeeds once {@link JobManager} reports it as finished.
 */
public final class DefaultJobService extends SimpleJobService {
    public static final DefaultJobService.Companion Companion = new DefaultJobService.Companion((DefaultConstructorMarker)null);

    @Override
    public int onRunJob(JobParameters job) {
        // A null job, missing extras or missing "JobId" all end at the final return 2, the same
        // code as an unfinished job.
        if (job != null) {
            Bundle args = ((JobParameters)job).getExtras();
            if (args != null) {
                String workerId = args.getString("JobId");
                if (workerId != null) {
                    WorkerEntry entry = JobManager.INSTANCE.getWorker(workerId);
                    if (entry != null) {
                        // The worker entry is removed before the state is read, so it is dropped
                        // whether or not the job finished.
                        JobManager.INSTANCE.removeWorker(entry);
                    }

                    // A null state or any state other than Finished returns 2 (fail without
                    // retry); only Finished returns 0 (success).
                    JobManager.JobState state = JobManager.INSTANCE.getJobState(workerId);
                    if (state != null) {
                        switch(state) {
                            case Finished:
                                return 0;
                            default:
                                break;
                        }
                    }
                    return 2;
                }
            }
        }

        return 2;
    }

    public static final class Companion {
        public final void setupJob$backgroundexecutor_release(String workerId, int delayInSeconds) {
            Intrinsics.checkParameterIsNotNull(workerId, "workerId");
            // A new dispatcher is built on every call, backed by the application-wide context.
            FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher((Driver)(new GooglePlayDriver((Context)RtApplication.getInstance())));
            Job.Builder builder = dispatcher.newJobBuilder().setTag(workerId);
            Bundle bundle = new Bundle();
            bundle.putString("JobId", workerId);
            // With start and end both set to delayInSeconds, the window is a single point; for
            // example, 30 runs the job about 30 seconds after scheduling. Because replaceCurrent
            // is false, an already scheduled job with the same tag is kept.
            Job job = builder.setExtras(bundle).setTrigger((JobTrigger)Trigger.executionWindow(delayInSeconds, delayInSeconds)).setRecurring(false).setReplaceCurrent(false).setService(DefaultJobService.class).build();
            // mustSchedule throws if the dispatcher cannot schedule the job, instead of returning
            // an error code.
            dispatcher.mustSchedule(job);
        }

        // Default-argument variant: bit 2 of the mask selects a delay of 0 seconds
        public static void setupJob$backgroundexecutor_release$default(Companion companion, String workerId, int delayInSeconds, int mask, Object marker) {
            // For example, mask 2 with delay 45 schedules at 0 seconds, while mask 0 keeps 45.
            companion.setupJob$backgroundexecutor_release(workerId, (mask & 2) != 0 ? 0 : delayInSeconds);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
