// Stands in for the New Relic Android agent (com.newrelic.agent.android), which is not served.
// Plain pass-through: returns the connection as given.
package com.newrelic.agent.android.instrumentation;

import java.net.URLConnection;

public final class URLConnectionInstrumentation {

    private URLConnectionInstrumentation() {
    }

    public static URLConnection openConnection(URLConnection connection) {
        return connection;
    }
}
