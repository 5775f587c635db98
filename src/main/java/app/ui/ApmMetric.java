/*
 * Abstract metric base with no state; the marker constructor only calls the private one.
 */
package app.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ApmMetric {
    private ApmMetric() {
    }

    public ApmMetric(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
