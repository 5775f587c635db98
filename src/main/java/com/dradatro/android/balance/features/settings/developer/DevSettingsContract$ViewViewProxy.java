/*
 * Stands in for a DevSettingsContract.View. Each View method wraps its arguments in a small Action
 * object and hands it to the inherited dispatch. The action's apply then replays the call on
 * whatever View it is given. getView returns the proxy itself, so callers that ask it for the view
 * still go through dispatch. Every Action class has a private constructor, so only code inside
 * this proxy creates them.
 */
package com.dradatro.android.balance.features.settings.developer;

import com.dradatro.android.mvp.view.proxy.ViewProxy;

import com.dradatro.android.balance.features.settings.developer.SyncSettings;

public class DevSettingsContract$ViewViewProxy extends ViewProxy<DevSettingsContract.View> implements DevSettingsContract.View {
    /**
     * Every action here has the same shape. Final fields snapshot the arguments at call time, and
     * apply forwards them to the one matching View method. getId returns 0 and isPersistent
     * returns false for every action, so these two values never distinguish one kind of call from
     * another.
     */
    static class ChangeEnableSyncSwitchState implements Action<DevSettingsContract.View> {
        /**
         * Captured at construction, so the action keeps the value given to the proxy even if later
         * calls pass other values.
         */
        private final boolean syncEnabled;

        private ChangeEnableSyncSwitchState(boolean syncEnabled) {
            this.syncEnabled = syncEnabled;
        }

        public void apply(DevSettingsContract.View view) {
            view.changeEnableSyncSwitchState(this.syncEnabled);
        }

        public int getId() {
            return 0;
        }

        public boolean isPersistent() {
            return false;
        }
    }

    /**
     * Carries the dummy API switch value to changeFatSecretApiMockStatus.
     */
    static class ChangeFatSecretApiMockStatus implements Action<DevSettingsContract.View> {
        private final boolean isEnabled;

        private ChangeFatSecretApiMockStatus(boolean isEnabled) {
            this.isEnabled = isEnabled;
        }

        public void apply(DevSettingsContract.View view) {
            view.changeFatSecretApiMockStatus(this.isEnabled);
        }

        public int getId() {
            return 0;
        }

        public boolean isPersistent() {
            return false;
        }
    }

    /**
     * Carries the dummy sport activities switch value.
     */
    static class ChangeSportActivitiesMockStatus implements Action<DevSettingsContract.View> {
        private final boolean isEnabled;

        private ChangeSportActivitiesMockStatus(boolean isEnabled) {
            this.isEnabled = isEnabled;
        }

        public void apply(DevSettingsContract.View view) {
            view.changeSportActivitiesMockStatus(this.isEnabled);
        }

        public int getId() {
            return 0;
        }

        public boolean isPersistent() {
            return false;
        }
    }

    static class ChangeShowSyncToastsSwitchState implements Action<DevSettingsContract.View> {
        private final boolean isEnabled;

        private ChangeShowSyncToastsSwitchState(boolean isEnabled) {
            this.isEnabled = isEnabled;
        }

        public void apply(DevSettingsContract.View view) {
            view.changeShowSyncToastsSwitchState(this.isEnabled);
        }

        public int getId() {
            return 0;
        }

        public boolean isPersistent() {
            return false;
        }
    }

    static class ChangeShowTrackingToastsSwitchState implements Action<DevSettingsContract.View> {
        private final boolean isEnabled;

        private ChangeShowTrackingToastsSwitchState(boolean isEnabled) {
            this.isEnabled = isEnabled;
        }

        public void apply(DevSettingsContract.View view) {
            view.changeShowTrackingToastsSwitchState(this.isEnabled);
        }

        public int getId() {
            return 0;
        }

        public boolean isPersistent() {
            return false;
        }
    }

    /**
     * Carries no arguments, so every instance does the same thing; a new instance is still made on
     * each call.
     */
    static class OpenFatSecretApiMockConfigurationScreen implements Action<DevSettingsContract.View> {
        private OpenFatSecretApiMockConfigurationScreen() {
        }

        public void apply(DevSettingsContract.View view) {
            view.openFatSecretApiMockConfigurationScreen();
        }

        public int getId() {
            return 0;
        }

        public boolean isPersistent() {
            return false;
        }
    }

    static class SetLanguage implements Action<DevSettingsContract.View> {
        /**
         * Stored as given, null included, and forwarded unchanged by apply; the other String
         * actions behave the same way.
         */
        private final String language;

        private SetLanguage(String language) {
            this.language = language;
        }

        public void apply(DevSettingsContract.View view) {
            view.setLanguage(this.language);
        }

        public int getId() {
            return 0;
        }

        public boolean isPersistent() {
            return false;
        }
    }

    static class SetRegion implements Action<DevSettingsContract.View> {
        private final String region;

        private SetRegion(String region) {
            this.region = region;
        }

