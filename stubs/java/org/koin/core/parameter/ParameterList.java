// Stand-in for Koin 1.0 (org.koin:koin-core), not served on Maven Central: the values handed to a definition.
package org.koin.core.parameter;

import java.util.Arrays;
import java.util.List;

public final class ParameterList {
    private final List<Object> values;

    public ParameterList(Object... values) {
        this.values = Arrays.asList(values);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(int index) {
        return (T) values.get(index);
    }
}
