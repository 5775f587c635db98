package app.ui;

import com.dradatro.android.common.util.preference.Preference;

/**
 * One stored value of the premium screens' state, under its key in the default shared preferences;
 * reset removes it so the default shows again.
 */
public class TypedPreference<T> extends Preference<T> {

    public TypedPreference(Class<T> type, String key, T defaultValue) {
        super(type, key, defaultValue);
    }

    public void reset() {
        set(null);
    }
}
