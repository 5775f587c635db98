/*
 * Plain mutable holder for one HTTP call: the constructor fills url, method, headers, body and
 * listener, leaving callback and next null until assigned directly.
 */
package app.ui;

import java.util.Hashtable;

public class RequestData {
    public RequestCallback callback;
    public String url;
    public Hashtable<String, String> headers;
    public String body;
    public RequestCallback listener;
    public RequestData next;
    public String method;

    public RequestData(String dataUrl, String method, Hashtable<String, String> userHeaders, String userBody, RequestCallback userListener) {
        this.url = dataUrl;
        this.headers = userHeaders;
        this.body = userBody;
        this.listener = userListener;
        this.method = method;
    }
}
