package app.ui;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class ViewExtensionsKt {
    public static final void setVisible(View $receiver, boolean visible) {
        Intrinsics.checkParameterIsNotNull((Object) $receiver, "$receiver");
        $receiver.setVisibility(visible ? 0 : 8);
    }

    public static final void invisible(View $receiver) {
        Intrinsics.checkParameterIsNotNull((Object) $receiver, "$receiver");
        $receiver.setVisibility(4);
    }

    public static final void gone(View $receiver) {
        Intrinsics.checkParameterIsNotNull((Object) $receiver, "$receiver");
        $receiver.setVisibility(8);
    }

    public static final void show(View $receiver) {
        Intrinsics.checkParameterIsNotNull((Object) $receiver, "$receiver");
        $receiver.setVisibility(0);
    }
}
