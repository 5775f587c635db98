package app.ui;

import com.dradatro.android.user.UserHelper;

/**
 * Keeps the ResultData so the refresh outcome can be reported against it.
 */
class SyncManager$ToggleForwarder implements UserHelper.UserDataCallback {
    private final ResultData resultData;

    public SyncManager$ToggleForwarder(ResultData resultData) {
        this.resultData = resultData;
    }

    @Override
    public void onUserDataRefreshed(boolean refreshed) {
        UserProfileEditRepository.notifyUpdateResult(this.resultData, refreshed);
    }
}
