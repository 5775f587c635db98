package app.ui;

import com.dradatro.android.network.base.data.Attributes;
import com.dradatro.android.network.base.data.Data;
import com.dradatro.android.network.base.data.Resource;
import com.dradatro.android.network.sample.data.base.SampleAttributes;
import com.dradatro.android.network.sample.data.base.SampleType;
import com.dradatro.android.network.sample.data.communication.SampleStructure;
import com.dradatro.android.network.sample.data.dailysession.DailySessionAttributes;
import com.dradatro.android.network.sample.data.errors.ErrorMeta;
import com.dradatro.android.network.sample.data.errors.LoadTooHighErrorMeta;
import com.dradatro.android.network.sample.data.errors.SampleError;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Abstract class for sample synchronization that separates the
 * synchronization handler from the repository and shares the same
 * algorithm for the client-side processing of a sync response.
 */
abstract class AbstractSampleSync<T extends BaseSampleRepository> {
    /**
     * Internal representation of the sync result.
     */
    static class SyncResult {
        /**
         * True if the response contained any errors.
         */
        boolean hasErrors = false;
        /**
         * True if any sample was queued for insert, update or delete.
         */
        boolean hasChanges = false;
        /**
         * True if a fatal error occurred during the sync.
         */
        boolean hasFatalError = false;
        /**
         * True if the repository did not persist all changes.
         */
        boolean incomplete = false;
        /**
         * True if the API is deprecated.
         */
        boolean apiDeprecated = false;
        /**
         * Dirty flag, merged like the other flags.
         */
        boolean isDirty = false;

        /**
         * The earliest start time of a modified sample.
         */
        long earliestStartTime = Long.MAX_VALUE;

        /**
         * The retry-after value from the service, or -1.
         */
        long retryAfter = -1L;

        /**
         * A map of errors grouped by sample ID.
         */
        final Map<String, List<SyncError>> errorsBySampleId = new HashMap<>();

        /**
         * Merges another SyncResult into this one.
         * @param other the other SyncResult
         */
        public void merge(SyncResult other) {
            // Merging null leaves this result unchanged.
            if (other == null) {
                return;
            }

            // Flags are OR-ed, so once any merged result sets one, it stays set.
            hasErrors |= other.hasErrors;
            isDirty |= other.isDirty;
            hasChanges |= other.hasChanges;
            hasFatalError |= other.hasFatalError;
            incomplete |= other.incomplete;
            apiDeprecated |= other.apiDeprecated;

            // Keeps the minimum. A result with nothing queued keeps Long.MAX_VALUE and never
            // lowers it; for example, 5000 merged into 8000 gives 5000.
            if (other.earliestStartTime < earliestStartTime) {
                earliestStartTime = other.earliestStartTime;
            }

            // Keeps the larger wait. -1 means no wait, so any positive value wins; for example, -1
            // and 3600000 give 3600000.
            if (other.retryAfter > retryAfter) {
                retryAfter = other.retryAfter;
            }

            // Lists are not concatenated. For a sample ID present in both maps, the other result's
            // list replaces this one's.
            errorsBySampleId.putAll(other.errorsBySampleId);
        }
    }

    /**
     * Internal data structure to handle sync errors.
     */
    protected static final class SyncError {
        protected String code;
        protected String detail;
        protected ErrorMeta meta;
        protected String sampleId;
        protected String status;
        protected SampleType sampleType;
        protected boolean handled = false;

        @Override
        public String toString() {
            return "SyncError [sampleId=" + sampleId + ", code=" + code + ", detail=" + detail
                    + ", status=" + status + ", type=" + sampleType + ", handled=" + handled + "]";
        }
    }

    /** The sync result. */
    private SyncResult result;
    /** The result listener. */
    private final SampleSyncListener listener;
    /** The sample repository. */
    protected final T repository;
    /**
     * The user ID.
     */
    private final long userId;

    // Internal cache for samples to insert / update / delete, and also errors.

    private final List<Resource<?>> inserts = new LinkedList<Resource<?>>();
    private final List<Resource<?>> updates = new LinkedList<Resource<?>>();
    private final List<Resource<?>> deletes = new LinkedList<Resource<?>>();
    /**
     * Keyed by sample ID. Errors without source data are stored under the null key, which HashMap
     * allows.
     */
    private final Map<String, List<SyncError>> errorsBySampleId = new HashMap<String, List<SyncError>>();

    /**
     * Creates an abstract sample sync instance.
     * @param repository the sample repository
     * @param listener the sync listener
     * @param userId the user's ID
     */
    public AbstractSampleSync(T repository, long userId, SampleSyncListener listener) {
        this.repository = repository;
        this.userId = userId;
        this.listener = listener;
    }

