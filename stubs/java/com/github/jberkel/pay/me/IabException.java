// Stand-in for com.github.jberkel.pay.me.IabException of the pay-me in-app billing library (not served).
package com.github.jberkel.pay.me;

public class IabException extends Exception {
    public IabException(String message) {
        super(message);
    }
}
