/*
 * Adapts a no-argument function to the empty-state call-to-action listener, running it on each
 * click.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

final class FunctionClickListener implements EmptyStateView.CtaClickListener {
    private final Function0 action;

    FunctionClickListener(Function0 action) {
        this.action = action;
    }

    @Override
    public final void onClick() {
        Object invoke = this.action.invoke();
        // A null result from the function throws here.
        Intrinsics.checkExpressionValueIsNotNull(invoke, "invoke(...)");
    }
}
