package app.ui;

import com.dradatro.android.network.base.data.Attributes;
import com.dradatro.android.network.base.data.Resource;
import com.dradatro.android.network.sample.data.base.SampleAttributes;
import com.dradatro.android.network.sample.data.base.SampleType;
import com.dradatro.android.network.sample.data.dailysession.DailySessionAttributes;
import com.dradatro.android.network.sample.data.photo.PhotoAttributes;
import com.dradatro.android.network.sample.data.trace.TraceAttributes;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Sync for SampleRepository. Versions decide between insert and update, known error codes are
 * resolved per sample type, and invalid samples are deleted from the repository.
 */
class SampleSyncHandler extends AbstractSampleSync<SampleRepository> {
    /**
     * A cached structure for trace look-ups. When processing the sync response,
     * we query the repository for the sample infos by type for all sample IDs.
     */
    private Map<String, Map<SampleType, SampleInfo>> traceMaps;

    /**
     * Creates a new handler instance.
     * @param repository the repository
     * @param listener the result listener
     * @param userId the user's ID
     */
    public SampleSyncHandler(SampleRepository repository, long userId, SampleSyncListener listener) {
        super(repository, userId, listener);
    }

    /**
     * Runs once per dispatched list and replaces the previous map, so trace lookups only see IDs
     * of the list being processed.
     */
    @Override
    protected void prefetchDetails(List<String> sampleIds) {
        // Pre-fetch any traces that might belong to the given sample IDs.
        this.traceMaps = repository.getSamplesByTypeForIds(sampleIds);
        // A null result is treated as no stored traces.
        if (this.traceMaps == null) {
            this.traceMaps = Collections.emptyMap();
        }
    }

    @Override
    protected void processResource(Resource<?> resource, SampleInfo info) {
        final Attributes attributes = resource.getAttributes();

        if (attributes instanceof SampleAttributes) {
            final SampleAttributes attribs = (SampleAttributes) attributes;
            // Check if the sample is deleted...
            if (attribs.getDeletedAt() != null && attribs.getDeletedAt() > 0L) {
                // Ignore the sample if we don't have it stored.
                if (info != null) {
                    // Otherwise, mark it for deletion.
                    addDelete(resource);
                }
                // A deleted sample that is not stored locally is dropped. Deleted samples never
                // reach version or error handling.
                return;
            }

            // We've got a Resource<SampleAttributes>
            processSampleResource((Resource<SampleAttributes>) resource, info);
        } else if (attributes instanceof TraceAttributes) {
            // We've got a Resource<TraceAttributes>
            // Look up the trace info in the prefetched structure.
            final Map<SampleType, SampleInfo> traceMap = this.traceMaps.get(resource.getId());
            // Trace info comes from the prefetched map by ID and then by type, not from the info
            // passed in.
            final SampleInfo traceInfo = traceMap == null ? null : traceMap.get(SampleType.parse(resource));
            processTraceResource((Resource<Attributes>) resource, traceInfo);
        } else if (attributes instanceof PhotoAttributes) {
            // Photos are queued without version or error checks.
            if (info == null) {
                addInsert(resource);
            } else {
                addUpdate(resource);
            }
        }
    }

    private void processSampleResource(Resource<SampleAttributes> resource, SampleInfo info) {
        // Check if there are errors for this sample ID (note that "there are errors" does NOT imply
        // that *this* resource contains an error - there may be multiple samples).
        final List<SyncError> errors = getErrorsFor(resource.getId());
        // Without errors, a stored sample is updated only if the incoming version is strictly
        // greater; equal or older versions are skipped.
        if (errors == null || errors.isEmpty()) {
            // No errors. We can process this sample keeping the version in mind.
            if (info == null) {
                addInsert(resource);
            } else if (resource.getAttributes().getVersion() > info.getVersion2()) {
                addUpdate(resource);
            }
        } else {
            // Every error for the ID goes to the type's handler. Sample types not listed leave
            // their errors unhandled and the resource unqueued.
            for (final SyncError error : errors) {
                // There are errors. Let's see which errors affect this particular sample type.
                final SampleType type = SampleType.parse(resource);
                if (type == SampleType.DAILY_SESSION) {
                    handleDailySession(resource, info, error);
                } else if (type == SampleType.DAILY_STEP_SESSION) {
                    handleDailyStepSession(resource, info, error);
                } else if (type == SampleType.RUN_SESSION) {
                    handleRunSession(resource, info, error);
                } else if (type == SampleType.SLEEP_SESSION) {
                    handleSleepSession(resource, info, error);
                } else if (type == SampleType.MOOD_SAMPLE) {
                    handleMoodSample(resource, info, error);
                } else if (type == SampleType.TIMEZONE_SAMPLE) {
                    handleTimezoneSample(resource, info, error);
                } else if (type == SampleType.CONSUMPTION_SAMPLE) {
                    handleConsumptionSample(resource, info, error);
                }
            }
        }
    }

