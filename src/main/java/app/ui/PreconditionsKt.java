package app.ui;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 13}, d1 = {"\0\u0018\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\u001a\u000e\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003\u001a\u001f\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u00032\f\u0010\u0004\u001a\b\u0012\u0004\u0012\u00020\u00060\u0005H\u0086\b\u00a8\u0006\u0007"}, d2 = {"requireInDevMode", "", "value", "", "lazyMessage", "Lkotlin/Function0;", "", "app_productionRelease"})
public final class PreconditionsKt {
    public static final void requireInDevMode(boolean value) {
        if (BuildFlavor.isDevelopmentBuild() && !value) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
    }
}
