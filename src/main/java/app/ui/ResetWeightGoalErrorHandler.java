package app.ui;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata(mv = {1, 1, 13}, d1 = {"\0\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u0003\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004"},
        d2 = {"<anonymous>", "", "it", "", "invoke"})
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
