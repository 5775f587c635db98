/*
 * Holds an event's name, type and text parameters. The protected no-argument constructor leaves
 * name and type null and gives an empty, modifiable HashMap, for subclasses that override the
 * getters. getName, getType and toString all go through the overridable getters, so those
 * overrides are what callers see.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * A usage interaction reported to the performance tracking: its name, its type and text parameters.
 * Subclasses either pass them in or override the getters.
 */
public abstract class PerformanceEvent {
    private final String usageInteractionName;
    private final String usageInteractionType;
    private final Map<String, String> parameters;

    protected PerformanceEvent() {
        // Each event gets its own map, so parameters added to one event never show up in another.
        this(null, null, new HashMap<String, String>());
    }

    protected PerformanceEvent(String usageInteractionName, String usageInteractionType, Map<String, String> parameters) {
        this.usageInteractionName = usageInteractionName;
        this.usageInteractionType = usageInteractionType;
        this.parameters = parameters;
    }

    public String getUsageInteractionName() {
        return usageInteractionName;
    }

    public String getUsageInteractionType() {
        return usageInteractionType;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }

    /**
     * Final, so a subclass changes the reported name only by overriding getUsageInteractionName.
     */
    public final String getName() {
        return getUsageInteractionName();
    }

    public final String getType() {
        return getUsageInteractionType();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + getName() + ", " + getParameters() + ")";
    }
}
