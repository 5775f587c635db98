package com.dradatro.android.balance.data.exceptions;

/**
 * A request needing a logged-in user was not started because no user is logged in.
 */
public class UserNotLoggedInException extends Exception {
    public UserNotLoggedInException(String message) {
        super(message);
    }
}
