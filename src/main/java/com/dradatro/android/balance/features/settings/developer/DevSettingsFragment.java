/*
 * Builds its presenter and interactor when the view is created, attaches itself, then wires each
 * switch and button to a presenter callback. The presenter pushes stored values back through the
 * View setters below, each of which writes to the data binding. When the view is destroyed the
 * presenter is detached and destroyed before the fragment's own teardown.
 */
package com.dradatro.android.balance.features.settings.developer;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.Toast;

import com.dradatro.android.balance.BalanceApplication;
import com.dradatro.android.balance.lite.R;

import app.ui.BalanceSync;
import app.ui.DebugSettingsBaseBinding;
import app.ui.EndpointUrls;
import app.ui.RemoteStore;

/**
 * The developer settings screen: the dummy API and sport activity switches, the food search's
 * regions and languages, toasts, sync and the user's premium state, driven by DevSettingsPresenter.
 */
public class DevSettingsFragment extends Fragment implements DevSettingsContract.View {

    /**
     * Valid from onCreateView until the view is destroyed; every setter below writes through it.
     */
    private DebugSettingsBaseBinding binding;
    /**
     * Created anew in each onViewCreated, so a recreated view gets a fresh presenter that reads
     * the current stored values.
     */
    private DevSettingsPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dev_settings, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The web services URL is what the screen shows as the environment; RemoteStore and
        // BalanceSync come from the application.
        presenter = new DevSettingsPresenter(new DevSettingsInteractor(getContext(), new DevSettings(), EndpointUrls.getWebServicesUrl(),
                BalanceApplication.get(RemoteStore.class), BalanceApplication.get(BalanceSync.class)));
        // Attaching before the listeners are set means the values pushed during attach check the
        // switches without calling back into the presenter.
        presenter.onViewAttached(this);
        binding.switchUseMockedFatSecretApi.setOnCheckedChangeListener((b, checked) -> presenter.onUseDummyFatSecretApiSwitchStateChanged(checked));
        binding.switchUseMockedSportActivities.setOnCheckedChangeListener((b, checked) -> presenter.onUseDummySportActivitiesSwitchStateChanged(checked));
        binding.switchUserPremium.setOnCheckedChangeListener((b, checked) -> presenter.onIsUserPremiumChanged(checked));
        binding.switchEnableSync.setOnCheckedChangeListener((b, checked) -> presenter.onEnableSyncSwitchStateChanged(checked));
        binding.switchShowSyncToasts.setOnCheckedChangeListener((b, checked) -> presenter.onShowSyncToastsSwitchStateChanged(checked));
        binding.buttonConfigureMockedFatSecretApi.setOnClickListener(v -> presenter.onConfigureDummyFatSecretApiRequested());
        binding.buttonClearCache.setOnClickListener(v -> presenter.onClearCacheClicked());
        trackingToastsSwitch().setOnCheckedChangeListener((b, checked) -> presenter.onShowTrackingToastsSwitchStateChanged(checked));
        // Both text fields are read at click time; language goes first and region second, the
        // order onSaveClicked takes them in.
        binding.buttonSave.setOnClickListener(v -> presenter.onSaveClicked(binding.editTextLanguage.getText().toString(),
                binding.editTextRegion.getText().toString()));
        binding.buttonSyncNow.setOnClickListener(v -> presenter.onSyncNowClicked());
    }

    @Override
    public void onDestroyView() {
        // Detach and destroy run before super, while the binding and the view still exist.
        presenter.onViewDetached();
        presenter.destroy();
        super.onDestroyView();
    }

    @Override
    public void changeFatSecretApiMockStatus(boolean isEnabled) {
        // CompoundButton calls the listener set above only when the checked state actually
        // changes, so pushing an unchanged value does not call back.
        binding.switchUseMockedFatSecretApi.setChecked(isEnabled);
    }

    @Override
    public void changeSportActivitiesMockStatus(boolean isEnabled) {
        binding.switchUseMockedSportActivities.setChecked(isEnabled);
    }

    @Override
    public void changeShowTrackingToastsSwitchState(boolean isEnabled) {
        trackingToastsSwitch().setChecked(isEnabled);
    }

    /** The layout's tracking toasts switch, which the generated binding does not hold. */
    private Switch trackingToastsSwitch() {
        // Searched in the inflated root on each call, both when the listener is wired and when the
        // presenter sets the state.
        return binding.getRoot().findViewById(R.id.switch_show_tracking_toasts);
    }

    @Override
    public void changeShowSyncToastsSwitchState(boolean isEnabled) {
        binding.switchShowSyncToasts.setChecked(isEnabled);
    }

    @Override
    public void changeEnableSyncSwitchState(boolean isEnabled) {
        binding.switchEnableSync.setChecked(isEnabled);
    }

    @Override
    public void openFatSecretApiMockConfigurationScreen() {
        // Shows the stored dummy configuration as a long toast instead of opening a screen, read
        // through a new DevSettings.
        Toast.makeText(getContext(), new DevSettings().dummyConfig.get().toString(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void setLanguage(String language) {
        binding.editTextLanguage.setText(language);
    }

    @Override
    public void setRegion(String region) {
        binding.editTextRegion.setText(region);
    }

    @Override
    public void setSyncState(SyncSettings.State syncState) {
        // Shows the constant's name, ENABLED or DISABLED.
        binding.textSyncState.setText(syncState.name());
    }

    @Override
    public void setIsUserPremium(boolean isUserPremium) {
        // After premium is switched on without a purchase, the presenter pushes false; setChecked
        // then calls the listener once more with false, which the interactor stores, and the
        // following setChecked(false) changes nothing, ending the chain.
        binding.switchUserPremium.setChecked(isUserPremium);
    }

    @Override
    public void setUserName(String userName) {
        binding.textUserName.setText(userName);
    }

    @Override
    public void setRnaVersion(String rnaVersion) {
        binding.rnaVersion.setText(rnaVersion);
    }

    @Override
    public void setNoRnaAvailable() {
        // A dash is shown when the presenter reports that no version is available.
        binding.rnaVersion.setText("-");
    }

    @Override
    public void setEnvironment(String environment) {
        binding.textEnvironment.setText(environment);
    }
}
