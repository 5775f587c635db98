/*
 * Bridges an RxJava completion signal to GoogleLoginCallback, so that the end of a subscription
 * triggers its completion handling.
 */
package app.ui;

import io.reactivex.functions.Action;

class CompletionRunnable implements Action {
    private final GoogleLoginCallback callback;

    public CompletionRunnable(GoogleLoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() throws Exception {
        // Runs once the observable completes. Disposing the subscription first means this is never
        // reached.
        callback.onSubscriptionComplete();
    }
}
