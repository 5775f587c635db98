/*
 * Error function handed to subscribeBy in UploadUserDataAction. It ignores the throwable's details
 * and calls onFailure on the stored AppStartActionCallback, or does nothing if that callback is
 * null.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class UploadFailureHandler extends Lambda implements Function1 {
    final AppStartActionCallback $callback;

    UploadFailureHandler(AppStartActionCallback appStartActionCallback) {
        super(1);
        this.$callback = appStartActionCallback;
    }

    @Override
    public Object invoke(Object argument) {
        invoke((Throwable) argument);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable error) {
        // Throws at once if the throwable is null, before the callback is touched.
        Intrinsics.checkParameterIsNotNull(error, "it");
        AppStartActionCallback appStartActionCallback = this.$callback;
        if (appStartActionCallback != null) {
            appStartActionCallback.onFailure();
        }
    }
}
