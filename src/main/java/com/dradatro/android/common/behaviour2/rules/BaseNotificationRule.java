/*
 * Posts a notification from a scheduled job: the nested job service takes a parcelable
 * notification and an integer id from the job's extras and hands them to the system notification
 * manager.
 */
package com.dradatro.android.common.behaviour2.rules;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.firebase.jobdispatcher.JobService;

import app.ui.BaseTracker;
import com.firebase.jobdispatcher.JobParameters;

public abstract class BaseNotificationRule extends BaseTracker {

    private Context context;

    public static class NotificationSchedulerService extends JobService {

        BaseNotificationRule rule;


        // Posts the notification carried in the job's extras, if any.
        @Override
        public boolean onStartJob(JobParameters job) {
            if (job.getExtras() != null) {
                if (job.getExtras().containsKey("notificationExtra")) {
                    Notification notification = job.getExtras().getParcelable("notificationExtra");
                    // Without an id the value is 0, so such jobs replace each other's notification
                    // rather than stacking.
                    int notificationId = job.getExtras().getInt("notificationIdExtra", 0);
                    // The service is itself a context and supplies the system service.
                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationManager.notify(notificationId, notification);
                }
            }
            // False tells the dispatcher the work is already done on this thread, so no later
            // finish call is expected.
            return false;
        }

        @Override
        public boolean onStopJob(JobParameters job) {
            // False asks the dispatcher not to reschedule a stopped job.
            return false;
        }
    }

}
