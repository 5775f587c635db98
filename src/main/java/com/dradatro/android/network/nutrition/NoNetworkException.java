package com.dradatro.android.network.nutrition;

/**
 * Signals that a nutrition request was not sent because the device has no network connection.
 */
public class NoNetworkException extends Exception {
    public NoNetworkException() {
        super("no network connection");
    }
}
