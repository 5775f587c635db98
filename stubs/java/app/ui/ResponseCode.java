// Stand-in for the response codes of the pay-me in-app billing library (not served), under the app's name.
package app.ui;

public enum ResponseCode {
    OK,
    USER_CANCELED,
    BILLING_UNAVAILABLE,
    ERROR
}
