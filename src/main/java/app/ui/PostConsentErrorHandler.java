package app.ui;

import io.reactivex.functions.Consumer;

// Logs a failed marketing consent upload.
final class PostConsentErrorHandler<T> implements Consumer<Throwable> {
    public static final PostConsentErrorHandler INSTANCE = new PostConsentErrorHandler();

    PostConsentErrorHandler() {
    }

    @Override
    public final void accept(Throwable th) {
        logPostConsentError(th);
    }

    public final void logPostConsentError(Throwable th) {
        // The throwable is logged as is, so the logged trace points at the failure site.
        LogFacade.e("MarketingConsentInteractor", "postMarketingConsent failed", th);
    }
}
