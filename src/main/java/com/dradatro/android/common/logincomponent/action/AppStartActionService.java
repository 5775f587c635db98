/*
 * Runs the application's configured start-up actions one at a time, in list order. onHandleIntent
 * first checks that the application instance supplies a start config. It then copies that config's
 * action list into a fresh queue and starts the first action with this service as its callback.
 * onSuccess and onFailure both just take and run the next action, so a failing action does not
 * stop the rest.
 */
package com.dradatro.android.common.logincomponent.action;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.Log;

import com.dradatro.android.common.util.DradatroBaseApplication;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

import app.ui.AppStartAction;
import app.ui.AppStartActionCallback;
import app.ui.AppStartConfigProvider;

public class AppStartActionService extends IntentService implements AppStartActionCallback {
    /**
     * Created anew in onHandleIntent, so the callbacks expect an intent to have been handled
     * first.
     */
    private Queue<AppStartAction> actionQueue;

    public AppStartActionService() {
        super("AppStartActionService");
    }

    @Override

    public final void onSuccess() {
        // When the queue is empty, the chain simply ends with nothing further run.
        if (!this.actionQueue.isEmpty()) {
            this.actionQueue.poll().run(this);
        }
    }
    @Override

    public final void onFailure() {
        // Failure moves on exactly like success does.
        if (!this.actionQueue.isEmpty()) {
            this.actionQueue.poll().run(this);
        }
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // If the application is not an AppStartConfigProvider, no action runs and the problem is
        // only logged.
        if (!(DradatroBaseApplication.getInstance() instanceof AppStartConfigProvider)) {
            Log.e("AppStartActionService", "No AppStartConfig present - stopping AppStartActionService");
            return;
        }
        List<AppStartAction> actions = ((AppStartConfigProvider) DradatroBaseApplication.getInstance()).getAppStartConfig().getAppStartActions();
        this.actionQueue = new LinkedBlockingQueue();
        // A null action list is treated the same as an empty one.
        if (actions != null) {
            this.actionQueue.addAll(actions);
        }
        // actions run one after another; each callback starts the next queued one
        if (!this.actionQueue.isEmpty()) {
            this.actionQueue.poll().run(this);
        }
    }
}
