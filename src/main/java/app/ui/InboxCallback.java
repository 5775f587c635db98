/*
 * Adapts the Kotlin callback of the inbox fetch to the JS bridge: when invoked with the fetched
 * status, it passes the module, the pending promise and that status to
 * NotificationInboxModule.handleInboxResponse.
 */
package app.ui;

import com.dradatro.android.content.react.modules.NotificationInboxModule;
import com.emarsys.mobileengage.inbox.model.NotificationInboxStatus;
import com.facebook.react.bridge.Promise;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Answers the JS request for the inbox messages with the fetched status.
 */
public final class InboxCallback implements Function1<NotificationInboxStatus, Unit> {
    private final NotificationInboxModule module;
    private final Promise promise;

    public InboxCallback(NotificationInboxModule module, Promise promise) {
        this.module = module;
        this.promise = promise;
    }

    @Override
    public Unit invoke(NotificationInboxStatus status) {
        NotificationInboxModule.handleInboxResponse(module, promise, status);
        // Kotlin's Unit-returning function type still needs a value, and Unit.INSTANCE is that
        // value.
        return Unit.INSTANCE;
    }
}
