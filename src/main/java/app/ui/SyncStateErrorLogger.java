/*
 * Error handler for the sync state stream behind the deprecated API dialog; it logs the throwable
 * under the presenter's tag, after which that subscription ends.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SyncStateErrorLogger extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final SyncStateErrorLogger INSTANCE = new SyncStateErrorLogger();

    SyncStateErrorLogger() {
        super(1);
    }

    @Override
    public final Unit invoke(Throwable throwable) {
        LogFacade.e("MainActivityPresenter", "onViewAttached show sync state error: ", throwable);
        return Unit.INSTANCE;
    }
}
