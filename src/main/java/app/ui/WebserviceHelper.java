package app.ui;

/**
 * Builds the request body of a WebService call and parses its response text.
 */
public interface WebserviceHelper<Req, Resp> {
    Req buildRequest(Object... values);

    Resp parseResponse(String response);

    default Req getRequest(Object... args) {
        return buildRequest(args);
    }

    default Resp getResponse(String response) {
        return parseResponse(response);
    }
}
