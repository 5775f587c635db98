/*
 * Gathers a user's pending samples into upload resources and fills the accompanying included list
 * with the traces and application records they reference. addTraces is the entry point. It loads
 * samples either by session id or for the whole user, limited to the requested types, and collects
 * their relationship references by type. It then resolves those references into included
 * resources. Finally it builds derived trace resources for daily sessions and local daily step
 * sessions and links them from each session. Both lists passed to addTraces are modified in place,
 * and no state is kept between calls beyond the constructor arguments and the store.
 */
package app.ui;

import android.content.Context;
import android.util.Pair;

import com.dradatro.android.contentProvider.sample.tables.ConsumptionSample;
import com.dradatro.android.network.base.data.Attributes;
import com.dradatro.android.network.base.data.Data;
import com.dradatro.android.network.base.data.Relationship;
import com.dradatro.android.network.base.data.Relationships;
import com.dradatro.android.network.base.data.Resource;
import com.dradatro.android.network.sample.data.base.RelationshipType;
import com.dradatro.android.network.sample.data.base.SampleAttributes;
import com.dradatro.android.network.sample.data.base.SampleType;
import com.dradatro.android.network.sample.data.dailysession.DailySessionAttributes;
import com.dradatro.android.network.sample.data.dailystepsession.DailyStepSessionAttributes;
import com.dradatro.android.network.sample.data.trace.TraceAttributes;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SampleSyncHelper {

    /**
     * Store instance for the application context; every query below goes through it.
     */
    private final RelationshipProvider store;
    private final long userId;
    /**
     * Types to load; null or empty means every type (see isTypeRequested).
     */
    private final SampleType[] sampleTypes;
    /**
     * When non-null and non-empty, loading is scoped to these ids instead of everything pending
     * for userId.
     */
    private final List<String> sessionIds;
    private final Context context;

    /**
     * Passes null session ids, so addTraces loads all pending samples of the user.
     */
    public SampleSyncHelper(Context context, long userId, SampleType... sampleTypes) {
        this(context, userId, null, sampleTypes);
    }

    /**
     * Rejects a userId of zero or below before anything else. Keeps the application context, not
     * the given one, for later store access and resource conversion.
     */
    public SampleSyncHelper(Context context, long userId, List<String> sessionIds, SampleType... sampleTypes) {
        super();
        if (userId <= 0) {
            throw new IllegalArgumentException("invalid userId is NOT allowed!");
        }
        this.context = context.getApplicationContext();
        this.userId = userId;
        this.sessionIds = sessionIds;
        store = RelationshipProvider.getInstance(this.context);
        this.sampleTypes = sampleTypes;
    }

    /**
     * Both lists must be mutable. data receives the loaded samples and gains relationships, and
     * included receives referenced and newly built traces. The order matters: addIncludedResources
     * needs the relationship sets that loading fills, and the derived traces are built from the
     * sessions already in data.
     */
    public final void addTraces(final List<Resource<SampleAttributes>> data,
                                final List<Resource<Attributes>> included) {

        // Both lists are rejected when null because both are written to below.
        if (data == null) {
            throw new IllegalArgumentException("data MUST NOT be null!");
        }
        if (included == null) {
            throw new IllegalArgumentException("included MUST NOT be null!");
        }

        // add relationships
        final Map<RelationshipType, Set<Relationships2.RelationshipRef>> relationships = new HashMap<>();
        // The relationship map starts empty, so only samples loaded by this call contribute
        // references.
        loadSamples(data, relationships);
        addIncludedResources(included, relationships);

        // add traces
        List<Resource<Attributes>> traces = new LinkedList<>();
        // Iterates every entry of data, including any the caller passed in, not only those loaded
        // above.
        for (Resource<SampleAttributes> resource : data) {
            SampleType type = SampleType.parse(resource);
            if (type == SampleType.DAILY_SESSION) {
                final DailySessionAttributes attributes = (DailySessionAttributes) resource.getAttributes();
                // create relationship to traces belonging to daily session
                List<QuantifiedTraces.QuantifiedTrace> quantifiedTraces = store.getQuantifiedTraces(userId, attributes.getStartTime(), attributes.getEndTime(), QuantifiedTraces.TraceType.AggregatedQuantifiedTrace);
                // A daily session with no aggregated quantified traces in its start-to-end window
                // is skipped before any Relationships object is created for it.
                if (quantifiedTraces.isEmpty()) {
                    continue;
                }
                if (resource.getRelationships() == null) {
                    resource.setRelationships(new Relationships());
                }
                // Stored versions are read once per session and shared by the four traces built
                // from it.
                final List<TraceVersionDb.TraceVersionRow> traceVersions = store.getTraceVersions(resource.getId());
                // daily step
                Resource<Attributes> trace = ValueUtils.buildTraceResource(resource, quantifiedTraces, SampleType.DAILY_STEP_TRACE);
                // applyTraceVersion returns early on a null trace, so calling it before the null
                // check has no effect; a null trace simply adds no trace and no relationship.
                applyTraceVersion(trace, traceVersions);
                if (trace != null) {
                    traces.add(trace);
                    // Links the session to the trace under the relationship type's JSON key,
                    // replacing any existing entry under that key.
                    resource.getRelationships().getRelationship().put(RelationshipType.DAILY_STEP_TRACE.getJsonKey(), buildRelationship(trace, RelationshipType.DAILY_STEP_TRACE));
                }
                // daily active-time
                trace = ValueUtils.buildTraceResource(resource, quantifiedTraces, SampleType.DAILY_ACTIVE_TIME_TRACE);
                applyTraceVersion(trace, traceVersions);
                if (trace != null) {
                    traces.add(trace);
                    resource.getRelationships().getRelationship().put(RelationshipType.DAILY_ACTIVE_TIME_TRACE.getJsonKey(), buildRelationship(trace, RelationshipType.DAILY_ACTIVE_TIME_TRACE));
                }
                // daily calories
                trace = ValueUtils.buildTraceResource(resource, quantifiedTraces, SampleType.DAILY_CALORIES_TRACE);
                applyTraceVersion(trace, traceVersions);
                if (trace != null) {
                    traces.add(trace);
                    resource.getRelationships().getRelationship().put(RelationshipType.DAILY_CALORIES_TRACE.getJsonKey(), buildRelationship(trace, RelationshipType.DAILY_CALORIES_TRACE));
                }
                // daily distance
                trace = ValueUtils.buildTraceResource(resource, quantifiedTraces, SampleType.DAILY_DISTANCE_TRACE);
                applyTraceVersion(trace, traceVersions);
                if (trace != null) {
                    traces.add(trace);
                    resource.getRelationships().getRelationship().put(RelationshipType.DAILY_DISTANCE_TRACE.getJsonKey(), buildRelationship(trace, RelationshipType.DAILY_DISTANCE_TRACE));
                }
            } else if (type == SampleType.DAILY_STEP_SESSION && store.isDailyStepSessionLocal(resource.getId())) {
                // Only step sessions the store reports as local get quantized traces. They use
                // plain QuantifiedTrace rows rather than the aggregated kind used for daily
                // sessions.
                final DailyStepSessionAttributes attributes = (DailyStepSessionAttributes) resource.getAttributes();
                // create relationship to traces belonging to daily step session
                List<QuantifiedTraces.QuantifiedTrace> quantifiedTraces = store.getQuantifiedTraces(userId, attributes.getStartTime(), attributes.getEndTime(), QuantifiedTraces.TraceType.QuantifiedTrace);
                if (quantifiedTraces.isEmpty()) {
                    continue;
                }
                if (resource.getRelationships() == null) {
                    resource.setRelationships(new Relationships());
                }
                final List<TraceVersionDb.TraceVersionRow> traceVersions = store.getTraceVersions(resource.getId());
                // quantized active-time
                Resource<Attributes> trace = ValueUtils.buildTraceResource(resource, quantifiedTraces, SampleType.QUANTIZED_ACTIVE_TIME_TRACE);
                applyTraceVersion(trace, traceVersions);
                if (trace != null) {
                    traces.add(trace);
                    resource.getRelationships().getRelationship().put(RelationshipType.QUANTIZED_ACTIVE_TIME_TRACE.getJsonKey(), buildRelationship(trace, RelationshipType.QUANTIZED_ACTIVE_TIME_TRACE));
                }
                // quantized calories
                trace = ValueUtils.buildTraceResource(resource, quantifiedTraces, SampleType.QUANTIZED_CALORIES_TRACE);
                applyTraceVersion(trace, traceVersions);
                if (trace != null) {
                    traces.add(trace);
                    resource.getRelationships().getRelationship().put(RelationshipType.QUANTIZED_CALORIES_TRACE.getJsonKey(), buildRelationship(trace, RelationshipType.QUANTIZED_CALORIES_TRACE));
                }
                // quantized distance
                trace = ValueUtils.buildTraceResource(resource, quantifiedTraces, SampleType.QUANTIZED_DISTANCE_TRACE);
                applyTraceVersion(trace, traceVersions);
                if (trace != null) {
                    traces.add(trace);
                    resource.getRelationships().getRelationship().put(RelationshipType.QUANTIZED_DISTANCE_TRACE.getJsonKey(), buildRelationship(trace, RelationshipType.QUANTIZED_DISTANCE_TRACE));
                }
                // quantized step
                trace = ValueUtils.buildTraceResource(resource, quantifiedTraces, SampleType.QUANTIZED_STEP_TRACE);
                applyTraceVersion(trace, traceVersions);
                if (trace != null) {
                    traces.add(trace);
                    resource.getRelationships().getRelationship().put(RelationshipType.QUANTIZED_STEP_TRACE.getJsonKey(), buildRelationship(trace, RelationshipType.QUANTIZED_STEP_TRACE));
                }
            }
        }
        // Derived traces are appended after all loading and resolving, without the
        // containsResource check used for referenced resources.
        included.addAll(traces);
    }

    /**
     * Uses id-scoped loading only when session ids are present; an empty list behaves like null
     * and loads everything pending for the user.
     */
    private void loadSamples(final List<Resource<SampleAttributes>> data,
                             final Map<RelationshipType, Set<Relationships2.RelationshipRef>> relationships) {
        if (sessionIds != null && !sessionIds.isEmpty()) {
            loadSamplesByIds(data, relationships);
        } else {
            loadSamplesForUser(data, relationships);
        }
    }

    /**
     * Daily sessions come first. When DAILY_SESSION is requested, their relationships decide which
     * ids the other types are loaded for.
     */
    private void loadSamplesByIds(final List<Resource<SampleAttributes>> data,
                                  final Map<RelationshipType, Set<Relationships2.RelationshipRef>> relationships) {
        // daily session
        if (isTypeRequested(SampleType.DAILY_SESSION)) {
            List<DailySessions.DailySession> sessions = store.getDailySessionsToUpload(sessionIds);
            // If DAILY_SESSION is requested and none are pending for the ids, the method returns
            // and no other type is loaded.
            if (sessions.isEmpty()) {
                return;
            }
            for (DailySessions.DailySession session : sessions) {
                data.add(session.toResource(context));
                // Only rows whose deletedAt is -1 contribute relationships; other rows still go
                // into data.
                if (session.deletedAt == -1L) {
                    addRelationships(relationships, session.loadRelationships(context));
                }
            }
        }
        // all sessionIds related
        Set<String> sessionIds = new HashSet<>();
        // The local set shadows the field. The given ids seed it only when daily sessions were not
        // requested; otherwise it holds just the sample ids that the daily sessions' relationships
        // point to. Example: ids {a} with DAILY_SESSION requested, and session a linking to rows b
        // and c, yields {b, c}.
        if (!isTypeRequested(SampleType.DAILY_SESSION)) {
            sessionIds.addAll(this.sessionIds);
        }
        // At this point the map holds only what daily sessions added, since no other type is
        // loaded yet. Null rows and rows without a sampleId are skipped.
        for (Map.Entry<RelationshipType, Set<Relationships2.RelationshipRef>> r : relationships.entrySet()) {
            for (Relationships2.RelationshipRef s : r.getValue()) {
                for (DataTable.DataRow sample : s.loadDataRows(context)) {
                    if (sample != null && sample.sampleId != null) {
                        sessionIds.add(sample.sampleId);
                    }
                }
            }
        }
        // This throws when the daily sessions reference nothing. When DAILY_SESSION is not
        // requested, the given session ids are used directly.
        if (sessionIds.isEmpty()) {
            throw new IllegalStateException("SyncHelper - NO dailySession has a relationship: UserId: " + userId);
        }
        // daily step session
        if (isTypeRequested(SampleType.DAILY_STEP_SESSION)) {
            // Each step session gets its step values from QuantifiedTrace rows in its own time
            // frame before conversion, so the resource carries them.
            for (DailyStepSessionTables.DailyStepSession session : store.getDailyStepSessionsToUpload(sessionIds)) {
                session.steps = store.getStepsByTimeFrame(session.userId, session.startTimestamp, session.endTimestamp, QuantifiedTraces.TraceType.QuantifiedTrace);
                data.add(session.toResource(context));
                if (session.deletedAt == -1L) {
                    addRelationships(relationships, session.loadRelationships(context));
                }
            }
        }
        // mood
        if (isTypeRequested(SampleType.MOOD_SAMPLE)) {
            for (MoodSamples.MoodSample moodSample : store.getMoodSamplesToUpload(sessionIds)) {
                data.add(moodSample.toResource(context));
                if (moodSample.deletedAt == -1L) {
                    addRelationships(relationships, moodSample.getRelationships(context));
                }
            }
        }
        // timezone
        if (isTypeRequested(SampleType.TIMEZONE_SAMPLE)) {
            for (TimezoneSamples.TimezoneSample sample : store.getTimezoneSamplesToUpload(sessionIds)) {
                data.add(sample.toResource(context));
                if (sample.deletedAt == -1L) {
                    addRelationships(relationships, sample.getRelationships(context));
                }
            }
        }
        // sleep
        if (isTypeRequested(SampleType.SLEEP_SESSION)) {
            for (SleepSessionDb.SleepSession session : store.getSleepSessionsToUpload(sessionIds)) {
                // A sleep session is sent only when calculated is non-zero, its end timestamp is
                // not Long.MAX_VALUE, and it is either manual or has a sleepEfficiency other than
                // -1. For example, a non-manual session with efficiency -1 is left out.
                if (session.calculated != 0 && session.endTimestamp != Long.MAX_VALUE && (session.isManual || session.sleepEfficiency != -1)) {
                    data.add(session.toResource(context));
                    if (session.deletedAt == -1L) {
                        addRelationships(relationships, session.getRelationships(context));
                    }
                }
            }
        }
        // sport
        if (isTypeRequested(SampleType.RUN_SESSION)) {
            for (SportSessionDb.SportSessionRow session : store.getSportSessionsToUpload(sessionIds)) {
                data.add(session.toResource(context));
                if (session.deletedAt == -1L) {
                    addRelationships(relationships, session.getRelationships(context));
                }
            }
        }
    }

    /**
     * Merges one sample's relationships into the per-type sets. Null or empty input is a no-op.
     * Duplicates within a type collapse according to RelationshipRef equality.
     */
    private void addRelationships(Map<RelationshipType, Set<Relationships2.RelationshipRef>> applyTo, Map<RelationshipType, Relationships2.RelationshipRef> relationships) {
        if (applyTo == null || relationships == null || relationships.isEmpty()) {
            return;
        }
        for (Map.Entry<RelationshipType, Relationships2.RelationshipRef> entry : relationships.entrySet()) {
            RelationshipType key = entry.getKey();
            Set<Relationships2.RelationshipRef> values = applyTo.get(key);
            if (values == null) {
                values = new HashSet<>();
                applyTo.put(key, values);
            }
            values.add(entry.getValue());
        }
    }

    /**
     * Returns null for a null trace. Otherwise it returns a relationship from the type's template
     * whose data list holds exactly one immutable entry with the trace's id and type.
     */
    private Relationship buildRelationship(Resource<Attributes> trace, RelationshipType relationshipType) {
        if (trace == null) {
            return null;
        }
        final Relationship relationship = relationshipType.toRelationship();
        final Data data = new Data();
        data.setId(trace.getId());
        data.setType(trace.getType());
        relationship.setData(Collections.singletonList(data));
        return relationship;
    }

    /**
     * Resolves the collected references into resources and appends them to included, skipping any
     * already present with the same id and type.
     */
    private void addIncludedResources(final List<Resource<Attributes>> included,
                                      final Map<RelationshipType, Set<Relationships2.RelationshipRef>> relationships) {

        if (included == null || relationships == null || relationships.isEmpty()) {
            return;
        }
        // android.util.Pair compares both elements, so an id-and-type pair referenced by several
        // samples is fetched once.
        Set<Pair<String, SampleType>> traceKeys = new HashSet<>();
        Set<String> applicationSampleIds = new HashSet<>();
        for (Map.Entry<RelationshipType, Set<Relationships2.RelationshipRef>> relationshipType : relationships.entrySet()) { // get values of relationship type
            Set<Relationships2.RelationshipRef> values = relationshipType.getValue();
            // Only the four quantized trace types and EVENT_TRACE become trace keys, and only
            // CREATION_APPLICATION becomes an application id; every other relationship type is
            // ignored here.
            switch (relationshipType.getKey()) {
                case QUANTIZED_STEP_TRACE:
                case QUANTIZED_ACTIVE_TIME_TRACE:
                case QUANTIZED_CALORIES_TRACE:
                case QUANTIZED_DISTANCE_TRACE:
                case EVENT_TRACE:
                    for (Relationships2.RelationshipRef value : values) {
                        for (DataTable.DataRow d : value.loadDataRows(context)) {
                            traceKeys.add(new Pair<>(d.sampleId, d.sampleType));
                        }
                    }
                    break;
                case CREATION_APPLICATION:
                    for (Relationships2.RelationshipRef value : values) {
                        for (DataTable.DataRow d : value.loadDataRows(context)) {
                            applicationSampleIds.add(d.sampleId);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        // get traces
        for (TraceDb.TraceRow trace : store.getTraces(traceKeys)) {
            Resource<Attributes> resource = trace.toResource();
            // The duplicate check covers everything in included, including resources added earlier
            // in this loop, so a trace returned twice is added once.
            if (containsResource(included, resource)) {
                continue;
            }
            included.add(resource);
        }
        // get applications
        for (ApplicationTable.ApplicationRow row : store.getApplicationSamples(applicationSampleIds)) {
            Resource<Attributes> resource = row.toResource();
            if (containsResource(included, resource)) {
                continue;
            }
            included.add(resource);
        }
    }

    /**
     * Linear scan that matches on an equal id and an identical parsed SampleType; each element of
     * resources needs a non-null id. Example: an entry with id x of one type does not match a
     * resource with id x of another type.
     */
    private boolean containsResource(List<Resource<Attributes>> resources, Resource<?> resource) {

        if (resources == null || resources.isEmpty()) {
            return false;
        }
        if (resource == null) {
            return false;
        }

        String resourceId = resource.getId();
        SampleType resourceType = SampleType.parse(resource);

        for (Resource<Attributes> r : resources) {
            if (r.getId().equals(resourceId)) {
                SampleType rt = SampleType.parse(r);
                if (rt == resourceType) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Sets the trace's version from the stored row with the same SampleType, defaulting to 1 when
     * no row exists. Null traces and attributes of another class are left unchanged. Example: if
     * rows exist only for DAILY_STEP_TRACE, that trace gets its stored version and the other three
     * get 1.
     */
    private void applyTraceVersion(final Resource<Attributes> trace, final List<TraceVersionDb.TraceVersionRow> versions) {
        if (trace == null || !(trace.getAttributes() instanceof TraceAttributes)) {
            return;
        }
        final TraceAttributes attributes = (TraceAttributes) trace.getAttributes();
        final TraceVersionDb.TraceVersionRow version = TraceVersionDb.TraceVersionRow.findByType(versions, SampleType.parse(trace));
        if (version == null) {
            attributes.setVersion(1L);
        } else {
            attributes.setVersion(version.version);
        }
    }

    /**
     * Same sequence as loadSamplesByIds but scoped by userId, with no early return and no
     * dependency between types. Consumption samples are loaded only on this path.
     */
    private void loadSamplesForUser(final List<Resource<SampleAttributes>> data,
                                    final Map<RelationshipType, Set<Relationships2.RelationshipRef>> relationships) {
        // daily session
        if (isTypeRequested(SampleType.DAILY_SESSION)) {
            for (DailySessions.DailySession session : store.getDailySessionsToUploadOfUser(userId)) {
                data.add(session.toResource(context));
                if (session.deletedAt == -1L) {
                    addRelationships(relationships, session.loadRelationships(context));
                }
            }
        }
        // daily step session
        if (isTypeRequested(SampleType.DAILY_STEP_SESSION)) {
            for (DailyStepSessionTables.DailyStepSession session : store.getDailyStepSessionsToUploadOfUser(userId)) {
                session.steps = store.getStepsByTimeFrame(session.userId, session.startTimestamp, session.endTimestamp, QuantifiedTraces.TraceType.QuantifiedTrace);
                data.add(session.toResource(context));
                if (session.deletedAt == -1L) {
                    addRelationships(relationships, session.loadRelationships(context));
                }
            }
        }
        // mood
        if (isTypeRequested(SampleType.MOOD_SAMPLE)) {
            for (MoodSamples.MoodSample moodSample : store.getMoodSamplesToUploadOfUser(userId)) {
                data.add(moodSample.toResource(context));
                if (moodSample.deletedAt == -1L) {
                    addRelationships(relationships, moodSample.getRelationships(context));
                }
            }
        }
        // timezone
        if (isTypeRequested(SampleType.TIMEZONE_SAMPLE)) {
            for (TimezoneSamples.TimezoneSample sample : store.getTimezoneSamplesToUploadOfUser(userId)) {
                data.add(sample.toResource(context));
                if (sample.deletedAt == -1L) {
                    addRelationships(relationships, sample.getRelationships(context));
                }
            }
        }
        // sleep
        if (isTypeRequested(SampleType.SLEEP_SESSION)) {
            for (SleepSessionDb.SleepSession session : store.getSleepSessionsToUploadOfUser(userId)) {
                if ((session.calculated != 0) && (session.endTimestamp != Long.MAX_VALUE) && (session.isManual || session.sleepEfficiency != -1)) {
                    data.add(session.toResource(context));
                    if (session.deletedAt == -1L) {
                        addRelationships(relationships, session.getRelationships(context));
                    }
                }
            }
        }
        // sport
        if (isTypeRequested(SampleType.RUN_SESSION)) {
            for (SportSessionDb.SportSessionRow session : store.getSportSessionsToUploadOfUser(userId)) {
                data.add(session.toResource(context));
                if (session.deletedAt == -1L) {
                    addRelationships(relationships, session.getRelationships(context));
                }
            }
        }
        // consumption sample
        if (isTypeRequested(SampleType.CONSUMPTION_SAMPLE)) {
            // Consumption rows are added without collecting any relationships, so they bring
            // nothing into included.
            for (ConsumptionSample.Row row : store.getConsumptionSamplesToUpload(userId)) {
                data.add(row.toResource(context));
            }
        }
    }

    /**
     * A type matches only if it appears in sampleTypes, unless the array is null or empty.
     * Example: {MOOD_SAMPLE} makes DAILY_SESSION false, so loadSamplesByIds then uses the given
     * ids directly.
     */
    private boolean isTypeRequested(SampleType type) {
        if (sampleTypes == null || sampleTypes.length == 0) {
            return true;
        }

        for (SampleType t : sampleTypes) {
            if (type == t) {
                return true;
            }
        }

        return false;
    }
}
