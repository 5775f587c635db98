/*
 * Predicate that passes only a Boolean equal to true; start() uses it to wait for the first
 * positive measure, and null or false are rejected without unboxing.
 */
package app.ui;

import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

final class MeasuredTruePredicate<T> implements Predicate<Boolean> {
    public static final MeasuredTruePredicate INSTANCE = new MeasuredTruePredicate();
    @Override
    public boolean test(Boolean it) {
        return isTrue(it);
    }

    public final boolean isTrue(Boolean it) {
        return Intrinsics.areEqual(it, true);
    }
}
