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
        // fillInStackTrace() resets the trace to this call, so the logged trace points here rather
        // than at the failure site.
        LogFacade.e("MarketingConsentInteractor", "postMarketingConsent failed", th.fillInStackTrace());
    }
}
