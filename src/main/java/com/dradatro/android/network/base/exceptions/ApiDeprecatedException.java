package com.dradatro.android.network.base.exceptions;

import java.io.IOException;
import okhttp3.Response;

/**
 * Thrown by the client's interceptors when the API version the request used is no longer served (HTTP 410).
 */
public class ApiDeprecatedException extends IOException {
    private final transient Response response;

    public ApiDeprecatedException(Response response) {
        super("HTTP " + response.code() + " for " + response.request().url());
        this.response = response;
    }

    public Response getResponse() {
        return response;
    }
}
