/*
 * Adapts a Kotlin no-argument function to EmptyStateView.CtaClickListener and calls it once per
 * click.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

final class ClickListenerWrapper implements EmptyStateView.CtaClickListener
{
    private final Function0<Unit> callback;

    ClickListenerWrapper(final Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick()
    {
        // The function's Unit result is only checked for null and is never used.
        Intrinsics.checkExpressionValueIsNotNull(callback.invoke(), "invoke(...)");
    }
}
