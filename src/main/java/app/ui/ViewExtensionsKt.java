/*
 * Static helpers that set an Android View's visibility. Each one first throws through the Kotlin
 * intrinsic check when the view is null.
 */
package app.ui;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class ViewExtensionsKt {
    public static final void setVisible(View view, boolean visible) {
        Intrinsics.checkParameterIsNotNull(view, "$receiver");
        // 0 and 8 are View.VISIBLE and View.GONE, so false removes the view from layout, whereas
        // invisible keeps its space.
        view.setVisibility(visible ? 0 : 8);
    }

    public static final void invisible(View view) {
        Intrinsics.checkParameterIsNotNull(view, "$receiver");
        view.setVisibility(View.INVISIBLE);
    }

    public static final void gone(View view) {
        Intrinsics.checkParameterIsNotNull(view, "$receiver");
        view.setVisibility(View.GONE);
    }

    public static final void show(View view) {
        Intrinsics.checkParameterIsNotNull(view, "$receiver");
        view.setVisibility(View.VISIBLE);
    }
}
