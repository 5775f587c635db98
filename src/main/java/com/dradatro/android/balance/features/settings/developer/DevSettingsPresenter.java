/*
 * Pushes every stored developer value to the view when it is attached and forwards each switch or
 * button to the interactor. Only the premium and sync switches update the view after a change.
 * Subscriptions made on attach are held in one CompositeDisposable that destroy clears.
 */
package com.dradatro.android.balance.features.settings.developer;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Shows the developer switches on attach and stores each change through the interactor.
 */
public class DevSettingsPresenter extends DevSettingsContract.Presenter {

    private final DevSettingsContract.Interactor interactor;
    /**
     * Holds the two subscriptions made on attach.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public DevSettingsPresenter(DevSettingsContract.Interactor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void onViewAttached(DevSettingsContract.View view) {
        super.onViewAttached(view);
        // Each value is pushed once on attach; later changes come from the view's callbacks.
        view().setEnvironment(interactor.getEnvironment());
        view().setUserName(interactor.getUserName());
        view().setIsUserPremium(interactor.isPremiumUser());
        view().changeSportActivitiesMockStatus(interactor.isDummySportActivitiesEnabled());
        view().changeShowTrackingToastsSwitchState(interactor.isShowTrackingToastsEnabled());
        view().changeShowSyncToastsSwitchState(interactor.isShowSyncToastsEnabled());
        view().changeEnableSyncSwitchState(interactor.isSyncEnabled());
        // The sync label is derived from the same stored flag as the sync switch.
        view().setSyncState(SyncSettings.State.of(interactor.isSyncEnabled()));
        view().setRegion(interactor.getRegions());
        view().setLanguage(interactor.getLanguages());
        disposables.add(interactor.isDummyFatSecretApiEnabled().subscribe(view()::changeFatSecretApiMockStatus));
        // A version is shown; an error or an empty Maybe, which DevSettingsInteractor always
        // returns, shows no version.
        disposables.add(interactor.getRnaVersion().subscribe(view()::setRnaVersion, e -> view().setNoRnaAvailable(), view()::setNoRnaAvailable));
    }

    @Override
    public void onUseDummyFatSecretApiSwitchStateChanged(boolean isChecked) {
        interactor.setDummyFatSecretApiEnabled(isChecked);
    }

    @Override
    public void onUseDummySportActivitiesSwitchStateChanged(boolean isChecked) {
        interactor.setDummySportActivitiesEnabled(isChecked);
    }

    @Override
    public void onConfigureDummyFatSecretApiRequested() {
        view().openFatSecretApiMockConfigurationScreen();
    }

    /**
     * The screen hands its language and region fields (the food search's languages and regions).
     */
    @Override
    public void onSaveClicked(String languages, String regions) {
        // The arguments are swapped into the interactor's order, regions first.
        interactor.setRegionsAndLanguages(regions, languages);
    }

    @Override
    public void onClearCacheClicked() {
        interactor.clearCache();
    }

    /**
     * The switch shows the stored state again afterwards, so switching premium on without a
     * purchase springs back.
     */
    @Override
    public void onIsUserPremiumChanged(boolean isChecked) {
        interactor.setUserPremium(isChecked);
        view().setIsUserPremium(interactor.isPremiumUser());
    }

    @Override
    public void onShowTrackingToastsSwitchStateChanged(boolean isChecked) {
        interactor.setShowTrackingToastsEnabled(isChecked);
    }

    @Override
    public void onEnableSyncSwitchStateChanged(boolean isChecked) {
        interactor.setSyncEnabled(isChecked);
        // The label takes the switch's new value directly, without reading the stored flag back.
        view().setSyncState(SyncSettings.State.of(isChecked));
    }

    @Override
    public void onShowSyncToastsSwitchStateChanged(boolean isChecked) {
        interactor.setShowSyncToastsEnabled(isChecked);
    }

    @Override
    public void onSyncNowClicked() {
        interactor.syncNow();
    }

    @Override
    public void destroy() {
        // clear rather than dispose, so the composite can still take subscriptions if a view is
        // attached again.
        disposables.clear();
    }
}
