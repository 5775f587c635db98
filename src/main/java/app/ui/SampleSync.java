/*
 * Uploads locally queued samples to the sample sync endpoint page by page and hands each server
 * response to a SampleSyncHandler. startSync copies the outgoing samples and included resources
 * and checks a backoff window kept in the default SharedPreferences. fetchSamplePage and
 * onPageReceived then call each other until neither the server nor the local queue has more data.
 * Each request carries the user's stored sync point, which is advanced after every accepted page.
 * notifyCallback ends the chain: it splits the uploaded samples into synced and failed ones by the
 * server's per-sample errors, purges them through the repository and reports to the SyncCallback.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dradatro.android.network.base.data.Attributes;
import com.dradatro.android.network.base.data.Data;
import com.dradatro.android.network.base.data.Relationship;
import com.dradatro.android.network.base.data.Relationships;
import com.dradatro.android.network.base.data.Resource;
import com.dradatro.android.network.sample.SampleEndpoint;
import com.dradatro.android.network.sample.data.base.RelationshipType;
import com.dradatro.android.network.sample.data.base.SampleAttributes;
import com.dradatro.android.network.sample.data.base.SampleType;
import com.dradatro.android.network.sample.data.communication.PageOptions;
import com.dradatro.android.network.sample.data.communication.SampleMetaInfo;
import com.dradatro.android.network.sample.data.communication.SampleStructure;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class SampleSync {

    // Minimum wait between sync starts, indexed by the number of server errors seen
    private static final long[] BACKOFF_DELAYS_MS = {
            0L, 60000L, 300000L, 600000L, 1800000L, 3600000L, 10800000L, 21600000L, 43200000L, 86400000L
    };

    /**
     * Outgoing samples not yet sent. fillStructure moves samples out of this list into each
     * request, so it shrinks page by page, and its emptiness decides whether paging continues.
     */
    private final List<Resource<SampleAttributes>> data = new LinkedList<>();
    /**
     * Outgoing included resources. Only those referenced by a sample in the current request are
     * sent with it and removed from here.
     */
    private final List<Resource<Attributes>> included = new LinkedList<>();
    /**
     * Samples that went out in a request the server answered successfully. At the end of the run
     * they are split into synced and failed by the server's per-sample errors.
     */
    private final List<SampleInfo> pendingSamples = new LinkedList<>();
    private final Map<String, String> headers;
    private final String authToken;
    private final long userId;
    private final SampleCommunicationConfig communication;
    private final SampleRepository repository;
    private final SharedPreferences prefs;
    private final AbstractSampleSync syncProcessor;
    private SyncCallback callback;
    private String lastUpdatedAtKey;
    /**
     * Fallback sync point for a user with no stored value. -1 makes fetchSamplePage build its
     * fixed start point instead.
     */
    private long defaultLastUpdatedAt = -1L;
    /**
     * Accumulates the handler's results across every page of one run. It stays null until a
     * response body is processed, and notifyCallback then purges nothing.
     */
    private AbstractSampleSync.SyncResult syncResult;
    /**
     * Unlike the start-time and sync-point keys, this key is not prefixed with the user id, so
     * every user shares one backoff index.
     */
    private String backoffIndexKey;
    private String lastSyncStartedAtKey;

    /**
     * Only stores its arguments and builds the handler that processes responses. No preference
     * values are read or written until startSync.
     */
    public SampleSync(
            Context context,
            SampleCommunicationConfig communication,
            SampleRepository sampleRepository,
            SampleSyncListener listener,
            long userId,
            String authToken,
            Map<String, String> headers) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        this.userId = userId;
        this.authToken = authToken;
        this.headers = headers;
        this.communication = communication;
        this.syncProcessor = new SampleSyncHandler(sampleRepository, userId, listener);
        this.repository = sampleRepository;
        this.backoffIndexKey = "sampleSyncBackoffIndex";
        this.lastUpdatedAtKey = "sampleSyncLastUpdatedAt";
        this.lastSyncStartedAtKey = "sampleSyncLastSyncStartedAtLocal";
    }

    /**
     * Removes the stored sync start time for every user at once by matching any key that contains
     * the start-time key name, since instance keys have the form userId + "." + that name.
     * Matching keys are collected first and removed in one edit that is applied asynchronously.
     * Nothing is written when none match.
     */
    public static final void clearLastSyncStartedAtLocal(Context appContext) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
        Map<String, ?> preferencesMap = preferences.getAll();
        List<String> lastSyncStartedPrefKeys = new LinkedList<>();
        for (String prefKey : preferencesMap.keySet()) {
            if ((prefKey != null) && (prefKey.contains("sampleSyncLastSyncStartedAtLocal"))) {
                lastSyncStartedPrefKeys.add(prefKey);
            }
        }
        if (lastSyncStartedPrefKeys.isEmpty()) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        for (String prefKey : lastSyncStartedPrefKeys) {
            editor.remove(prefKey);
        }
        editor.apply();
    }

    /**
     * Read through getLastUpdatedAt each time a request is built, so it only affects a user with
     * no stored sync point.
     */
    public void setDefaultLastUpdatedAt(long timestamp) {
        this.defaultLastUpdatedAt = timestamp;
    }

    /**
     * Runs on the calling thread: each page is a blocking call, and on the normal paths the
     * callback fires before startSync returns. All per-run state is reset first, so an instance
     * can be reused for later runs. When the backoff window has not passed, the callback gets
     * onSyncFailure(null) and nothing is sent.
     */
    public void startSync(List<Resource<SampleAttributes>> data, List<Resource<Attributes>> included, SyncCallback callback) {
        this.callback = callback;
        this.data.clear();
        this.data.addAll(data);
        this.included.clear();
        this.included.addAll(included);
        this.pendingSamples.clear();
        this.syncResult = null;
        long now = System.currentTimeMillis();
        if (isSyncDue(now)) {
            fetchSamplePage();
            // Written only after the whole page chain and the callback have run, but it holds the
            // time taken before the first request, so the next backoff window counts from the
            // start of this run.
            putLong(this.userId + "." + this.lastSyncStartedAtKey, now);
        } else {
            callback.onSyncFailure(null);
        }
    }

    /**
     * The sync is due once the time since the last recorded start reaches the delay for the
     * current backoff index. Indexes past the end of the table are clamped to its last entry.
     * Example: index 2 with a start at T gives a 300000 ms wait, so the sync is due from T +
     * 300000. With no stored start the base is 0, so any current clock value passes.
     */
    private boolean isSyncDue(long now) {
        long lastBackoffTime = getLong(this.userId + "." + this.lastSyncStartedAtKey, 0L);
        int backoffIndex = getInt(this.backoffIndexKey, 0);
        long delay = backoffIndex >= BACKOFF_DELAYS_MS.length ? BACKOFF_DELAYS_MS[(BACKOFF_DELAYS_MS.length - 1)] : BACKOFF_DELAYS_MS[backoffIndex];
        return now >= lastBackoffTime + delay;
    }

    /**
     * Builds one request from the queued samples and sends it with a blocking call. PageOptions
     * asks for up to the maximum page size in the response, while fillStructure limits the upload
     * to the configured page size. A successful status records the uploaded samples as pending and
     * continues in onPageReceived. An error status goes to onSyncError, and an IOException is
     * treated as an error with no response.
     */
    private void fetchSamplePage() {
        retrofit2.Call<SampleStructure> call;
        SampleEndpoint communicationInterface = this.communication.getCommunicationInterface();
        SampleStructure structure = new SampleStructure();
        structure.setData(new LinkedList<Resource<SampleAttributes>>());
        structure.setIncluded(new LinkedList<Resource<Attributes>>());
        SampleMetaInfo meta = new SampleMetaInfo();
        long lastUpdatedAt = getLastUpdatedAt();
        if (lastUpdatedAt == -1L) {
            // No stored sync point: start from 1 July 2014, midnight
            Calendar calendar = GregorianCalendar.getInstance();
            // The field numbers are the Calendar constants. Hour of day, minute, second and
            // millisecond are cleared, then day of month, month (zero-based, so 6 is the seventh
            // month) and year are set, all in the device's default time zone.
            calendar.set(11, 0);
            calendar.set(12, 0);
            calendar.set(13, 0);
            calendar.set(14, 0);
            calendar.set(5, 1);
            calendar.set(2, 6);
            calendar.set(1, 2014);
            lastUpdatedAt = calendar.getTimeInMillis();
        }
        meta.setLastUpdatedAt(lastUpdatedAt);
        structure.setMeta(meta);
        // Removes the chosen samples from data, which is what makes repeated calls work through
        // the queue instead of resending the same samples.
        fillStructure(structure, PageSizeConfig.getPageSize());
        PageOptions options = new PageOptions();
        options.setSize(PageSizeConfig.getMaxPageSize());
        try {
            call = communicationInterface.syncSamplesV2(this.userId, this.authToken, options.toMap(), this.headers, structure);
            Response<SampleStructure> response = call.execute();
            if (response.isSuccessful()) {
                SampleStructure returnedStructure = response.body();
                if (returnedStructure != null) {
                    // The logged lastUpdatedAt is the value that was sent, not the one the server
                    // returned.
                    LogFacade.i("SyncSamples", "received page, moreDataAvailable: " + returnedStructure.getMeta().getMoreDataAvailable() + ", lastUpdatedAt: " + meta.getLastUpdatedAt());
                }
                // Iterates the request body, not the response, so these are exactly the samples
                // just uploaded.
                for (Resource<SampleAttributes> resource : structure.getData()) {
                    SampleInfo sample = new SampleInfo(resource);
                    this.pendingSamples.add(sample);
                }
                // May pass null when the response has no body, and onPageReceived then ends the
                // run as a success.
                onPageReceived(returnedStructure);
            } else {
                onSyncError(response);
            }
        } catch (IOException e) {
            // With no response the backoff index stays unchanged, and the run ends as a failure
            // whose result is marked dirty.
            onSyncError((Response<SampleStructure>) null);
        }
    }

    /**
     * Handles one successful page and decides whether to go on. It resets the backoff index and
     * merges the handler's result into syncResult. It then stops with failure on a fatal or
     * incomplete result, and stops with success when the server returns no sync point. Otherwise
     * it stores the new sync point and fetches again, as a nested call, so the stack deepens with
     * each page.
     */
    private void onPageReceived(SampleStructure representationStructure) {
        putInt(this.backoffIndexKey, 0);
        if (representationStructure == null) {
            notifyCallback(true);
            return;
        }
        // The flag is false until some run for this user has succeeded, because notifyCallback
        // sets it only on success.
        AbstractSampleSync.SyncResult singleResult = this.syncProcessor.processStructure(this.userId, representationStructure, getBoolean(this.userId + ".isVeryFirstSampleSync", false));
        if (this.syncResult == null) {
            this.syncResult = singleResult;
        } else {
            this.syncResult.merge(singleResult);
        }
        if (this.syncResult.hasFatalError) {
            notifyCallback(false);
            return;
        }
        if (this.syncResult.incomplete) {
            notifyCallback(false);
            return;
        }
        // Without a returned sync point the stored one is kept, so the next run sends the same
        // value again.
        if (representationStructure.getMeta().getLastUpdatedAt() == null) {
            notifyCallback(true);
            return;
        }
        setLastUpdatedAt(representationStructure.getMeta().getLastUpdatedAt());
        Boolean moreDataAvailable = representationStructure.getMeta().getMoreDataAvailable();
        if (moreDataAvailable == null) {
            moreDataAvailable = false;
        }
        // Keep paging while the server or the local queue still has samples
        boolean doPoll = true;
        // Example: the server reports no more data but three samples are still queued, so another
        // page is requested to upload them. The run succeeds only when both are exhausted.
        if (!moreDataAvailable && isDataEmpty()) {
            doPoll = false;
        }
        if (doPoll) {
            fetchSamplePage();
        } else {
            notifyCallback(true);
        }
    }

    /**
     * Each user id keeps its own sync point. A result of -1 means none is stored and no default
     * was set.
     */
    private long getLastUpdatedAt() {
        return getLong(this.userId + "." + this.lastUpdatedAtKey, this.defaultLastUpdatedAt);
    }

    private void setLastUpdatedAt(long lastUpdatedAt) {
        putLong(this.userId + "." + this.lastUpdatedAtKey, lastUpdatedAt);
    }

    /**
     * Ends the run as a failure in every case. Only status 500 raises the backoff index, moving
     * the next allowed start one step up the delay table. A body, if present, is still processed
     * and merged, so its per-sample errors and flags reach the callback; any exception there is
     * logged and ignored. If nothing was ever processed, a result marked dirty is created so the
     * callback reports a network error.
     */
    private void onSyncError(Response<SampleStructure> response) {
        if (response != null) {
            try {
                if (response.code() == 500) {
                    int backofIndex = getInt(this.backoffIndexKey, 0);
                    putInt(this.backoffIndexKey, backofIndex + 1);
                }
                SampleStructure representationStructure = response.body();
                if (representationStructure != null) {
                    AbstractSampleSync.SyncResult singleResult = this.syncProcessor.processStructure(this.userId, representationStructure, getBoolean(this.userId + ".isVeryFirstSampleSync", false));
                    if (this.syncResult == null) {
                        this.syncResult = singleResult;
                    } else {
                        this.syncResult.merge(singleResult);
                    }
                }
            } catch (Exception e) {
                LogFacade.e("SyncSamples", "onRetrofitError", e);
            }
        }
        if (this.syncResult == null) {
            this.syncResult = new AbstractSampleSync.SyncResult();
            this.syncResult.isDirty = true;
        }
        notifyCallback(false);
    }

    /**
     * With no result, the callback gets null data and no samples are purged. On success the user
     * is marked as having completed a sync, which changes the flag given to later processStructure
     * calls.
     */
    private void notifyCallback(boolean success) {
        if (this.syncResult == null) {
            if (success) {
                this.callback.onSyncSuccess(null);
                putBoolean(this.userId + ".isVeryFirstSampleSync", true);
            } else {
                this.callback.onSyncFailure(null);
            }
            return;
        }
        // A sample counts as failed only when its id is a key in this map. Example: pending
        // samples A, B and C with errors recorded only for B give synced A and C and failed B.
        Map<String, List<AbstractSampleSync.SyncError>> errorBySampleId = this.syncResult.errorsBySampleId;
        List<SampleInfo> synchedSamples = new LinkedList<>();
        List<SampleInfo> failedSamples = new LinkedList<>();
        for (SampleInfo sample : this.pendingSamples) {
            if (!errorBySampleId.containsKey(sample.getSampleId())) {
                synchedSamples.add(sample);
            } else {
                failedSamples.add(sample);
            }
        }
        // Both lists are passed on failure as well, so samples from pages accepted before an error
        // still reach the repository.
        this.repository.purgeSamples(synchedSamples, failedSamples);
        SyncResponseData syncResponseData = new SyncResponseData();
        syncResponseData.setHasSyncErrors(this.syncResult.hasErrors);
        // isDirty is reported as a network error; onSyncError sets it when no response could be
        // processed.
        syncResponseData.setNetworkError(this.syncResult.isDirty);
        syncResponseData.setNewDataAvailable(this.syncResult.hasChanges);
        syncResponseData.setDoCancelSync(this.syncResult.hasFatalError);
        syncResponseData.setOldestSampleStartTimestamp(this.syncResult.earliestStartTime);
        syncResponseData.setApiDeprecated(this.syncResult.apiDeprecated);
        syncResponseData.setRetryAfter(this.syncResult.retryAfter);
        if (success) {
            this.callback.onSyncSuccess(syncResponseData);
            putBoolean(this.userId + ".isVeryFirstSampleSync", true);
        } else {
            this.callback.onSyncFailure(syncResponseData);
        }
    }

    /**
     * The put helpers use commit, which writes synchronously, so each stored value is persisted
     * before the sync continues.
     */
    private void putInt(String key, int value) {
        this.prefs.edit().putInt(key, value).commit();
    }

    private int getInt(String key, int defaultValue) {
        return this.prefs.getInt(key, defaultValue);
    }

    private void putLong(String key, long value) {
        this.prefs.edit().putLong(key, value).commit();
    }

    private long getLong(String key, long defaultValue) {
        return this.prefs.getLong(key, defaultValue);
    }

    private void putBoolean(String key, boolean value) {
        this.prefs.edit().putBoolean(key, value).commit();
    }

    private boolean getBoolean(String key, boolean defaultValue) {
        return this.prefs.getBoolean(key, defaultValue);
    }

    /**
     * Fills the request with up to remaining samples, taking types in a fixed priority order, then
     * any type, followed by the included resources those samples reference. The cap of 100 only
     * sets the list's initial capacity and does not limit how many samples are added. Example:
     * remaining 5 with three mood samples and four photos queued gives the three mood samples and
     * two photos, and the later calls return at once.
     */
    private void fillStructure(SampleStructure structureToFill, int remaining) {
        if (structureToFill == null) {
            return;
        }
        ArrayList<Resource<SampleAttributes>> structureData;
        if (remaining > 100) {
            structureData = new ArrayList<>(100);
        } else {
            structureData = new ArrayList<>(remaining);
        }
        structureToFill.setData(structureData);
        List<Resource<Attributes>> structureIncluded = new LinkedList<>();
        structureToFill.setIncluded(structureIncluded);
        addSamplesOfType(structureData, SampleType.MOOD_SAMPLE, remaining);
        addSamplesOfType(structureData, SampleType.TIMEZONE_SAMPLE, remaining);
        addSamplesOfType(structureData, SampleType.PHOTO, remaining);
        addSamplesOfType(structureData, SampleType.DAILY_STEP_SESSION, remaining);
        addSamplesOfType(structureData, SampleType.SLEEP_SESSION, remaining);
        addSamplesOfType(structureData, SampleType.RUN_SESSION, remaining);
        addSamplesOfType(structureData, SampleType.DAILY_SESSION, remaining);
        // A null type matches every sample, so this last step tops up the request with queued
        // samples of any other type.
        addSamplesOfType(structureData, null, remaining);
        collectRelatedIncluded(structureData, structureIncluded);
    }

    /**
     * Gathers the ids that request samples point to through any relationship other than SAMPLES.
     * Matching resources move from included into the request, and unreferenced ones stay queued
     * for later pages. A referenced id with no queued resource is ignored.
     */
    private void collectRelatedIncluded(List<Resource<SampleAttributes>> structureData, List<Resource<Attributes>> structureIncluded) {
        List<String> relatedIncludedIds = new ArrayList<>(structureData.size());
        for (Resource<SampleAttributes> resource : structureData) {
            Relationships relationships = resource.getRelationships();
            if ((relationships != null) && (relationships.getRelationship() != null) && (!relationships.getRelationship().isEmpty())) {
                for (Map.Entry<String, Relationship> relationshipEntry : relationships.getRelationship().entrySet()) {
                    RelationshipType relationshipType = RelationshipType.parse(relationshipEntry.getKey());
                    if (relationshipType != RelationshipType.SAMPLES) {
                        Relationship relationship = relationshipEntry.getValue();
                        if (relationship == null) {
                            continue;
                        }
                        List<Data> relationshipDataList = relationship.getData();
                        if ((relationshipDataList != null) && (!relationshipDataList.isEmpty())) {
                            for (Data relationshipData : relationshipDataList) {
                                relatedIncludedIds.add(relationshipData.getId());
                            }
                        }
                    }
                }
            }
        }
        for (Resource<Attributes> includedResource : this.included) {
            if (relatedIncludedIds.contains(includedResource.getId())) {
                structureIncluded.add(includedResource);
            }
        }
        // Removing the sent resources here keeps them from going out again with a later page.
        this.included.removeAll(structureIncluded);
    }

    /**
     * Appends queued samples of the given type, or of any type when it is null, in queue order
     * until the request holds remaining samples. It then removes everything now in the request
     * from data. It returns at once if the request is already full.
     */
    private void addSamplesOfType(List<Resource<SampleAttributes>> structureData, SampleType sampleType, int remaining) {
        if (structureData.size() >= remaining) {
            return;
        }
        for (Resource<SampleAttributes> sample : this.data) {
            if ((sampleType != null) && (SampleType.parse(sample) != sampleType)) {
                continue;
            }
            structureData.add(sample);
            if (structureData.size() >= remaining) {
                break;
            }
        }
        this.data.removeAll(structureData);
    }

    private boolean isDataEmpty() {
        return this.data.isEmpty();
    }
}
