package app.ui;

/**
 * Outcome of a WebService call: the HTTP status and the parsed response, or the error with the
 * raw response body.
 */
public interface ResultCallback2 {
    void onSuccess(int statusCode, Object response);

    void onError(int statusCode, Exception exception, String response);
}
