package app.ui;

import com.dradatro.android.network.base.data.Resource;

import java.util.List;
import java.util.Map;

/**
 * What the sample sync reads from and writes to the local store: the stored infos of samples,
 * the changes a sync response brings, and the outcome of an upload.
 */
public interface BaseSampleRepository {

    /** @return the stored info of each given sample id that is stored, by id */
    Map<String, SampleInfo> getSamplesByIds(List<String> sampleIds);

    /** Writes the inserted, updated and deleted resources; false if they could not all be stored. */
    boolean storeSamples(long userId, List<Resource<?>> dataToCreate, List<Resource<?>> dataToUpdate,
                         List<Resource<?>> dataToDelete, boolean isDownload);

    /** Takes over the id the backend already holds for a sample that exists there. */
    void saveSample2(SampleInfo info);

    /** Marks the uploaded samples as synced; the failed ones stay marked for upload. */
    void purgeSamples(List<SampleInfo> markAsUploaded, List<SampleInfo> markForUpload);
}
