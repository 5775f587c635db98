/*
 * Adapts the UserHelper refresh callback to RxJava by passing the refreshed flag, together with
 * the emitter captured at construction, to UserProfileEditRepository.notifyUpdateResult.
 */
package app.ui;

import com.dradatro.android.user.UserHelper;

import io.reactivex.CompletableEmitter;

class ToggleForwarder implements UserHelper.UserDataCallback {
    private final CompletableEmitter resultData;

    public ToggleForwarder(CompletableEmitter resultData) {
        this.resultData = resultData;
    }

    @Override
    public void onUserDataRefreshed(boolean refreshed) {
        UserProfileEditRepository.notifyUpdateResult(this.resultData, refreshed);
    }
}