    /**
     * Get the sync result after processing a response from the sync service.
     * @param earliestSyncTime the time passed on to the repository when the changes are written
     * @param structure the sync response
     * @param ignore flag passed on to the repository when the changes are written
     * @return the sync result
     */
    public final SyncResult processStructure(long earliestSyncTime, SampleStructure structure, boolean ignore) {
        // First, reset internal caches.
        reset();
        // Then, analyze and index errors.
        if (structure.getErrors() != null && !structure.getErrors().isEmpty()) {
            // Set from the raw list, so it is true even if indexErrors later drops every entry for
            // lacking a code or status.
            result.hasErrors = true;
        }
        indexErrors(structure.getErrors());
        // Copies the list references, so handled flags set later in this call are visible through
        // the result.
        this.result.errorsBySampleId.putAll(this.errorsBySampleId);

        // Report them to the listener.
        notifyErrors();

        // These lists belong to the structure and are modified in place below: nulls, frozen daily
        // sessions and their duplicates are removed.
        final List<Resource<SampleAttributes>> data = structure.getData();
        final List<Resource<Attributes>> included = structure.getIncluded();
        // Nulls must go first, because extractFrozenDailySessionIds calls getId and
        // SampleType.parse on every element without a null check.
        removeNulls(data);
        removeNulls(included);
        // Remove duplicate frozen daily sessions
        removeFrozenDuplicates(data, included);
        // Walk the data / included structures and process all samples.
        dispatchResources(data);
        // data is dispatched before included, so errors for a shared sample ID may already be
        // marked handled when the included resource is processed.
        dispatchResources(included);
        // Handle error codes that rely on implicit data.
        handleErrors();
        // Write all changes to the repository.
        final boolean persisted = repository.storeSamples(earliestSyncTime, inserts, updates, deletes, ignore);
        // The result, with its errors and flags, is still returned when the repository does not
        // persist everything.
        result.incomplete = !persisted;
        return this.result;
    }

    /**
     * Called once for data and once for included, so prefetchDetails runs per list with only that
     * list's IDs.
     */
    private void dispatchResources(List<? extends Resource<? extends Attributes>> resources) {
        if (resources == null || resources.isEmpty()) {
            return;
        }

        // Assemble a list of sample IDs.
        List<String> sampleIds = new LinkedList<String>();
        for (Resource<?> resource : resources) {
            sampleIds.add(resource.getId());
        }

        // Load SampleInfos from the repository. These are used to compare the current
        // version with the given version of the resource, and to check for
        // existing samples if we get an error.
        // The loaded map can be null; in this case, we just use an
        // empty map.
        Map<String, SampleInfo> infos = repository.getSamplesByIds(sampleIds);
        // A null map from the repository is treated as nothing stored, so every resource gets a
        // null info.
        if (infos == null) {
            infos = java.util.Collections.<String, SampleInfo>emptyMap();
        }

        prefetchDetails(sampleIds);

        for (Resource<?> resource : resources) {
            if (resource == null) {
                continue;
            }
            // Resources of unknown type are skipped without an error.
            final SampleType type = SampleType.parse(resource);
            if (type == SampleType.UNKNOWN) {
                continue;
            }
            // Look up the corresponding SampleInfo.
            final SampleInfo info = infos.get(resource.getId());
            // We handle application-specific samples internally. No need to
            // trouble subclasses with those.
            if (type == SampleType.APPLICATION) {
                // Application samples bypass processResource and are added to the lists directly.
                // They do not set hasChanges or earliestStartTime and are not checked for
                // duplicates.
                handleApplicationSample(resource, info);
                continue;
            } else {
                processResource(resource, info);
            }
        }
    }

