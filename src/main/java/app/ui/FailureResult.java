package app.ui;

/**
 * Sticky event: uploading a share to the server failed.
 */
public class FailureResult {
    private final Exception exception;

    public FailureResult(Exception exception) {
        this.exception = exception;
    }

    public Exception getException() {
        return exception;
    }
}
