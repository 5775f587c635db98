package com.dradatro.android.balance.features.settings;

import android.content.Context;
import android.support.v7.preference.ListPreference;
import android.util.AttributeSet;

import app.ui.LogFacade;
import app.ui.PersistentSetting;
import app.ui.UserPreferences;
import com.dradatro.android.user.UserHelper;
import io.reactivex.schedulers.Schedulers;

/**
 * A list of units kept in the user's preferences (as the Integer setting named by the key), not
 * as a string of its own, so the profile and its upload see the choice.
 */
public class UnitPreference extends ListPreference {

    public UnitPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private PersistentSetting<Integer> setting() {
        UserPreferences preferences = UserPreferences.getInstance();
        return preferences.unitSystemWeight.getKey().equals(getKey())
                ? preferences.unitSystemWeight : preferences.unitSystem;
    }

    @Override
    protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        setValue(getPersistedString(null));
    }

    @Override
    protected String getPersistedString(String defaultReturnValue) {
        return String.valueOf(setting().get());
    }

    @Override
    protected boolean persistString(String value) {
        Integer unit = Integer.valueOf(value);
        if (!unit.equals(setting().get())) {
            // marked for syncing and uploaded, so the next start's users/me brings it back
            setting().set(unit);
            UserHelper.syncDirtyUserData()
                    .subscribeOn(Schedulers.io())
                    .subscribe(status -> { }, error -> LogFacade.e("UnitPreference", "uploading the units failed", error));
        }
        return true;
    }
}
