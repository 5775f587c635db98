package app.ui;

/**
 * Request and Response here are type parameters, not the okhttp3 classes.
 */
public interface HttpTransport2<Request, Response> {
    Request createRequest(Object... objArr);

    Response send(String str);
}
