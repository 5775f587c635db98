/*
 * Keeps a single meId string in the private "ems_me_sdk" shared-preferences file; get returns null
 * before any set and after remove.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

public class MeIdStorage {
    private SharedPreferences sharedPreferences;

    public MeIdStorage(Context context) {
        this.sharedPreferences = context.getSharedPreferences("ems_me_sdk", Context.MODE_PRIVATE);
    }

    public String get() {
        return sharedPreferences.getString("meId", null);
    }

    public void set(String meId) {
        // commit writes synchronously, so the value is stored before set returns.
        sharedPreferences.edit().putString("meId", meId).commit();
    }

    public void remove() {
        sharedPreferences.edit().remove("meId").commit();
    }
}
