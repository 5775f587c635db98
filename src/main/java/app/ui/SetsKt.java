/*
 * Membership test that treats a null set as containing everything; for example,
 * containsOrNull(null, "x") is true.
 */
package app.ui;

import java.util.Set;


public final class SetsKt {
    public static final <T> boolean containsOrNull(Set<? extends T> set, T entry) {
        if (set == null || set.contains(entry)) {
            return true;
        }
        return false;
    }
}
