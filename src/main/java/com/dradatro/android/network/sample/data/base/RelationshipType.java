/*
 * Lists the relationship names a sample can carry, each with a flag saying whether it holds many
 * entries. A static map resolves both the plain key and its JSON form back to the constant.
 * toRelationship builds a Relationship from the JSON key and that flag.
 */
package com.dradatro.android.network.sample.data.base;

import com.dradatro.android.network.base.data.Relationship;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import app.ui.NetworkUtils;

public enum RelationshipType {
    SAMPLES("samples", true),
    CREATION_APPLICATION("creationApplication", false),
    PHOTOS("photos", true),
    CHEERINGS("cheerings", true),
    DAILY_ACTIVE_TIME_TRACE("dailyActiveTimeTrace", false),
    DAILY_CALORIES_TRACE("dailyCaloriesTrace", false),
    DAILY_DISTANCE_TRACE("dailyDistanceTrace", false),
    DAILY_STEP_TRACE("dailyStepTrace", false),
    EVENT_TRACE("eventTrace", false),
    QUANTIZED_ACTIVE_TIME_TRACE("quantizedActiveTimeTrace", false),
    QUANTIZED_CALORIES_TRACE("quantizedCaloriesTrace", false),
    QUANTIZED_DISTANCE_TRACE("quantizedDistanceTrace", false),
    QUANTIZED_STEP_TRACE("quantizedStepTrace", false),
    GPS_TRACE("gpsTrace", false),
    SPEED_TRACE("speedTrace", false),
    HEART_RATE_TRACE("heartRateTrace", false),
    CADENCE_TRACE("cadenceTrace", false),
    STEP_TRACE("stepTrace", false),
    ELEVATION_TRACE("elevationTrace", false),
    CONSUMABLE("consumable", false);
    
    /**
     * This must stay declared above the static block. Enum constants are built first and static
     * initializers then run in text order, so moving it below would leave it null when the block
     * fills it.
     */
    private static final Map<String, RelationshipType> lookup = new HashMap<>();
    private final String key;
    private final boolean many;

    // Each type can be looked up by its key and by its JSON key
    static {
        for (RelationshipType relationshipType : EnumSet.allOf(RelationshipType.class)) {
            lookup.put(relationshipType.key, relationshipType);
            // When the JSON key equals the plain key, this second put just rewrites the same entry
            // with the same constant.
            lookup.put(relationshipType.getJsonKey(), relationshipType);
        }
    }

    public static RelationshipType parse(String key) {
        // Returns null for any key that is neither a registered key nor its JSON form.
        return lookup.get(key);
    }

    public static RelationshipType parse(Relationship relationship) {
        // Looks up the relationship's type string, and a null relationship throws
        // NullPointerException.
        return lookup.get(relationship.getType());
    }

    RelationshipType(String key, boolean many) {
        this.key = key;
        this.many = many;
    }

    public String asString() {
        return this.key;
    }

    @Override
    @Deprecated
    public String toString() {
        return this.key;
    }

    public String getJsonKey() {
        return NetworkUtils.toSnakeCase(this.key);
    }

    public Relationship toRelationship() {
        return new Relationship(getJsonKey(), this.many);
    }
}
