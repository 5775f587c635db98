/*
 * Records a response's status code once and counts only HTTP 200 as success, so 204 fails.
 */
package app.ui;

import java.net.HttpURLConnection;

public class ResponseStatusCheck {
    private int statusCode;
    public ResponseStatusCheck(Response response) {
        statusCode = response.getStatusCode();
    }

    public boolean isSuccessful() {
        return statusCode == HttpURLConnection.HTTP_OK;
    }
}
