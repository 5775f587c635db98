// Stand-in for Firebase JobDispatcher (com.firebase.jobdispatcher.GooglePlayDriver): Google Play services' scheduler.
// Here: at the start of the job's execution window the job's service is started with the job's tag and extras.
package com.firebase.jobdispatcher;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public final class GooglePlayDriver implements Driver {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public GooglePlayDriver(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public int schedule(final Job job) {
        int delaySeconds = job.getTrigger() instanceof JobTrigger.ExecutionWindowTrigger
                ? ((JobTrigger.ExecutionWindowTrigger) job.getTrigger()).getWindowStart() : 0;
        final Intent intent = JobService.createIntent(context, job);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                context.startService(intent);
            }
        }, delaySeconds * 1000L);
        return 0;
    }
}
