/*
 * Drives a LifecycleRegistry for an owner by posting each lifecycle event to the front of the
 * handler's queue instead of handling it inline. Only the latest posted event is tracked. Before a
 * new event is posted, the previous one runs immediately if it has not run yet, so events reach
 * the registry in call order. onDestroy sends ON_STOP and then ON_DESTROY.
 */
package app.ui;

import android.os.Handler;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.support.annotation.NonNull;

public class LifecycleDispatcher {
    private final LifecycleRegistry observer;
    private final Handler mHandler;
    private DispatchRunnable pendingDispatch;

    public LifecycleDispatcher(@NonNull LifecycleOwner provider) {
        observer = new LifecycleRegistry(provider);
        // The no-argument Handler binds to the constructing thread's Looper, so this object must
        // be created on a thread that has one.
        mHandler = new Handler();
    }

    private void dispatchEvent(Lifecycle.Event event) {
        // Example: onCreate and then onStart before the queue drains. ON_CREATE is handled
        // immediately and ON_START is posted; the earlier posted runnable later finds itself
        // already dispatched and does nothing.
        if (pendingDispatch != null) {
            pendingDispatch.run();
        }
        pendingDispatch = new DispatchRunnable(observer, event);
        mHandler.postAtFrontOfQueue(pendingDispatch);
    }

    public void onCreate() {
        dispatchEvent(Lifecycle.Event.ON_CREATE);
    }

    public void onStart() {
        dispatchEvent(Lifecycle.Event.ON_START);
    }

    public void onStartSecondary() {
        dispatchEvent(Lifecycle.Event.ON_START);
    }

    public void onDestroy() {
        dispatchEvent(Lifecycle.Event.ON_STOP);
        dispatchEvent(Lifecycle.Event.ON_DESTROY);
    }

    public Lifecycle getLifecycle() {
        return observer;
    }

    static class DispatchRunnable implements Runnable {
        private final LifecycleRegistry observer;
        final Lifecycle.Event event;
        private boolean dispatched = false;

        DispatchRunnable(@NonNull LifecycleRegistry observer, Lifecycle.Event event) {
            this.observer = observer;
            this.event = event;
        }

        @Override
        public void run() {
            // The dispatched flag makes each runnable fire at most once, whether it is run early
            // or by the handler.
            if (!dispatched) {
                observer.handleLifecycleEvent(event);
                dispatched = true;
            }
        }
    }
}
