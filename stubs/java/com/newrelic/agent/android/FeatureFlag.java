// Stands in for the New Relic Android agent (com.newrelic.agent.android), which is not served.
package com.newrelic.agent.android;

public enum FeatureFlag {
    InteractionTracing,
    NetworkRequests,
    DefaultInteractions
}
