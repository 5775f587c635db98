// Stand-in for the billing result of the pay-me in-app billing library (not served), under the app's name.
package app.ui;

public class BillingResult {
    private final ResponseCode response;

    public BillingResult(ResponseCode response) {
        this.response = response;
    }

    public ResponseCode getResponse() {
        return response;
    }

    public boolean isSuccess() {
        return response == ResponseCode.OK;
    }
}
