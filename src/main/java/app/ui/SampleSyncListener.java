package app.ui;

import com.dradatro.android.network.sample.data.base.SampleType;

/**
 * Interface to handle notifications about sync errors.
 */
public interface SampleSyncListener {

    /**
     * Reports a single sync error.
     * @param type the sample type
     * @param sampleId the ID of the sample that produced an error. This parameter might be null.
     * @param errorCode the error code returned from the backend.
     */
    void reportError(String sampleId, SampleType type, String errorCode);

}