    /**
     * Each error referencing n resources becomes n SyncErrors with the same code, detail, status
     * and meta.
     */
    private void indexErrors(List<SampleError> errors) {
        if (errors == null || errors.isEmpty()) {
            return;
        }

        for (final SampleError error : errors) {
            // Errors without a code or status are dropped here, so they are neither reported to
            // the listener nor handled.
            if (error == null || error.getCode() == null || error.getCode().isEmpty()
                    || error.getStatus() == null || error.getStatus().isEmpty()) {
                continue;
            }

            final String code = error.getCode();
            final String detail = error.getDetail();
            final String status = error.getStatus();
            final ErrorMeta meta = error.getMeta();
            if (error.getSource() == null || error.getSource().getData() == null
                    || error.getSource().getData().isEmpty()) {
                // There was an error on the root of the structure.
                final SyncError syncError = new SyncError();
                syncError.code = code;
                syncError.detail = detail;
                syncError.status = status;
                syncError.sampleType = SampleType.UNKNOWN;
                syncError.meta = meta;
                // sampleId will be null. Let's index errors with a null sample ID.
                List<SyncError> errors2 = this.errorsBySampleId.get(null);
                if (errors2 == null) {
                    errors2 = new LinkedList<SyncError>();
                    this.errorsBySampleId.put(null, errors2);
                }
                errors2.add(syncError);
            } else {
                for (final Data resource : error.getSource().getData()) {
                    final String sampleId = resource.getId();
                    final SyncError syncError = new SyncError();
                    syncError.code = code;
                    syncError.detail = detail;
                    syncError.sampleId = sampleId;
                    syncError.status = status;
                    syncError.sampleType = SampleType.parse(resource.getType());
                    syncError.meta = meta;

                    // Several errors for the same sample ID accumulate in one list, in response
                    // order.
                    List<SyncError> errors2 = this.errorsBySampleId.get(sampleId);
                    if (errors2 == null) {
                        errors2 = new LinkedList<SyncError>();
                        this.errorsBySampleId.put(sampleId, errors2);
                    }

                    errors2.add(syncError);
                }
            }
        }
    }

    /**
     * Removes through the iterator, so the list must support removal.
     */
    private void removeNulls(List<?> resources) {
        if (resources == null || resources.isEmpty()) {
            return;
        }

        for (final Iterator<?> iter = resources.iterator(); iter.hasNext();) {
            if (iter.next() == null) {
                iter.remove();
            }
        }
    }

    /**
     * If either list is null, nothing is removed, and frozen daily sessions are then processed
     * like any other sample.
     */
    private void removeFrozenDuplicates(List<Resource<SampleAttributes>> data,
            List<Resource<Attributes>> included) {
        if (data == null || included == null) {
            return;
        }
        // Collect the IDs of frozen daily sessions (they are removed from both lists)
        final List<String> frozenIds = new LinkedList<String>();
        // Both calls also remove the frozen sessions from the list they are given.
        frozenIds.addAll(extractFrozenDailySessionIds(data));
        frozenIds.addAll(extractFrozenDailySessionIds(included));
        // Remove any duplicates from the included list
        for (final Iterator<?> iter = included.iterator(); iter.hasNext();) {
            final Resource<?> resource = (Resource<?>) iter.next();
            if (frozenIds.contains(resource.getId())) {
                iter.remove();
            }
        }
    }

    /**
     * Removes each daily session whose frozenAt is non-null and above 0 from the given list and
     * returns its ID.
     */
    private List<String> extractFrozenDailySessionIds(List<? extends Resource<? extends Attributes>> resources) {
        if (resources == null || resources.isEmpty()) {
            return Collections.emptyList();
        }

        final List<String> frozenIds = new LinkedList<String>();

        for (final Iterator<? extends Resource<? extends Attributes>> iter = resources.iterator(); iter.hasNext();) {
            final Resource<? extends Attributes> resource = iter.next();
            final SampleType type = SampleType.parse(resource);
            // Get any frozen daily sessions also included in this response
            if (type == SampleType.DAILY_SESSION) {
                // Relies on a DAILY_SESSION resource carrying DailySessionAttributes; any other
                // attribute class throws ClassCastException.
                final DailySessionAttributes attributes = (DailySessionAttributes) resource.getAttributes();
                if (attributes.getFrozenAt() != null && attributes.getFrozenAt() > 0L) {
                    frozenIds.add(resource.getId());
                    iter.remove();
                }
            }
        }

        return frozenIds;
    }

