/*
 * A screen step that starts a fixed activity class from whatever Activity it is executed on. The
 * intent carries the deep-link open type's name, plus any extras bundle copied in. getTarget
 * reports Activity as the receiver type, and execute casts its argument to Activity before
 * launching.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dradatro.android.deeplinking.engine.data.DeepLinkOpenType;
import kotlin.jvm.internal.Intrinsics;

public class LaunchActivityStep<T extends Activity> implements ScreenStep {
    private final Class<T> activityClass;
    private final Bundle extras;
    private final DeepLinkOpenType openType;

    public LaunchActivityStep(Class<T> activityToLaunch, Bundle bundle, DeepLinkOpenType openType) {
        Intrinsics.checkNotNullParameter(activityToLaunch, "activityToLaunch");
        Intrinsics.checkNotNullParameter(openType, "openType");
        this.activityClass = activityToLaunch;
        this.extras = bundle;
        this.openType = openType;
    }

    @Override
    public boolean execute(Object obj) {
        // A non-Activity argument fails here with ClassCastException, and a null one fails the
        // null check in launch.
        return launch((Activity) obj);
    }

    @Override
    public Class<Activity> getTarget() {
        return Activity.class;
    }

    public boolean launch(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The open type is stored as its enum name, which Enum.valueOf can turn back into the
        // constant.
        Intent putExtra = new Intent((Context) activity, this.activityClass).putExtra("EXTRA_DEEP_LINK_OPEN_TYPE", this.openType.name());
        Bundle bundle = this.extras;
        // The bundle is copied after the open type, so a bundle holding the same key replaces it.
        // A null bundle adds nothing.
        if (bundle != null) {
            putExtra.putExtras(bundle);
        }
        activity.startActivity(putExtra);
        // Returns true whenever startActivity returns without throwing.
        return true;
    }
}
