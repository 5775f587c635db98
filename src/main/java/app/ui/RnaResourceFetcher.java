/*
 * Synchronously fetches the newest content bundle description for the "android" platform from the
 * assets endpoint, and wraps the first usable archive it finds. On failure it returns null and
 * stores the failure state in errorMessage for the caller to read.
 */
package app.ui;

import com.dradatro.android.content.rna.updateService.RnaUpdateService;
import com.dradatro.android.network.assets.data.bundles.BundlesStructure;
import com.dradatro.android.network.assets.data.bundles.ReactNativeArchiveAttributes;
import com.dradatro.android.network.assets.data.bundles.ReactNativeArchiveFilter;
import com.dradatro.android.network.base.data.Resource;

import retrofit2.Response;

/**
 * Asks the assets endpoint for the latest content bundle of this platform (the archive comes among
 * the included resources).
 */
public final class RnaResourceFetcher {
    /**
     * Assigned only on the failure path; read it after getLatest returns null.
     */
    private RnaUpdateService.State errorMessage;

    public RnaUpdateService.State getErrorMessage() {
        return errorMessage;
    }

    /** Null, with errorMessage LatestRnaFetchFailed, when the request fails or holds no usable archive. */
    public RnaResourceWrapper getLatest() {
        ReactNativeArchiveFilter filter = new ReactNativeArchiveFilter();
        filter.setRnaPlatform(RnaPlatform.defaultPlatformName());
        try {
            // execute() blocks the calling thread until the response arrives, so call getLatest
            // off the main thread.
            Response<BundlesStructure> response = AssetsCommunication2.getInstance().getBundlesV4(filter.toMap()).execute();
            BundlesStructure body = response.body();
            // A non-successful status, a missing body or a missing included list falls through to
            // the failure result without an exception.
            if (response.isSuccessful() && body != null && body.getIncluded() != null) {
                for (Resource<ReactNativeArchiveAttributes> resource : body.getIncluded()) {
                    // Resources are tried in order. Those without attributes, or for which build
                    // returns null, are skipped, and the first built wrapper wins.
                    RnaResourceWrapper wrapper = resource.getAttributes() != null ? RnaResourceWrapper.Companion.build(resource.getAttributes()) : null;
                    if (wrapper != null) {
                        return wrapper;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, network or parsing, is logged and ends in the same failure result as
            // an answer with no usable archive.
            LogFacade.e("RnaResourceFetcher", "getLatest", e);
        }
        errorMessage = RnaUpdateService.State.LatestRnaFetchFailed;
        return null;
    }
}
