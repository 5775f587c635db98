package app.ui;

import java.util.Map;

/**
 * An abstract base implementation of {@link Fetcher} with default callbacks.
 */
public abstract class FetchCallbackAdapter<FETCH_STATE extends ListItemModel> implements Fetcher<FETCH_STATE> {
    
    @Override
    public boolean shouldPropagate(FETCH_STATE state) {
        // Every state propagates unless a subclass overrides this.
        return true;
    }
    
    @Override
    public void onFetchCompletion(FETCH_STATE state, int totalFetchedCount) {
        // Noop. Subclasses may override
    }
    
    @Override
    public Map<String, String> getExtraMap(FETCH_STATE state, int totalFetchedCount) {
        // Null means no extra entries, so callers must handle null, not an empty map.
        return null;
    }
}
