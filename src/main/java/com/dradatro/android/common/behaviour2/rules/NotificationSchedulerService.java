/*
 * Posts a Notification handed over in a job's extras, doing all the work inside onStartJob so
 * nothing is left running once it returns.
 */
package com.dradatro.android.common.behaviour2.rules;

import android.app.Notification;
import android.app.NotificationManager;

import com.firebase.jobdispatcher.JobService;

import com.firebase.jobdispatcher.JobParameters;

public class NotificationSchedulerService extends JobService {
    // Posts the notification carried in the job's extras under the given id.
    @Override
    public boolean onStartJob(JobParameters jobParams) {
        // Runs only when the extras exist and hold "notificationExtra". A missing
        // "notificationIdExtra" falls back to id 0, so such posts replace each other.
        if (!(jobParams.getExtras() == null || !jobParams.getExtras().containsKey("notificationExtra"))) {
            Notification notification = (Notification) jobParams.getExtras().getParcelable("notificationExtra");
            int i = jobParams.getExtras().getInt("notificationIdExtra", 0);
            ((NotificationManager) getApplicationContext().getSystemService("notification")).notify(i, notification);
        }
        // False tells the job service that no work is still in progress.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParams) {
        // False asks the dispatcher not to retry a job stopped early.
        return false;
    }
}
