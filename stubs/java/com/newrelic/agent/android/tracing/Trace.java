// Stands in for the New Relic Android agent (com.newrelic.agent.android), which is not served.
// The agent hands a Trace to instrumented fragments; without the agent none is ever made.
package com.newrelic.agent.android.tracing;

public class Trace {
}
