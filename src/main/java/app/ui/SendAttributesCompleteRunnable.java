/*
 * Shared no-op action used as the completion callback for attribute sends.
 */
package app.ui;

import io.reactivex.functions.Action;

final class SendAttributesCompleteRunnable implements Action {
    public static final SendAttributesCompleteRunnable INSTANCE = new SendAttributesCompleteRunnable();

    @Override
    public final void run() {}
}
