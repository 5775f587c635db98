/*
 * Holds one sport session as an immutable value and converts it to and from the SportSessionRow
 * database type. toSportSession derives the end time and fills the row's fixed flags and creation
 * time. Companion.fromSportSession reads a row back into the seven fields that equals and hashCode
 * compare.
 */
package com.dradatro.android.balance.features.sportactivities.data;

import app.ui.SportSessionDb;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

/**
 * One sport session of the diary: its sample id, sport type, start time and burned calories.
 */
public final class SportActivity {

    /**
     * Static holder of the factory that builds an activity from a stored session row.
     */
    public static final Companion Companion = new Companion();

    private final String id;
    private final int sportType;
    private final long startTime;
    private final int startTimeZoneOffset;
    private final int duration;
    private final int calories;
    private final boolean isManual;

    public SportActivity(String id, int sportType, long startTime, int startTimeZoneOffset, int duration, int calories, boolean isManual) {
        // Throws when id is null, so equals and hashCode can call methods on id directly.
        Intrinsics.checkParameterIsNotNull(id, "id");
        this.id = id;
        this.sportType = sportType;
        this.startTime = startTime;
        this.startTimeZoneOffset = startTimeZoneOffset;
        this.duration = duration;
        this.calories = calories;
        this.isManual = isManual;
    }

    /** A new manual activity, with a fresh sample id. */
    public SportActivity(int sportType, long startTime, int startTimeZoneOffset, int duration, int calories) {
        // A random UUID string becomes the sample id, and isManual is set to true.
        this(UUID.randomUUID().toString(), sportType, startTime, startTimeZoneOffset, duration, calories, true);
    }

    public String getId() {
        return id;
    }

    public int getSportType() {
        return sportType;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getDuration() {
        return duration;
    }

    public int getCalories() {
        return calories;
    }

    public boolean isManual() {
        return isManual;
    }

    /** The session row to store; the caller sets the user id. */
    public SportSessionDb.SportSessionRow toSportSession() {
        SportSessionDb.SportSessionRow row = new SportSessionDb.SportSessionRow();
        row.sampleId = id;
        row.sportType = sportType;
        row.startTime = startTime;
        row.startTimeZoneOffset = startTimeZoneOffset;
        // End is start plus duration, so both must be in the same unit; for example, start 1000
        // and duration 600 give end 1600, with the start's zone offset reused for the end.
        row.endTime = startTime + duration;
        row.endTimeZoneOffset = startTimeZoneOffset;
        row.duration = duration;
        row.calories = calories;
        row.isManual = isManual;
        // Every row built here is marked complete and stamped with the current time, so two
        // conversions of one activity differ in createdAt.
        row.isComplete = true;
        row.createdAt = System.currentTimeMillis();
        return row;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SportActivity)) {
            return false;
        }
        SportActivity that = (SportActivity) other;
        // All seven fields take part, the zone offset included, the same set hashCode mixes.
        return id.equals(that.id) && sportType == that.sportType && startTime == that.startTime
                && startTimeZoneOffset == that.startTimeZoneOffset && duration == that.duration
                && calories == that.calories && isManual == that.isManual;
    }

    @Override
    public int hashCode() {
        int result = id.hashCode();
        result = 31 * result + sportType;
        // Folds the long's high and low 32 bits together, as Long.hashCode does.
        result = 31 * result + (int) (startTime ^ (startTime >>> 32));
        result = 31 * result + startTimeZoneOffset;
        result = 31 * result + duration;
        result = 31 * result + calories;
        return 31 * result + (isManual ? 1 : 0);
    }

    @Override
    public String toString() {
        // The zone offset is left out of the text, although equals compares it.
        return "SportActivity(id=" + id + ", sportType=" + sportType + ", startTime=" + startTime
                + ", duration=" + duration + ", calories=" + calories + ", isManual=" + isManual + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        public SportActivity fromSportSession(SportSessionDb.SportSessionRow session) {
            Intrinsics.checkParameterIsNotNull(session, "sportSession");
            // Reads back the seven fields toSportSession writes; end time and createdAt are not
            // read, so a round trip yields an equal activity.
            return new SportActivity(session.sampleId, session.sportType, session.startTime, session.startTimeZoneOffset,
                    session.duration, session.calories, session.isManual);
        }
    }
}
