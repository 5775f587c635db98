/*
 * Posts a notification in a background Worker: the input data names a NotificationBuilder class,
 * which is instantiated by reflection through its no-argument constructor, asked to build the
 * notification, and the result is posted under the id from "notificationIdExtra" (0 if absent).
 */
package com.dradatro.android.common.behaviour2.rules;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.support.annotation.NonNull;

import androidx.work.Worker;
import app.ui.LogFacade;
import app.ui.NotificationBuilder;

public class NotificationSchedulerWorker extends Worker {
	@Override
	@NonNull
	public Result doWork() {
		// A missing class name skips straight to FAILURE without logging.
		final String builderClassName = getInputData().getString("notificationBuilderClassExtra");
		if (builderClassName != null) {
			try {
				Class<?> cls = Class.forName(builderClassName);
				final NotificationBuilder builder = (NotificationBuilder) cls.newInstance();
				final Notification notification = builder.buildNotification(getApplicationContext());
				final NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
				notificationManager.notify(getInputData().getInt("notificationIdExtra", 0), notification);
				return Result.SUCCESS;
			} catch (InstantiationException | IllegalAccessException | ClassNotFoundException e) {
				// Reflection failures are logged and fall through to FAILURE.
				LogFacade.error("NotificationSchedulerService", "Notification builder could not be created", e);
			}
		}

		return Result.FAILURE;
	}
}
