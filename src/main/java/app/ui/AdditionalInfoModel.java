/*
 * Reacts to the additional-info screen's lifecycle: onAttach starts a background resync of locally
 * changed user data, and onDetach posts a LoginEvent on the default EventBus and records a screen
 * view. AdditionalInfoPresenter calls onDetach from its constructor and calls onAttach once
 * leaving the screen is allowed.
 */
package app.ui;

import android.content.Context;

import com.dradatro.android.login.additionalinfo.UserAdditionalInfoContract;
import com.dradatro.android.user.UserHelper;


import org.greenrobot.eventbus.EventBus;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class AdditionalInfoModel implements UserAdditionalInfoContract.LifecycleCallbacks {
    private Context context;

    public AdditionalInfoModel(Context context) {
        this.context = context;
    }

    @Override
    public void onAttach() {
        // This sync is not awaited. Failures switch to Observable.empty() instead of reaching subscribe(),
        // which has no error callback.
        UserHelper
                .syncDirtyUserData()
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(Observable.empty()).subscribe();
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().post(new LoginEvent("register_additional_data"));
        LoginAnalytics.INSTANCE.trackScreen("additional_info");
    }
}
