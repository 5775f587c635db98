package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dradatro.android.deeplinking.engine.data.DeepLinkOpenType;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 11}, d1 = {"\0,\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0003\b\u0016\u0018\0*\b\b\0\u0010\u0001*\u00020\u00022\b\u0012\u0004\u0012\u00020\u00020\u0003B'\u0012\f\u0010\u0004\u001a\b\u0012\u0004\u0012\u00028\u00000\u0005\u0012\b\u0010\u0006\u001a\u0004\u0018\u00010\u0007\u0012\b\b\u0002\u0010\b\u001a\u00020\t\u00a2\u0006\u0002\u0010\nJ\u0010\u0010\u000b\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\u0002H\u0016J\u000e\u0010\u000e\u001a\b\u0012\u0004\u0012\u00020\u00020\u0005H\u0016R\u0014\u0010\u0004\u001a\b\u0012\u0004\u0012\u00028\u00000\u0005X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\u0006\u001a\u0004\u0018\u00010\u0007X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\tX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u000f"}, d2 = {"Lcom/dradatro/android/deeplinking/navigationsteps/LaunchActivityStep;", "T", "Landroid/app/Activity;", "Lcom/dradatro/android/deeplinking/engine/basesteps/ScreenNavigationStep;", "activityToLaunch", "Ljava/lang/Class;", "extras", "Landroid/os/Bundle;", "openType", "Lcom/dradatro/android/deeplinking/engine/data/DeepLinkOpenType;", "(Ljava/lang/Class;Landroid/os/Bundle;Lcom/dradatro/android/deeplinking/engine/data/DeepLinkOpenType;)V", "execute", "", "activity", "getTarget", "deep-linking_release"})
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
        return launch((Activity) obj);
    }

    @Override
    public Class<Activity> getTarget() {
        return Activity.class;
    }

    public boolean launch(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intent putExtra = new Intent((Context) activity, this.activityClass).putExtra("EXTRA_DEEP_LINK_OPEN_TYPE", this.openType.name());
        Bundle bundle = this.extras;
        if (bundle != null) {
            putExtra.putExtras(bundle);
        }
        activity.startActivity(putExtra);
        return true;
    }
}
