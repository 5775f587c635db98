package app.ui;

import java.util.Set;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 11}, d1 = "\0\u0010\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010\"\n\u0002\b\u0003\u001a'\u0010\0\u001a\u00020\u0001\"\u0004\b\0\u0010\u0002*\n\u0012\u0004\u0012\u0002H\u0002\u0018\u00010\u00032\u0006\u0010\u0004\u001a\u0002H\u0002H\0\u00a2\u0006\u0002\u0010\u0005\u00a8\u0006\u0006", d2 = {"containsOrNull", "", "T", "", "entry", "(Ljava/util/Set;Ljava/lang/Object;)Z", "crm_release"})
public final class SetsKt {
    public static final <T> boolean containsOrNull(Set<? extends T> set, T entry) {
        if (set == null || set.contains(entry)) {
            return true;
        }
        return false;
    }
}
