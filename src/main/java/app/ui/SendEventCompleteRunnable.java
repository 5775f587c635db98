/*
 * Shared no-op action used as the completion callback for event sends.
 */
package app.ui;

import io.reactivex.functions.Action;

final class SendEventCompleteRunnable implements Action {
    public static final SendEventCompleteRunnable INSTANCE = new SendEventCompleteRunnable();

    @Override
    public final void run() {}
}
