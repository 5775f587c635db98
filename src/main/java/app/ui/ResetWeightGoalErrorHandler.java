/*
 * Error handler for the weight-goal reset stream: any throwable is reported to the start-up
 * callback as onFailure, and the throwable itself is neither passed on nor logged. A null callback
 * makes it a no-op; a null throwable throws from the null check.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ResetWeightGoalErrorHandler
        extends Lambda
        implements Function1 {
    final AppStartActionCallback callback;

    @Override
    public Object invoke(Object object) {
        invoke((Throwable) object);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "it");
        AppStartActionCallback appStartActionCallback = this.callback;
        if (appStartActionCallback == null) return;
        appStartActionCallback.onFailure();
    }

    ResetWeightGoalErrorHandler(AppStartActionCallback appStartActionCallback) {
        super(1);
        this.callback = appStartActionCallback;
    }
}
