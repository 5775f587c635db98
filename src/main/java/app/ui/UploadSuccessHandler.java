/*
 * Completion function for the user-data upload subscription. When invoked with no arguments it
 * calls onSuccess on the stored AppStartActionCallback, or does nothing if that callback is null.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class UploadSuccessHandler extends Lambda implements Function0 {
    final AppStartActionCallback $callback;

    public final void notifySuccess() {
        AppStartActionCallback appStartActionCallback = this.$callback;
        if (appStartActionCallback != null) {
            appStartActionCallback.onSuccess();
        }
    }

    @Override
    public Object invoke() {
        notifySuccess();
        return Unit.INSTANCE;
    }

    UploadSuccessHandler(AppStartActionCallback appStartActionCallback) {
        super(0);
        this.$callback = appStartActionCallback;
    }
}
