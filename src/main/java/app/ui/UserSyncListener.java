/*
 * Wraps a user-data upload as an RxJava source: each subscription hands the stored UserPreferences
 * and that subscriber's emitter to UserHelper.uploadUserDataUnchecked.
 */
package app.ui;

import com.dradatro.android.user.UserHelper;

public class UserSyncListener implements io.reactivex.ObservableOnSubscribe<Integer> {

    private final UserPreferences userModel;

    public UserSyncListener(UserPreferences userModel) {
        this.userModel = userModel;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<Integer> emitter) {
        UserHelper.uploadUserDataUnchecked(userModel, emitter);
    }

}
