package com.dradatro.android.balance.data.exceptions;

/**
 * A request was not started because no network is available.
 */
public class NoNetworkConnectionException extends Exception {
    public NoNetworkConnectionException(String message) {
        super(message);
    }
}