    private void handleDailySession(Resource<SampleAttributes> resource, SampleInfo info,
            SyncError error) {
        error.handled = true;

        // Deletes every stored sample of that calendar day returned for the user, then inserts the
        // new session. The recalculate flag is set on the queued resource object itself.
        if (error.code.equals("DAILY_SESSION_ALREADY_EXISTS")) {
            // A daily session already exists. We handle this by deleting the
            // stored samples of that day, and inserting the new one.
            final DailySessionAttributes attributes = (DailySessionAttributes) resource.getAttributes();
            final List<Resource<SampleAttributes>> samples = repository.getSamples(
                    getUserId(),
                    attributes.getCalendarYear(), attributes.getCalendarMonth(),
                    attributes.getCalendarDay());

            if (samples != null) {
                for (final Resource<SampleAttributes> s : samples) {
                    addDelete(s);
                }
            }

            // Mark the daily session for recalculation.
            attributes.setRecalculate(true);

            addInsert(resource);
        } else if (error.code.equals("SAMPLE_VERSION_MISMATCH")) {
            // Cause an update anyway.
            addUpdate(resource);
        } else if (error.code.equals("SAMPLE_ALREADY_EXISTS")) {
            // Replace the existing sample with this one.
            addUpdate(resource);
        } else if (error.code.equals("RELATED_SAMPLE_CORRUPT")) {
            // If there are corrupt samples, we might fix this by recalculating
            // and replacing this one.
            final DailySessionAttributes attributes = (DailySessionAttributes) resource.getAttributes();
            // Set on the same object that is then queued, so the repository receives it with the
            // flag.
            attributes.setRecalculate(true);
            addUpdate(resource);
        } else {
            // Revert the marker. We didn't handle this.
            error.handled = false;
        }
    }

    private void handleDailyStepSession(Resource<SampleAttributes> resource, SampleInfo info,
            SyncError error) {
        // handled is set up front and reverted for codes not resolved here. For
        // SAMPLE_ALREADY_EXISTS the repository receives info, which is null when the sample is not
        // stored.
        error.handled = true;

        if (error.code.equals("SAMPLE_VERSION_MISMATCH")) {
            // Just overwrite existing versions.
            addUpdate(resource);
        } else if (error.code.equals("SAMPLE_ALREADY_EXISTS")) {
            // Let the repository resolve the existing sample.
            repository.saveSample2(info);
        } else {
            error.handled = false;
        }
    }

    private void handleRunSession(Resource<SampleAttributes> resource, SampleInfo info,
            SyncError error) {
        error.handled = true;

        if (error.code.equals("SAMPLE_VERSION_MISMATCH")) {
            // Cause an update, keeping a local deletion.
            if (info != null && info.getDeletedAt() > 0) {
                // Copies a local deletion onto the incoming resource before it replaces the stored
                // one, so the update does not undo the deletion. A deletedAt of -1 means not
                // deleted.
                resource.getAttributes().setDeletedAt(info.getDeletedAt());
            }
            addUpdate(resource);
        } else if (error.code.equals("SAMPLE_ALREADY_EXISTS")) {
            // Let the repository resolve the existing sample.
            repository.saveSample2(info);
        } else {
            error.handled = false;
        }
    }

