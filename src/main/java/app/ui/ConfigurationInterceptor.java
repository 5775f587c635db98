/*
 * Applies the configuration's host mappings to each request URL before it proceeds, by delegating
 * to BaseCommunication.rewriteHost with the stored configuration.
 */
package app.ui;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

class ConfigurationInterceptor implements Interceptor {

    private final NetworkConfiguration configuration;

    public ConfigurationInterceptor(NetworkConfiguration configuration) {
        this.configuration = configuration;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return BaseCommunication.rewriteHost(configuration, chain);
    }
}
