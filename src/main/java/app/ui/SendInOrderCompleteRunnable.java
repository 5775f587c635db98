/*
 * Shared no-op action used as the completion callback for ordered batch sends.
 */
package app.ui;

import io.reactivex.functions.Action;

final class SendInOrderCompleteRunnable implements Action {
    public static final SendInOrderCompleteRunnable INSTANCE = new SendInOrderCompleteRunnable();

    @Override
    public final void run() {}
}