    private void handleSleepSession(Resource<SampleAttributes> resource, SampleInfo info,
            SyncError error) {
        error.handled = true;

        if (error.code.equals("SAMPLE_VERSION_MISMATCH")) {
            // Cause an update, keeping a local deletion.
            if (info != null && info.getDeletedAt() > 0) {
                resource.getAttributes().setDeletedAt(info.getDeletedAt());
            }
            addUpdate(resource);
        } else if (error.code.equals("SAMPLE_ALREADY_EXISTS")) {
            // Let the repository resolve the existing sample.
            repository.saveSample2(info);
        } else {
            error.handled = false;
        }
    }

    private void handleMoodSample(Resource<SampleAttributes> resource, SampleInfo info,
            SyncError error) {
        error.handled = true;

        if (error.code.equals("SAMPLE_VERSION_MISMATCH")) {
            // Cause an update, keeping a local deletion.
            if (info != null && info.getDeletedAt() > 0) {
                resource.getAttributes().setDeletedAt(info.getDeletedAt());
            }
            addUpdate(resource);
        } else if (error.code.equals("SAMPLE_ALREADY_EXISTS")) {
            // Let the repository resolve the existing sample.
            repository.saveSample2(info);
        } else {
            error.handled = false;
        }
    }

    private void handleConsumptionSample(Resource<SampleAttributes> resource, SampleInfo info,
            SyncError error) {
        error.handled = true;

        if (error.code.equals("SAMPLE_VERSION_MISMATCH")) {
            // Cause an update, keeping a local deletion.
            if (info != null && info.getDeletedAt() > 0) {
                resource.getAttributes().setDeletedAt(info.getDeletedAt());
            }
            addUpdate(resource);
        } else if (error.code.equals("SAMPLE_ALREADY_EXISTS")) {
            // Let the repository resolve the existing sample.
            repository.saveSample2(info);
        } else {
            error.handled = false;
        }
    }

    private void handleTimezoneSample(Resource<SampleAttributes> resource, SampleInfo info,
            SyncError error) {
        error.handled = true;

        if (error.code.equals("SAMPLE_VERSION_MISMATCH")) {
            // Cause an update anyway.
            addUpdate(resource);
        } else if (error.code.equals("SAMPLE_ALREADY_EXISTS")) {
            // Let the repository resolve the existing sample.
            repository.saveSample2(info);
        } else {
            error.handled = false;
        }
    }

    private void processTraceResource(Resource<Attributes> resource, SampleInfo info) {
        List<SyncError> errors = getErrorsFor(resource.getId());
        // Same version rule as samples: a stored trace is updated only if the incoming version is
        // strictly greater.
        if (errors == null || errors.isEmpty()) {
            // No errors. We can process this sample keeping the version in mind.
            if (info == null) {
                addInsert(resource);
            } else if (((TraceAttributes) resource.getAttributes()).getVersion() > info.getVersion2()) {
                addUpdate(resource);
            }
        } else {
            // We've got errors. Let's see if we can handle them better.
            for (final SyncError error : errors) {
                // Errors with other codes leave the trace unqueued and unhandled.
                error.handled = true;

                if (error.code.equals("SAMPLE_VERSION_MISMATCH")) {
                    // Replace the original.
                    addUpdate(resource);
                } else if (error.code.equals("DAILY_SESSION_ALREADY_EXISTS")) {
                    // Insert the trace.
                    addInsert(resource);
                } else {
                    // By default, just reset the handled flag.
                    error.handled = false;
                }
            }
        }
    }

    /**
     * The info holds only type and ID, with version -1; the ID is null for root-level errors.
     */
    @Override
    protected void onRelatedSampleError(SampleInfo info) {
        // Let the repository store the sample info.
        repository.saveSample(info);
    }

    /**
     * Deletes directly in the repository instead of through addDelete, so the deletion is not part
     * of syncSamples and does not set hasChanges.
     */
    @Override
    protected void onInvalidSample(SampleInfo info) {
        // For invalid samples, we might as well delete them.
        repository.deleteSample(info);
    }
}