        public void apply(DevSettingsContract.View view) {
            view.setRegion(this.region);
        }

        public int getId() {
            return 0;
        }

        public boolean isPersistent() {
            return false;
        }
    }

    static class SetSyncState implements Action<DevSettingsContract.View> {
        /**
         * Keeps the same SyncSettings.State reference the proxy was called with; assignment does
         * not copy it.
         */
        private final SyncSettings.State syncState;

        private SetSyncState(SyncSettings.State syncState) {
            this.syncState = syncState;
        }

        public void apply(DevSettingsContract.View view) {
            view.setSyncState(this.syncState);
        }

        public int getId() {
            return 0;
        }

        public boolean isPersistent() {
            return false;
        }
    }

    static class SetIsUserPremium implements Action<DevSettingsContract.View> {
        private final boolean isUserPremium;

        private SetIsUserPremium(boolean isUserPremium) {
            this.isUserPremium = isUserPremium;
        }

        public void apply(DevSettingsContract.View view) {
            view.setIsUserPremium(this.isUserPremium);
        }

        public int getId() {
            return 0;
        }

        public boolean isPersistent() {
            return false;
        }
    }

    static class SetUserName implements Action<DevSettingsContract.View> {
        private final String userName;

        private SetUserName(String userName) {
            this.userName = userName;
        }

        public void apply(DevSettingsContract.View view) {
            view.setUserName(this.userName);
        }

        public int getId() {
            return 0;
        }

        public boolean isPersistent() {
            return false;
        }
    }

    static class SetRnaVersion implements Action<DevSettingsContract.View> {
        private final String version;

        private SetRnaVersion(String version) {
            this.version = version;
        }

        public void apply(DevSettingsContract.View view) {
            view.setRnaVersion(this.version);
        }

        public int getId() {
            return 0;
        }

        public boolean isPersistent() {
            return false;
        }
    }

    /**
     * Like OpenFatSecretApiMockConfigurationScreen, this action carries no data.
     */
    static class SetNoRnaAvailable implements Action<DevSettingsContract.View> {
        private SetNoRnaAvailable() {
        }

        public void apply(DevSettingsContract.View view) {
            view.setNoRnaAvailable();
        }

        public int getId() {
            return 0;
        }

        public boolean isPersistent() {
            return false;
        }
    }

    static class SetEnvironment implements Action<DevSettingsContract.View> {
        private final String environment;

        private SetEnvironment(String environment) {
            this.environment = environment;
        }

        public void apply(DevSettingsContract.View view) {
            view.setEnvironment(this.environment);
        }

        public int getId() {
            return 0;
        }

        public boolean isPersistent() {
            return false;
        }
    }

    /**
     * Returns this proxy rather than a real view, so calls made on the result are wrapped and
     * dispatched like any other.
     */
    public DevSettingsContract.View getView() {
        return this;
    }

    public void changeFatSecretApiMockStatus(boolean isEnabled) {
        // A fresh action is built at call time, so later calls never change an action that has
        // already been dispatched.
        dispatch(new ChangeFatSecretApiMockStatus(isEnabled));
    }

    public void changeSportActivitiesMockStatus(boolean isEnabled) {
        dispatch(new ChangeSportActivitiesMockStatus(isEnabled));
    }

    public void changeShowTrackingToastsSwitchState(boolean isEnabled) {
        dispatch(new ChangeShowTrackingToastsSwitchState(isEnabled));
    }

    public void changeShowSyncToastsSwitchState(boolean isEnabled) {
        dispatch(new ChangeShowSyncToastsSwitchState(isEnabled));
    }

    public void openFatSecretApiMockConfigurationScreen() {
        dispatch(new OpenFatSecretApiMockConfigurationScreen());
    }

    public void setLanguage(String language) {
        dispatch(new SetLanguage(language));
    }

    public void setRegion(String region) {
        dispatch(new SetRegion(region));
    }

    public void setSyncState(SyncSettings.State syncState) {
        dispatch(new SetSyncState(syncState));
    }

    public void setIsUserPremium(boolean isUserPremium) {
        dispatch(new SetIsUserPremium(isUserPremium));
    }

    public void setUserName(String userName) {
        dispatch(new SetUserName(userName));
    }

    /**
     * The value reaches the View's setRnaVersion unchanged; only the parameter name differs.
     */
    public void setRnaVersion(String rnaVersion) {
        dispatch(new SetRnaVersion(rnaVersion));
    }

    public void setNoRnaAvailable() {
        dispatch(new SetNoRnaAvailable());
    }

    public void setEnvironment(String environment) {
        dispatch(new SetEnvironment(environment));
    }

    /**
     * Builds ChangeEnableSyncSwitchState, whose class comment describes the shape every action
     * shares.
     */
    public void changeEnableSyncSwitchState(boolean isEnabled) {
        dispatch(new ChangeEnableSyncSwitchState(isEnabled));
    }
}
