/*
 * Application interceptor holding one HostMapping; each intercepted request goes to
 * HttpHelper.rewriteUrl, which rewrites a matching URL and proceeds.
 */
package app.ui;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

class RewriteInterceptor implements Interceptor {
    private final HostMapping rule;

    public RewriteInterceptor(HostMapping alias) {
        this.rule = alias;
    }

    public Response intercept(Interceptor.Chain chain) throws IOException {
        return HttpHelper.rewriteUrl(this.rule, chain);
    }
}
