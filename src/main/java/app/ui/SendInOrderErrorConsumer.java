/*
 * Shared error callback for ordered batch sends; it logs the failure message at debug level and
 * does not rethrow it.
 */
package app.ui;

import io.reactivex.functions.Consumer;

final class SendInOrderErrorConsumer implements Consumer<Throwable> {
    public static final SendInOrderErrorConsumer INSTANCE = new SendInOrderErrorConsumer();

    @Override
    public void accept(Throwable e) {
        logError(e);
    }

    public final void logError(Throwable e) {
        LogFacade.debug("CrmManager", "Sending events/attributes in order FAILED with:\n" + e.getMessage());
    }
}
