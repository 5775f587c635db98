package app.ui;

import java.util.Hashtable;

/**
 * Outcome of one HTTP request of the legacy WebService: the status, the response text and headers,
 * and on failure the exception (null when the server answered with an error status).
 */
public interface RequestCallback {
    void onSuccess(int httpStatusCode, String responseContent, Hashtable<String, String> headers);

    void onFailure(int httpStatusCode, Exception error, String responseContent, Hashtable<String, String> headers);
}
