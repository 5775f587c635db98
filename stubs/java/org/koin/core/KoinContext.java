// Stand-in for Koin 1.0 (org.koin:koin-core), not served on Maven Central: the state of a started Koin.
package org.koin.core;

import java.util.HashMap;
import java.util.Map;

import org.koin.core.instance.InstanceRegistry;

public final class KoinContext {
    private final InstanceRegistry instanceRegistry = new InstanceRegistry();
    private final Map<String, Object> properties = new HashMap<>();

    public InstanceRegistry getInstanceRegistry() {
        return instanceRegistry;
    }

    public synchronized void setProperties(Map<String, ?> values) {
        properties.putAll(values);
    }
}