    /**
     * Runs after dispatch, so errors already marked handled by application or subclass handling
     * are skipped and never reach onInvalidSample.
     */
    private void handleErrors() {
        for (final List<SyncError> errors : this.errorsBySampleId.values()) {
            for (final SyncError error : errors) {
                // Every error that gets past this check is marked handled, including codes with no
                // branch below.
                if (error.handled) {
                    // Already handled.
                    continue;
                } else {
                    // Mark as handled to avoid instaloops
                    error.handled = true;
                }

                if (error.code == null) {
                    continue;
                }

                // If it is a fatal error, set the result.
                if (isFatalError(error)) {
                    // Checked before the code branches, so SERVICE_UNAVAILABLE and API_DEPRECATED
                    // both set the fatal flag and are then also handled below.
                    result.hasFatalError = true;
                }

                // Common data for all types
                final SampleInfo info = new SampleInfo(error.sampleType);
                info.setSampleId(error.sampleId);

                // Sample is invalid
                if (error.code.equals("SAMPLE_MISSING_MANDATORY")) {
                    onInvalidSample(info);
                    continue;
                } else if (error.code.equals("SAMPLE_UNKNOWN_TYPE")) {
                    onInvalidSample(info);
                    continue;
                } else if (error.code.equals("SAMPLE_UNKNOWN_ATTRIBUTE")) {
                    onInvalidSample(info);
                    continue;
                } else if (error.code.equals("TIME_FORMAT")) {
                    onInvalidSample(info);
                    continue;
                } else if (error.code.equals("SAMPLE_OPERATION_NOT_ALLOWED")) {
                    onInvalidSample(info);
                    continue;
                } else if (error.code.equals("SPORT_TYPE")) {
                    onInvalidSample(info);
                    continue;
                } else if (error.code.equals("APPLICATION")) {
                    onInvalidSample(info);
                    continue;
                } else if (error.code.equals("RELATED_SAMPLE_CORRUPT")) {
                    onRelatedSampleError(info);
                    continue;
                } else if (error.code.equals("RELATED_SAMPLE_MISSING")) {
                    onRelatedSampleError(info);
                    continue;
                } else if (error.code.equals("API_DEPRECATED")) {
                    markApiDeprecated();
                    continue;
                } else if (error.code.equals("SERVICE_UNAVAILABLE")) {
                    // Check for Retry-After in the error (optional)
                    if (error.meta == null) {
                        // Without meta data, set a default pause of 1 hour
                        result.retryAfter = 60L * 60L * 1000L;
                    } else if (error.meta instanceof LoadTooHighErrorMeta) {
                        // The defaults here are 60 × 60 × 1000 = 3,600,000 ms. A meta of any other
                        // type leaves retryAfter unchanged.
                        Long retryAfter = ((LoadTooHighErrorMeta) error.meta).getRetryAfter();
                        if (retryAfter == null) {
                            // Default to 1 hour
                            retryAfter = 60L * 60L * 1000L;
                        }
                        // Overwrites instead of keeping the maximum, so the last
                        // SERVICE_UNAVAILABLE error processed wins.
                        result.retryAfter = retryAfter;
                    }
                }
            }
        }

    }

    /**
     * Expects a non-null code; handleErrors checks this before calling. Codes not listed are not
     * fatal.
     */
    private boolean isFatalError(SyncError info) {
        if (info == null) {
            return false;
        }

        // Some non-sample errors can cause us to fail instantly.
        if (info.code.equals("CRITERIA_MISSING_MANDATORY")) {
            return true;
        } else if (info.code.equals("BAD_REQUEST")) {
            return true;
        } else if (info.code.equals("SYNC_ADD")) {
            return true;
        } else if (info.code.equals("SYNC_UPDATE")) {
            return true;
        } else if (info.code.equals("UNEXPECTED")) {
            return true;
        } else if (info.code.equals("TRACE")) {
            return true;
        } else if (info.code.equals("SERVICE_UNAVAILABLE")) {
            return true;
        } else if (info.code.equals("API_DEPRECATED")) {
            return true;
        }

        return false;
    }

    /**
     * Handles a single resource. Insert and update calls should try
     * to resolve versions wherever possible.
     * @param resource the parsed resource (data / included)
     * @param info the stored sample info. May be null if there is
     * no stored sample.
     */
    protected abstract void processResource(Resource<?> resource, SampleInfo info);

    /**
     * Resets internal state.
     */
    private void reset() {
        // The caches are instance fields reused across calls, so they must be cleared per
        // response. A new SyncResult leaves previously returned results untouched.
        inserts.clear();
        updates.clear();
        deletes.clear();
        errorsBySampleId.clear();
        result = new SyncResult();
    }

    /**
     * If there are errors and none is SAMPLE_ALREADY_EXISTS, the resource is not queued at all.
     * Each SAMPLE_ALREADY_EXISTS error adds it to updates again.
     */
    private void handleApplicationSample(Resource resource, SampleInfo info) {
        // Application resources are handled here.
        // To make life simple, we just ignore all criteria and
        // insert / update samples blindly, disregarding versions.

        final String sampleId = resource.getId();
        // Check if there are errors for this one.
        final List<SyncError> errors = this.errorsBySampleId.get(sampleId);

        if (errors == null || errors.isEmpty()) {
            // No errors - just insert or replace.
            if (info == null) {
                inserts.add(resource);
            } else {
                updates.add(resource);
            }
        } else {
            // We've got errors.
            for (final SyncError error : errors) {
                error.handled = true;

                // SAMPLE_ALREADY_EXISTS causes an update (= replace) of the sample,
                // SAMPLE_VERSION_MISMATCH is only marked as handled.
                if (error.code.equals("SAMPLE_VERSION_MISMATCH")) {
                    // noop
                } else if (error.code.equals("SAMPLE_ALREADY_EXISTS")) {
                    updates.add(resource);
                } else {
                    // We didn't actually handle this.
                    error.handled = false;
                }
            }
        }
    }

