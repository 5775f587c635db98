/*
 * Lets through only completed sync states whose response data exists and reports the API as
 * deprecated; this starts the presenter's update dialog chain.
 */
package app.ui;

import io.reactivex.functions.Predicate;

final class SyncCompletedFilter<T> implements Predicate<BalanceSync.SyncState> {
    public static final SyncCompletedFilter INSTANCE = new SyncCompletedFilter();

    SyncCompletedFilter() {
    }

    @Override
    public final boolean test(BalanceSync.SyncState it) {
        if (it instanceof BalanceSync.SyncState.Completed) {
            SyncResponseData responseData = ((BalanceSync.SyncState.Completed) it).getResponseData();
            // A completed sync without response data is dropped.
            if (!(responseData == null || !responseData.isApiDeprecated())) {
                return true;
            }
        }
        return false;
    }
}
