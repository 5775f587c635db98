// Stands in for the New Relic Android agent (com.newrelic.agent.android), which is not served.
package com.newrelic.agent.android.api.v2;

import com.newrelic.agent.android.tracing.Trace;

public interface TraceFieldInterface {

    void _nr_setTrace(Trace trace);
}
