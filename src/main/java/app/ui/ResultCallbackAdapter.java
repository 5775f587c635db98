/*
 * Forwards failure, completion and progress events from the consumer base class to a
 * ProgressCallback. The callback is typed on O while input arrives as I, so delivering results is
 * left to subclasses through getCallback.
 */
package app.ui;

public abstract class ResultCallbackAdapter<I, O>
        extends BaseConsumer<I> {

    private final ProgressCallback<O> callback;

    public ResultCallbackAdapter(ProgressCallback<O> callback) {
        this.callback = callback;
    }

    public ProgressCallback<O> getCallback() {
        return callback;
    }

    @Override
    protected void handleFailure(Throwable error) {
        callback.onFailure(error);
    }

    @Override
    protected void onCompletion() {
        callback.onComplete();
    }

    @Override
    protected void onProgressUpdate(float progress) {
        callback.onProgress(progress);
    }
}
