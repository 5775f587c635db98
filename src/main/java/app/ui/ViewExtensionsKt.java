package app.ui;

import android.view.View;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 11}, d1 = "\0:\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000b\n\u0002\b\u0006\n\u0002\u0010\u0002\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u001a\r\u0010\u000e\u001a\u00020\u000f*\u00020\u0002H\u0086\b\u001a\r\u0010\u0010\u001a\u00020\u000f*\u00020\u0002H\u0086\b\u001a\u0015\u0010\u0011\u001a\u00020\u000f*\u00020\u00022\u0006\u0010\u0012\u001a\u00020\u0013H\u0086\b\u001a\u001d\u0010\u0014\u001a\u00020\u000f*\u00020\u00022\u0006\u0010\u0015\u001a\u00020\u00132\u0006\u0010\u0012\u001a\u00020\u0013H\u0086\b\u001a\u0015\u0010\u0016\u001a\u00020\u000f*\u00020\u00022\u0006\u0010\u0015\u001a\u00020\u0013H\u0086\b\u001a\r\u0010\u0017\u001a\u00020\u000f*\u00020\u0002H\u0086\b\u001a<\u0010\u0018\u001a\u00020\u0019*\u00020\u00022\b\b\u0001\u0010\u001a\u001a\u00020\u00132\b\b\u0002\u0010\u001b\u001a\u00020\u00132\u0019\b\u0002\u0010\u001c\u001a\u0013\u0012\u0004\u0012\u00020\u0019\u0012\u0004\u0012\u00020\u000f0\u001d\u00a2\u0006\u0002\b\u001eH\u0086\b\u001a\u0014\u0010\u001f\u001a\u00020\u000f*\u00020\u00022\b\b\u0001\u0010 \u001a\u00020\u0013\"\u0016\u0010\0\u001a\u00020\u0001*\u00020\u00028\u00c6\u0002\u00a2\u0006\u0006\u001a\u0004\b\u0003\u0010\u0004\"\u0016\u0010\u0005\u001a\u00020\u0001*\u00020\u00028\u00c6\u0002\u00a2\u0006\u0006\u001a\u0004\b\u0006\u0010\u0004\"(\u0010\t\u001a\u00020\b*\u00020\u00022\u0006\u0010\u0007\u001a\u00020\b8F@FX\u0086\u000e\u00a2\u0006\f\u001a\u0004\b\n\u0010\u000b\"\u0004\b\f\u0010\r\u00a8\u0006!", d2 = {"locationInWindow", "Landroid/graphics/Point;", "Landroid/view/View;", "getLocationInWindow", "(Landroid/view/View;)Landroid/graphics/Point;", "locationOnScreen", "getLocationOnScreen", "value", "", "visible", "getVisible", "(Landroid/view/View;)Z", "setVisible", "(Landroid/view/View;Z)V", "gone", "", "invisible", "setHeight", "height", "", "setSize", "width", "setWidth", "show", "snackbar", "Landroid/support/design/widget/Snackbar;", "message", "duration", "action", "Lkotlin/Function1;", "Lkotlin/ExtensionFunctionType;", "tintBackgroundDrawable", "colorRes", "kotlinfunctions_release"})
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
