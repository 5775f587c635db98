/*
 * Takes the config and a new Wrapper around the holder's wrapper once, at construction, from the
 * given holder.
 */
package app.ui;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class ConfigWrapper implements Configurable {
    private final Config config;
    private final Wrapper wrapper;

    public ConfigWrapper(ConfigHolder configHolder) {
        config = configHolder.getConfig();
        wrapper = new Wrapper(configHolder.getWrapper());
    }
}
