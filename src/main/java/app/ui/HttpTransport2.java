/*
 * Supplies buildRequest and parseResponse defaults that delegate straight to createRequest and
 * send respectively.
 */
package app.ui;

public interface HttpTransport2<Request, Response> extends WebserviceHelper<Request, Response> {
    Request createRequest(Object... objArr);

    Response send(String str);

    default Request buildRequest(Object... values) {
        return createRequest(values);
    }

    default Response parseResponse(String response) {
        return send(response);
    }
}
