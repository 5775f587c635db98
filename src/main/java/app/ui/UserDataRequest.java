/*
 * Adapts an RxJava Observable source: each subscription hands the stored UserData and that
 * subscriber's emitter to UserHelper.uploadAndPersistUserDataUnchecked, which then drives the
 * emitter.
 */
package app.ui;

import at.dradatro.server.comm.resources.data.user.UserData;

import com.dradatro.android.user.UserHelper;

public class UserDataRequest implements io.reactivex.ObservableOnSubscribe<Integer> {
    private final UserData userData;

    public UserDataRequest(UserData userData) {
        this.userData = userData;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<Integer> emitter) {
        UserHelper.uploadAndPersistUserDataUnchecked(this.userData, emitter);
    }
}
