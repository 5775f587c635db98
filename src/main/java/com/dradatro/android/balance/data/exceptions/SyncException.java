package com.dradatro.android.balance.data.exceptions;

import app.ui.SyncResponseData;

/**
 * A sample sync that ended with sync errors or failed; response holds what the sync reported.
 */
public class SyncException extends Exception {
    public final SyncResponseData response;

    public SyncException(SyncResponseData response, String message) {
        super(message);
        this.response = response;
    }
}
