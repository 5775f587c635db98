package app.ui;

import android.app.Activity;
import android.content.Intent;

import com.dradatro.android.deeplinking.engine.data.DeepLinkOpenType;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata(mv = {1, 1, 11}, d1 = {"\0*\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\b\u0016\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\u0017\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\b\b\u0002\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\u0002\u0010\u0007J\u0010\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u0002H\u0016J\u000e\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\u00020\fH\u0016R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\r"}, d2 = {"Lcom/dradatro/android/deeplinking/navigationsteps/LaunchIntentStep;", "Lcom/dradatro/android/deeplinking/engine/basesteps/ScreenNavigationStep;", "Landroid/app/Activity;", "intent", "Landroid/content/Intent;", "openType", "Lcom/dradatro/android/deeplinking/engine/data/DeepLinkOpenType;", "(Landroid/content/Intent;Lcom/dradatro/android/deeplinking/engine/data/DeepLinkOpenType;)V", "execute", "", "activity", "getTarget", "Ljava/lang/Class;", "deep-linking_release"})
public class LaunchIntentStep implements ScreenStep {
    private final Intent intent;
    private final DeepLinkOpenType openType;

    public LaunchIntentStep(Intent intent, DeepLinkOpenType openType) {
        this.intent = intent;
        this.openType = openType;
    }

    @Override
    public boolean execute(Object activity) {
        return launch((Activity)activity);
    }

    // default-argument constructor: openType falls back to Walk when bit 2 of the mask is set
    public LaunchIntentStep(Intent intent, DeepLinkOpenType openType, int defaultsMask, DefaultConstructorMarker marker) {
        this(intent, (defaultsMask & 2) != 0 ? DeepLinkOpenType.Walk : openType);
    }

    public boolean launch(Activity activity) {

        intent.putExtra("EXTRA_DEEP_LINK_OPEN_TYPE", openType.name());
        activity.startActivity(intent);

        return true;
    }

    @Override
    public Class<Activity> getTarget() {
        return Activity.class;
    }
}
