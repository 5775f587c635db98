package com.dradatro.android.network.sample.data.errors;

import com.dradatro.android.network.base.data.CommunicationError;

/**
 * One error of a sample sync response: besides code, detail and status, the samples it is about
 * (source) and, for some codes, a typed meta.
 */
public class SampleError extends CommunicationError {
    private ErrorSource source;
    private ErrorMeta meta;

    public ErrorSource getSource() {
        return source;
    }

    public void setSource(ErrorSource source) {
        this.source = source;
    }

    public ErrorMeta getMeta() {
        return meta;
    }

    public void setMeta(ErrorMeta meta) {
        this.meta = meta;
    }
}
