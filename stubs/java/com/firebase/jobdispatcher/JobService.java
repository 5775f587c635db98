// Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher.JobService): the service a job runs in; started by the
// driver with the job's tag and extras.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class JobService extends Service {
    private static final String EXTRA_TAG = "com.firebase.jobdispatcher.TAG";
    private static final String EXTRA_EXTRAS = "com.firebase.jobdispatcher.EXTRAS";

    static Intent createIntent(Context context, Job job) {
        return new Intent().setClassName(context, job.getService())
                .putExtra(EXTRA_TAG, job.getTag()).putExtra(EXTRA_EXTRAS, job.getExtras());
    }

    /** Returns whether work goes on after returning. */
    public abstract boolean onStartJob(JobParameters job);

    /** Returns whether the job should be retried. */
    public abstract boolean onStopJob(JobParameters job);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra(EXTRA_TAG)) {
            final String tag = intent.getStringExtra(EXTRA_TAG);
            final Bundle extras = intent.getBundleExtra(EXTRA_EXTRAS);
            final String service = getClass().getName();
            onStartJob(new JobParameters() {
                public String getTag() { return tag; }
                public Bundle getExtras() { return extras; }
                public String getService() { return service; }
            });
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
