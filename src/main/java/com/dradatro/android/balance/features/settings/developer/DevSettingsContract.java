/*
 * Declares three roles for the developer settings screen. A Presenter receives switch, click and
 * save events. A View shows values and opens screens. An Interactor reads and writes the
 * underlying settings. DevSettingsContract$ViewViewProxy implements the View, and the Presenter
 * base class receives the View type at construction.
 */
package com.dradatro.android.balance.features.settings.developer;

import com.dradatro.android.balance.features.settings.developer.SyncSettings;
import app.ui.Presenter;
import app.ui.BaseView;
import io.reactivex.Single;
import io.reactivex.Maybe;

public interface DevSettingsContract {

    abstract class Presenter extends app.ui.Presenter<View> {
        public Presenter() {
            // Hands the View interface's Class object to the base app.ui.Presenter.
            super(View.class);
        }

        public abstract void onUseDummyFatSecretApiSwitchStateChanged(boolean isChecked);

        public abstract void onUseDummySportActivitiesSwitchStateChanged(boolean isChecked);

        public abstract void onConfigureDummyFatSecretApiRequested();

        /**
         * The only event that carries values other than a switch state: two strings, gender and
         * country id.
         */
        public abstract void onSaveClicked(String gender, String countryId);

        public abstract void onClearCacheClicked();

        public abstract void onIsUserPremiumChanged(boolean isChecked);

        public abstract void onShowTrackingToastsSwitchStateChanged(boolean isChecked);

        public abstract void onEnableSyncSwitchStateChanged(boolean isChecked);

        public abstract void onShowSyncToastsSwitchStateChanged(boolean isChecked);

        public abstract void onSyncNowClicked();
    }

    interface View extends BaseView {

        void changeFatSecretApiMockStatus(boolean isEnabled);

        void changeSportActivitiesMockStatus(boolean isEnabled);

        void changeShowTrackingToastsSwitchState(boolean isEnabled);

        void changeShowSyncToastsSwitchState(boolean isEnabled);

        void changeEnableSyncSwitchState(boolean isEnabled);

        void openFatSecretApiMockConfigurationScreen();

        void setLanguage(String language);

        void setRegion(String region);

        void setSyncState(SyncSettings.State syncState);

        void setIsUserPremium(boolean isUserPremium);

        void setUserName(String userName);

        void setRnaVersion(String rnaVersion);

        void setNoRnaAvailable();

        void setEnvironment(String environment);
    }

    interface Interactor {

        String getUserName();

        /**
         * A Maybe, so it can complete with no version, unlike getUserName and getEnvironment,
         * which return plain strings.
         */
        Maybe<String> getRnaVersion();

        /**
         * Returned as a Single, while every other flag getter returns a plain boolean.
         */
        Single<Boolean> isDummyFatSecretApiEnabled();

        void setDummyFatSecretApiEnabled(boolean isEnabled);

        boolean isDummySportActivitiesEnabled();

        void setDummySportActivitiesEnabled(boolean isEnabled);

        boolean isPremiumUser();

        void setUserPremium(boolean isPremiumUser);

        boolean isShowTrackingToastsEnabled();

        void setShowTrackingToastsEnabled(boolean isEnabled);

        void setShowSyncToastsEnabled(boolean isEnabled);

        void setSyncEnabled(boolean isEnabled);

        boolean isShowSyncToastsEnabled();

        boolean isSyncEnabled();

        void clearCache();

        String getEnvironment();

        /** The food search's regions and languages, comma separated. */
        String getRegions();

        String getLanguages();

        /**
         * Sets both values in one call, while getRegions and getLanguages read them separately.
         */
        void setRegionsAndLanguages(String regions, String languages);

        void syncNow();
    }

}
