package com.dradatro.android.appstart;

import android.app.Activity;

import app.ui.SsoCheckResult;
import app.ui.SsoLoginCodeMapping;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Decides the start once per presenter: logged in, the next screens; after a logout, the login
 * screen alone (its result decides); otherwise an SSO attempt when enabled, else login on top of
 * the main screen.
 */
public final class StartPresenter extends StartContract.Presenter {

    private final StartContract.Interactor interactor;
    private final StartNavigator navigator;
    private final boolean hasSavedState;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private boolean started;

    public StartPresenter(StartContract.Interactor interactor, StartNavigator navigator, boolean hasSavedState) {
        this.interactor = interactor;
        this.navigator = navigator;
        this.hasSavedState = hasSavedState;
    }

    @Override
    public void onViewAttached(StartContract.View view) {
        super.onViewAttached(view);
        // A recreated start waits for the result of the screen it opened.
        if (started || hasSavedState) {
            return;
        }
        started = true;
        if (!interactor.isLoginNecessary()) {
            navigator.openNextScreens(view(), interactor, false);
        } else if (interactor.wasLogout()) {
            view().openLoginScreen();
        } else if (interactor.isSsoEnabled()) {
            disposables.add(interactor.trySsoLogin()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<SsoCheckResult>() {
                        @Override
                        public void accept(SsoCheckResult code) {
                            onSsoResult(code);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable error) {
                            navigator.openNextScreens(view(), interactor, true);
                        }
                    }));
        } else {
            navigator.openNextScreens(view(), interactor, true);
        }
    }

    private void onSsoResult(SsoCheckResult code) {
        if (SsoLoginCodeMapping.$EnumSwitchMapping$0[code.ordinal()] == 1) {
            interactor.trackSsoLogin();
            navigator.openNextScreens(view(), interactor, false);
        } else {
            navigator.openNextScreens(view(), interactor, true);
        }
    }

    /**
     * The login opened after a logout: logged in, the start goes on as a logged-in start;
     * otherwise it closes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode) {
        if (requestCode == StartActivity.getRequestCodeInfo() && resultCode == Activity.RESULT_OK) {
            navigator.openNextScreens(view(), interactor, false);
        } else {
            view().exit();
        }
    }

    @Override
    public void destroy() {
        disposables.clear();
    }
}
