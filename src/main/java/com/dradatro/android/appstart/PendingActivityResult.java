package com.dradatro.android.appstart;

/**
 * An activity result that arrived before the start's presenter was loaded.
 */
public final class PendingActivityResult {

    private final int requestCode;
    private final int resultCode;

    public PendingActivityResult(int requestCode, int resultCode) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getResultCode() {
        return resultCode;
    }
}
