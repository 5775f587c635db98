/*
 * Storage contract for samples: lookup of samples for a list of ids grouped by sample type, saving
 * and deleting single samples, and paged reads of a user's samples. It extends
 * BaseSampleRepository, which supplies the purgeSamples call that SampleSync uses.
 */
package app.ui;

import com.dradatro.android.network.base.data.Resource;
import com.dradatro.android.network.sample.data.base.SampleAttributes;
import com.dradatro.android.network.sample.data.base.SampleType;

import java.util.List;
import java.util.Map;

public interface SampleRepository extends BaseSampleRepository {

    Map<String, Map<SampleType, SampleInfo>> getSamplesByTypeForIds(List<String> approvedSampleIds);

    void saveSample(SampleInfo sample);

    List<Resource<SampleAttributes>> getSamples(long userId, int offset, int maxPageSize, int pageSizeConfig);

    void deleteSample(SampleInfo sample);
}
