package app.ui;

import com.dradatro.android.common.util.preference.Preference;

/**
 * The app-level name of a stored preference (see Preference): one value under its key in the
 * default shared preferences, with a default.
 */
public class Preference2<T> extends Preference<T> {
    public Preference2(Class<T> type, String key, T defaultValue) {
        super(type, key, defaultValue);
    }
}
