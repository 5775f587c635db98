/*
 * Implements SampleRepository by forwarding each call to the RelationshipProvider instance
 * obtained for the application context. Lookups merge the store's per-type results into new
 * HashMaps. Writes go to the store's sync and flag-setting calls, and storeSamples turns any
 * exception into a logged false result. Apart from the context and store set in the constructor,
 * no state is kept between calls.
 */
package app.ui;

import android.content.Context;

import com.dradatro.android.network.base.data.Resource;
import com.dradatro.android.network.sample.data.base.SampleAttributes;
import com.dradatro.android.network.sample.data.base.SampleType;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Sync repository backed by RelationshipProvider, holding only the application context.
 */
public class SampleSyncAdapter implements SampleRepository {

    private final Context context;
    private final RelationshipProvider store;

    public SampleSyncAdapter(Context context) {
        super();
        this.context = context.getApplicationContext();
        store = RelationshipProvider.getInstance(this.context);
    }

    /**
     * Queries the store once for each of eight sample types and merges the results. Because putAll
     * overwrites, an id returned under two types keeps the entry from the later query; for
     * example, CONSUMPTION_SAMPLE wins over DAILY_SESSION.
     */
    @Override
    public Map<String, SampleInfo> getSamplesByIds(List<String> sampleIds) {
        Map<String, SampleInfo> map = new HashMap<>();
        map.putAll(store.getSampleInfos(SampleType.DAILY_SESSION, sampleIds));
        map.putAll(store.getSampleInfos(SampleType.DAILY_STEP_SESSION, sampleIds));
        map.putAll(store.getSampleInfos(SampleType.SLEEP_SESSION, sampleIds));
        map.putAll(store.getSampleInfos(SampleType.MOOD_SAMPLE, sampleIds));
        map.putAll(store.getSampleInfos(SampleType.TIMEZONE_SAMPLE, sampleIds));
        map.putAll(store.getSampleInfos(SampleType.APPLICATION, sampleIds));
        map.putAll(store.getSampleInfos(SampleType.RUN_SESSION, sampleIds));
        map.putAll(store.getSampleInfos(SampleType.CONSUMPTION_SAMPLE, sampleIds));
        return map;
    }

    @Override
    public Map<String, Map<SampleType, SampleInfo>> getSamplesByTypeForIds(List<String> sampleIds) {
        Map<String, Map<SampleType, SampleInfo>> map = new HashMap<>();
        // The outer map is new, but the inner per-type maps are the ones the store returned.
        map.putAll(store.getTraceInfos(sampleIds));
        return map;
    }

    @Override
    public boolean storeSamples(long userId,
                                List<Resource<?>> dataToCreate,
                                List<Resource<?>> dataToUpdate,
                                List<Resource<?>> dataToDelete,
                                boolean isDownload) {
        // Any exception from the sync, including a runtime one, is logged under the tag
        // SyncDbInterface and reported as false rather than rethrown.
        boolean success = true;
        try {
            store.syncResources(userId, dataToCreate, dataToUpdate, dataToDelete, isDownload);
        } catch (Exception e) {
            LogFacade.error("SyncDbInterface", "store", e);
            success = false;
        }
        return success;
    }

    @Override
    public void saveSample2(SampleInfo info) {
        store.updateSampleId(info);
    }

    @Override
    public List<Resource<SampleAttributes>> getSamples(long userId, int year, int month, int day) {
        // Only daily sessions the store reports as conflicting for that user and calendar day are
        // converted, in the order the store returns them.
        List<DailySessions.DailySession> sessions = store.getConflictingDailySessions(userId, year, month, day);
        List<Resource<SampleAttributes>> resources = new LinkedList<>();
        // add daily sessions
        for (DailySessions.DailySession d : sessions) {
            resources.add(d.toResource(context));
        }
        return resources;
    }

    @Override
    public void saveSample(SampleInfo info) {
        if (info == null) {
            return;
        }
        // A daily session is flagged dirty by its id alone; every other type passes the whole
        // SampleInfo to setCorrupt.
        if (info.getSampleType() == SampleType.DAILY_SESSION) {
            store.setDailySessionDirty(info.getSampleId());
        } else {
            store.setCorrupt(info);
        }
    }

    @Override
    public void deleteSample(SampleInfo info) {
        store.setUploadRestricted(info);
    }

    @Override
    public void purgeSamples(List<SampleInfo> markAsUploaded, List<SampleInfo> markForUpload) {
        store.setUploaded(markAsUploaded);
    }
}
