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
import kotlin.Metadata;
import com.firebase.jobdispatcher.Trigger;
import com.dradatro.android.backgroundexecutor.WorkerEntry;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * JobService for jobs set up through {@link Companion#setupJob$backgroundexecutor_release(String, int)}.
 * The job id is passed in the extras; the job only succeeds once {@link JobManager} reports it as finished.
 */
@Metadata(d1 = {"\0\u001a\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\b\0\u0018\0 \u00072\u00020\u0001:\u0001\u0007B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006H\u0016\u00a8\u0006\b"}, d2 = {"Lcom/dradatro/android/backgroundexecutor/DefaultJobService;", "Lcom/firebase/jobdispatcher/SimpleJobService;", "()V", "onRunJob", "", "job", "Lcom/firebase/jobdispatcher/JobParameters;", "Companion", "backgroundexecutor_release"}, mv = {1, 1, 13})
public final class DefaultJobService extends SimpleJobService {
    public static final DefaultJobService.Companion Companion = new DefaultJobService.Companion((DefaultConstructorMarker)null);

    @Override
    public int onRunJob(JobParameters job) {
        if (job != null) {
            Bundle args = ((JobParameters)job).getExtras();
            if (args != null) {
                String workerId = args.getString("JobId");
                if (workerId != null) {
                    WorkerEntry entry = JobManager.INSTANCE.getWorker(workerId);
                    if (entry != null) {
                        JobManager.INSTANCE.removeWorker(entry);
                    }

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

    @Metadata(d1 = {"\0\"\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u001f\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\u00042\b\b\u0002\u0010\b\u001a\u00020\tH\0\u00a2\u0006\u0002\b\nR\u000e\u0010\u0003\u001a\u00020\u0004X\u0080T\u00a2\u0006\u0002\n\0\u00a8\u0006\u000b"}, d2 = {"Lcom/dradatro/android/backgroundexecutor/DefaultJobService$Companion;", "", "()V", "KEY_ID", "", "setupJob", "", "workerId", "delayInSeconds", "", "setupJob$backgroundexecutor_release", "backgroundexecutor_release"}, mv = {1, 1, 13})
    public static final class Companion {
        public final void setupJob$backgroundexecutor_release(String workerId, int delayInSeconds) {
            Intrinsics.checkParameterIsNotNull(workerId, "workerId");
            FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher((Driver)(new GooglePlayDriver((Context)RtApplication.getInstance())));
            Job.Builder builder = dispatcher.ˈﹶ().ʼʼ(workerId);
            Bundle bundle = new Bundle();
            bundle.putString("JobId", workerId);
            Job job = builder.ˊˊ(bundle).ˊ((JobTrigger)Trigger.executionWindow(delayInSeconds, delayInSeconds)).ㆍ(false).ᐝᐝ(false).ॱˋ(DefaultJobService.class).ˉᵎ();
            dispatcher.ॱ(job);
        }

        // Default-argument variant: bit 2 of the mask selects a delay of 0 seconds
        public static void setupJob$backgroundexecutor_release$default(Companion companion, String workerId, int delayInSeconds, int mask, Object marker) {
            companion.setupJob$backgroundexecutor_release(workerId, (mask & 2) != 0 ? 0 : delayInSeconds);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
