package app.ui;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import app.ui.u15ad;

/**
 * Fetches data for a fetch state and reports the result to a {@link FetchCallback}.
 */
public interface Fetcher<FETCH_STATE extends ListItemModel> {

    /**
     * Receives the results of a fetch.
     */
    interface FetchCallback {
        /**
         * Called when the fetch fails.
         *
         * @param throwable the cause of the error.
         */
        void onFailure(Throwable throwable);

        void onComplete();

        /**
         * Called with fetched data.
         *
         * @param is             an input stream with fetched data.
         * @param bytesRead      the amount of bytes read in
         * @throws IOException if reading the data fails.
         */
        void onStream(InputStream is, int bytesRead) throws IOException;
    }

    /**
     * Creates the per-request state that is later passed to the other methods.
     */
    FETCH_STATE createFetchState(ProgressCallback<u15ad> encodedImageConsumer,
                                                   RequestInfo requestInfo);

    /**
     * Starts fetching for the given fetch state and reports to the callback.
     *
     * @param fetchState the state of this fetch
     * @param callback   where results and failures get placed
     */
    void fetch(FETCH_STATE fetchState, FetchCallback callback);

    /**
     * Asked per fetch state; the caller decides what a true result leads to.
     */
    boolean shouldPropagate(FETCH_STATE fetchState);

    /**
     * Called once a fetch completes.
     */
    void onFetchCompletion(FETCH_STATE fetchState, int success);

    /**
     * Supplies extra string pairs for the given fetch state and result code.
     */
    Map<String, String> getExtraMap(FETCH_STATE fetchState, int successCode);
}
