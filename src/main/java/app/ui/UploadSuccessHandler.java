package app.ui;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata(mv = {1, 1, 11}, d1 = "\0\b\n\0\n\u0002\u0010\u0002\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", d2 = {"<anonymous>", "", "invoke"})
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
