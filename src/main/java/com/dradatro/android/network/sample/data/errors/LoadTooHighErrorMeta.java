package com.dradatro.android.network.sample.data.errors;

/**
 * Meta of a SERVICE_UNAVAILABLE sample error: seconds after which the client may retry.
 */
public class LoadTooHighErrorMeta extends ErrorMeta {
    private Long retryAfter;

    public Long getRetryAfter() {
        return retryAfter;
    }

    public void setRetryAfter(Long retryAfter) {
        this.retryAfter = retryAfter;
    }
}
