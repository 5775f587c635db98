/*
 * A React Native view manager that creates the notification badge view, gives it the badge helper
 * from ReactManager as its click listener, and seeds it with the helper's current count. Each new
 * view is stored in a field, and Companion.setBadgeCountNatively reads that field on the shared
 * static instance so native code can push a new count later. The manager registers itself as a
 * lifecycle listener when it creates a view, so each host resume refreshes the helper. Every path
 * that uses the helper first checks that ReactManager returned one.
 */
package com.dradatro.android.content.react.managers.notifications;

import android.view.View;

import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.ViewInstrumentation;

import app.ui.NotificationBadgeHelper;
import app.ui.NotificationBadgeView;
import app.ui.ReactManager;
import app.ui.TriggerRegistry;

@Instrumented
public final class NotificationInboxBell extends SimpleViewManager<NotificationBadgeView> implements LifecycleEventListener {
    public static final Companion Companion = new Companion();
    private static final NotificationInboxBell instance = new NotificationInboxBell();
    private final String TAG = "NotificationInboxBell";
    /**
     * Holds only the most recently created view, because each createViewInstance call overwrites
     * it. It is null until the first view is made, which setBadgeCount treats as a no-op.
     */
    private NotificationBadgeView notificationInboxBellView;

    @Override
    public String getName() {
        // The tag string doubles as the view manager name that JavaScript uses to find this
        // component.
        return this.TAG;
    }

    @Override
    protected NotificationBadgeView createViewInstance(ThemedReactContext themedReactContext) {
        // Registering here is what makes onHostResume run. It happens again for each view created.
        themedReactContext.addLifecycleEventListener(this);
        NotificationBadgeView notificationBadgeView = new NotificationBadgeView(themedReactContext);
        this.notificationInboxBellView = notificationBadgeView;
        NotificationBadgeHelper notificationBadgeHelper = getNotificationBadgeHelper();
        if (notificationBadgeHelper != null) {
            NotificationBadgeView notificationBadgeView2 = notificationBadgeView;
            // The cast requires the helper to also implement View.OnClickListener, or a
            // ClassCastException is thrown here.
            View.OnClickListener onClickListener = (View.OnClickListener) notificationBadgeHelper;
            // click listeners on views are routed through New Relic's instrumentation
            if (!(notificationBadgeView2 instanceof View)) {
                notificationBadgeView2.setOnClickListener(onClickListener);
            } else {
                ViewInstrumentation.setOnClickListener(notificationBadgeView2, onClickListener);
            }
            // Sets the initial count right away, so the badge shows a number before any native
            // update arrives.
            setBadgeCount(notificationBadgeView, notificationBadgeHelper.getBadgeCount());
        }
        TriggerRegistry.INSTANCE.bindToTrigger((View) notificationBadgeView);
        return notificationBadgeView;
    }

    /**
     * A null view is ignored, so a count pushed before any view exists is dropped rather than kept
     * for later.
     */
    public final void setBadgeCount(NotificationBadgeView notificationBadgeView, int i) {
        if (notificationBadgeView != null) {
            notificationBadgeView.setItemCount(i);
        }
    }

    @Override
    public void onHostDestroy() {
    }

    /**
     * On each resume the helper refreshes itself. Nothing here reads a count back into the view.
     */
    @Override
    public void onHostResume() {
        NotificationBadgeHelper notificationBadgeHelper = getNotificationBadgeHelper();
        if (notificationBadgeHelper != null) {
            notificationBadgeHelper.refresh();
        }
    }

    @Override
    public void onHostPause() {
    }

    public static final class Companion {
        private Companion() {
        }

        public final NotificationInboxBell getInstance() {
            return NotificationInboxBell.instance;
        }

        /**
         * Targets the view held by the static instance, so it only reaches a view that was created
         * through that instance's createViewInstance.
         */
        public final void setBadgeCountNatively(int i) {
            getInstance().setBadgeCount(getInstance().notificationInboxBellView, i);
        }
    }

    /**
     * May return null when ReactManager has no helper, which is why every caller checks the
     * result.
     */
    private final NotificationBadgeHelper getNotificationBadgeHelper() {
        ReactManager instance = ReactManager.getInstance();
        return instance.getNotificationBadgeHelper();
    }
}
