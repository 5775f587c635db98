package app.ui;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Signs every request of the legacy WebService: adds the app, device and auth headers
 * (X-Date, X-Auth-Token...) that the request does not carry yet, and the Authorization header
 * with the user's access token when there is one.
 */
class RequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        for (Map.Entry<String, String> header : WebService.getRequestHeaders().entrySet()) {
            if (request.header(header.getKey()) == null) {
                builder.header(header.getKey(), NetworkUtils.sanitize(header.getValue()));
            }
        }
        String accessToken = WebService.getAccessToken();
        if (accessToken != null) {
            builder.header("Authorization", "Bearer " + accessToken);
        }
        return chain.proceed(builder.build());
    }
}
