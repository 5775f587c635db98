/*
 * Completion handler for the weight-goal reset stream, taking no argument: it reports onSuccess to
 * the start-up callback and does nothing when that callback is null. invoke returns Unit to
 * satisfy Function0.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ResetWeightGoalSuccessHandler
        extends Lambda
        implements Function0 {
    final AppStartActionCallback callback;

    @Override
    public Object invoke() {
        notifySuccess();
        return Unit.INSTANCE;
    }

    public final void notifySuccess() {
        AppStartActionCallback appStartActionCallback = this.callback;
        if (appStartActionCallback == null) return;
        appStartActionCallback.onSuccess();
    }

    ResetWeightGoalSuccessHandler(AppStartActionCallback appStartActionCallback) {
        super(0);
        this.callback = appStartActionCallback;
    }
}
