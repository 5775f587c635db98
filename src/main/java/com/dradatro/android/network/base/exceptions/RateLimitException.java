package com.dradatro.android.network.base.exceptions;

import java.io.IOException;
import okhttp3.Response;

/**
 * Thrown by the client's interceptors when the server asks to slow down (HTTP 429 or 503). Carries
 * the Retry-After delay in milliseconds, or -1 when the server gave none.
 */
public class RateLimitException extends IOException {
    private final transient Response response;
    private final long retryAfterMillis;

    public RateLimitException(Response response) {
        this(response, -1L);
    }

    public RateLimitException(Response response, long retryAfterMillis) {
        super("HTTP " + response.code() + " for " + response.request().url() + ", retry after " + retryAfterMillis + " ms");
        this.response = response;
        this.retryAfterMillis = retryAfterMillis;
    }

    public Response getResponse() {
        return response;
    }

    public long getRetryAfterMillis() {
        return retryAfterMillis;
    }
}
