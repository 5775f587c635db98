package com.dradatro.android.network.base.exceptions;

import java.io.IOException;
import okhttp3.Response;

/**
 * Thrown by the client's interceptors when the server did not accept the credentials of the request (HTTP 401).
 */
public class UnauthorizedException extends IOException {
    private final transient Response response;

    public UnauthorizedException(Response response) {
        super("HTTP " + response.code() + " for " + response.request().url());
        this.response = response;
    }

    public Response getResponse() {
        return response;
    }
}
