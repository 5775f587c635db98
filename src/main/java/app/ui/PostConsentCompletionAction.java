/*
 * Stateless singleton used as the success callback of the consent upload; holding no data, one
 * shared INSTANCE serves every call.
 */
package app.ui;

import io.reactivex.functions.Action;

// Logs a completed marketing consent upload.
final class PostConsentCompletionAction implements Action {
    public static final PostConsentCompletionAction INSTANCE = new PostConsentCompletionAction();

    PostConsentCompletionAction() {
    }

    @Override
    public final void run() {
        LogFacade.debug("MarketingConsentInteractor", "postMarketingConsent completed");
    }
}
