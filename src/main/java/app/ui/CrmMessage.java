/*
 * Abstract base that subclasses construct only through the public marker-taking constructor.
 */
package app.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class CrmMessage {
    private CrmMessage() {
    }

    public CrmMessage(DefaultConstructorMarker marker) {
        this();
    }
}