    /**
     * Gets the list of errors for a given sample ID. Might be null, or empty.
     * @param sampleId the sample ID
     * @return the list of errors
     */
    protected List<SyncError> getErrorsFor(String sampleId) {
        // Returns the live list. Setting handled on its entries changes what handleErrors
        // processes and what the result shows.
        return errorsBySampleId.get(sampleId);
    }

    /**
     * Adds a sample to the list of inserts and marks the result
     * as changed.
     * @param resource the sample to add
     */
    protected void addInsert(Resource<?> resource) {
        if (resource == null) {
            return;
        }

        // The duplicate check uses Resource.equals and scans the whole list, as in addUpdate and
        // addDelete.
        if (inserts.contains(resource)) {
            return;
        }

        inserts.add(resource);
        markHasChanges();

        // Only SampleAttributes provide a start time. Other resources leave earliestStartTime
        // unchanged.
        if (resource.getAttributes() instanceof SampleAttributes) {
            updateEarliestStart(((SampleAttributes) resource.getAttributes()).getStartTime());
        }
    }

    /**
     * Adds a sample to the list of updates and marks the result
     * as changed.
     * @param resource the sample to update (replace)
     */
    protected void addUpdate(Resource<?> resource) {
        if (resource == null) {
            return;
        }

        if (updates.contains(resource)) {
            return;
        }

        updates.add(resource);
        markHasChanges();

        if (resource.getAttributes() instanceof SampleAttributes) {
            updateEarliestStart(((SampleAttributes) resource.getAttributes()).getStartTime());
        }
    }

    /**
     * Adds a sample to the list of deletes and marks the result
     * as changed.
     * @param resource the sample to delete
     */
    protected void addDelete(Resource<?> resource) {
        if (resource == null) {
            return;
        }

        if (deletes.contains(resource)) {
            return;
        }

        deletes.add(resource);
        markHasChanges();

        if (resource.getAttributes() instanceof SampleAttributes) {
            updateEarliestStart(((SampleAttributes) resource.getAttributes()).getStartTime());
        }
    }

    /**
     * Updates the earliest start time of the result if the given start time is earlier.
     * @param startTime the sample's start time
     */
    protected void updateEarliestStart(long startTime) {
        // If nothing is ever queued, earliestStartTime stays Long.MAX_VALUE.
        if (startTime < result.earliestStartTime) {
            result.earliestStartTime = startTime;
        }
    }

    /**
     * Marks the result as changed.
     */
    protected void markHasChanges() {
        result.hasChanges = true;
    }

    /**
     * Marks the API as deprecated in the result.
     */
    protected void markApiDeprecated() {
        result.apiDeprecated = true;
    }

    /**
     * Handles an invalid or "poison" sample. By default, it is just ignored, but
     * implementations might choose to delete the sample.
     * @param info the incomplete sample info
     */
    protected void onInvalidSample(SampleInfo info) {
    }

    /**
     * Handles a RELATED_SAMPLE_MISSING or RELATED_SAMPLE_CORRUPT error.
     * By default, it is ignored.
     * @param info the incomplete SampleInfo
     */
    protected void onRelatedSampleError(SampleInfo info) {
    }

    /**
     * Prefetch any sample details that subclasses might need
     * @param sampleIds All sample IDs that are queued to be processed
     */
    protected void prefetchDetails(List<String> sampleIds) {
    }

    /**
     * Reports all indexed errors to the listener, if there is one.
     */
    protected void notifyErrors() {
        // Called before any error is handled, so the listener receives every indexed error,
        // including ones resolved later.
        if (listener == null) {
            return;
        }

        if (errorsBySampleId == null || errorsBySampleId.isEmpty()) {
            return;
        }

        // The sample ID passed is the map key, so it is null for root-level errors.
        for (final Map.Entry<String, List<SyncError>> errorsById : errorsBySampleId.entrySet()) {
            final String sampleId = errorsById.getKey();
            for (final SyncError error : errorsById.getValue()) {
                listener.reportError(sampleId, error.sampleType, error.code);
            }
        }
    }

    /**
     * Get the user's ID.
     * @return the user ID
     */
    protected long getUserId() {
        return userId;
    }
}
