/*
 * Backs the developer settings presenter with reads and writes of the DevSettings flags, the
 * user's name and premium flag from UserPreferences, the RemoteStore's region and language lists,
 * the cache directory and a forced BalanceSync run. Most calls are synchronous; only the dummy API
 * flag and the React Native version come as Rx sources.
 */
package com.dradatro.android.balance.features.settings.developer;

import android.content.Context;

import java.io.File;
import java.util.Arrays;

import app.ui.BalanceSync;
import app.ui.CommaSeparatedAttributes;
import app.ui.RemoteStore;
import app.ui.UserPreferences;
import io.reactivex.Maybe;
import io.reactivex.Single;

/**
 * Reads and writes the developer switches (DevSettings) and the user values the screen shows.
 */
public class DevSettingsInteractor implements DevSettingsContract.Interactor {

    private final Context context;
    private final DevSettings devSettings;
    private final String environment;
    private final RemoteStore remoteStore;
    private final BalanceSync balanceSync;

    public DevSettingsInteractor(Context context, DevSettings devSettings, String environment, RemoteStore remoteStore, BalanceSync balanceSync) {
        // Only the application context is kept, so this object holds no reference to the activity
        // that created it.
        this.context = context.getApplicationContext();
        this.devSettings = devSettings;
        this.environment = environment;
        this.remoteStore = remoteStore;
        this.balanceSync = balanceSync;
    }

    @Override
    public String getUserName() {
        UserPreferences user = UserPreferences.getInstance();
        // Joins first and last name with one space; a null part appears as the text null.
        return user.firstName.get() + " " + user.lastName.get();
    }

    @Override
    public Maybe<String> getRnaVersion() {
        // no React Native bundle runs on this host, so there is no version to show
        return Maybe.empty();
    }

    @Override
    public Single<Boolean> isDummyFatSecretApiEnabled() {
        // fromCallable reads the flag when the Single is subscribed, not when this method is
        // called.
        return Single.fromCallable(devSettings.useDummyApi::get);
    }

    @Override
    public void setDummyFatSecretApiEnabled(boolean isEnabled) {
        devSettings.useDummyApi.set(isEnabled);
    }

    @Override
    public boolean isDummySportActivitiesEnabled() {
        return devSettings.useDummySportActivities.get();
    }

    @Override
    public void setDummySportActivitiesEnabled(boolean isEnabled) {
        devSettings.useDummySportActivities.set(isEnabled);
    }

    @Override
    public boolean isPremiumUser() {
        return UserPreferences.getInstance().isGoldUser.get();
    }

    /**
     * Premium comes only from a purchase: the switch can take it away for testing, never grant it.
     */
    @Override
    public void setUserPremium(boolean isPremiumUser) {
        if (!isPremiumUser) {
            UserPreferences.getInstance().isGoldUser.set(false, true);
        }
    }

    @Override
    public boolean isShowTrackingToastsEnabled() {
        return devSettings.showTrackingToasts.get();
    }

    @Override
    public void setShowTrackingToastsEnabled(boolean isEnabled) {
        devSettings.showTrackingToasts.set(isEnabled);
    }

    @Override
    public void setShowSyncToastsEnabled(boolean isEnabled) {
        devSettings.showSyncToasts.set(isEnabled);
    }

    @Override
    public void setSyncEnabled(boolean isEnabled) {
        devSettings.isSyncEnabled.set(isEnabled);
    }

    @Override
    public boolean isShowSyncToastsEnabled() {
        return devSettings.showSyncToasts.get();
    }

    @Override
    public boolean isSyncEnabled() {
        return devSettings.isSyncEnabled.get();
    }

    @Override
    public void clearCache() {
        delete(context.getCacheDir());
    }

    /**
     * Deletes depth first: a directory's contents go before the directory, since File.delete
     * removes only empty directories; the top directory itself is kept.
     */
    private static void delete(File dir) {
        File[] files = dir.listFiles();
        // listFiles gives null when dir is not a readable directory, which also ends the
        // recursion.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                delete(file);
            }
            // The result of delete is not checked, so a file that cannot be removed stays and the
            // loop goes on.
            file.delete();
        }
    }

    @Override
    public String getEnvironment() {
        return environment;
    }

    @Override
    public String getRegions() {
        // This comma string is what the region field shows, and commaSeparated parses it back on
        // save.
        return remoteStore.getRegions().toFilteredCommaString();
    }

    @Override
    public String getLanguages() {
        return remoteStore.getLanguages().toFilteredCommaString();
    }

    @Override
    public void setRegionsAndLanguages(String regions, String languages) {
        // Regions are written before languages; both go through the same comma split.
        remoteStore.setRegions(commaSeparated(regions));
        remoteStore.setLanguages(commaSeparated(languages));
    }

    private static CommaSeparatedAttributes commaSeparated(String values) {
        // Trims, then splits on commas with any whitespace around them: " de , at,ch " gives de,
        // at and ch, while an empty string gives one empty entry.
        return new CommaSeparatedAttributes(Arrays.asList(values.trim().split("\\s*,\\s*")));
    }

    @Override
    public void syncNow() {
        balanceSync.sync(true);
    }
}
