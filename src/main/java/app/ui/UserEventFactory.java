/*
 * Ad manager whose loader is built from the name list given at construction, together with the
 * user's birth time, age, gender label and app version; the listener passed in is registered at
 * once.
 */
package app.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class UserEventFactory extends AdManager {

    public static class NameList {
        final String[] names;

        public NameList(String... strArr) {
            this.names = strArr;
        }
    }

    @Override
    @Nullable
    protected BaseAdLoader createLoader() {
        // With no name list there is nothing to build a loader from, and null is returned.
        if (this.config == null) {
            return null;
        }
        UserPreferences instance = UserPreferences.getInstance();
        return new NativeAppInstallContentAdProvider(this.config.names, instance.birthdate.get().getTime(), instance.getAgeInYears(), instance.isMale() ? "male" : "female", null, getAppVersion());
    }

    // Version name without anything from the first '@' on.
    @NonNull
    private String getAppVersion() {
        String name = AppVersionProvider.getInstance(this.context).name;
        // For example "2.1@x" becomes "2.1", and a name with no '@' is kept whole.
        return name.substring(0, name.indexOf(64) == -1 ? name.length() : name.indexOf(64));
    }

    private final NameList config;

    public UserEventFactory(Context context, NameList nameList, AdManager.AdLoadListener adLoadListener) {
        super(context);
        this.config = nameList;
        setListener(adLoadListener);
    }
}
