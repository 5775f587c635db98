/*
 * Converts a list of stored sport session rows into SportActivity objects, keeping their order. It
 * serves as the RxJava Function used when reading activities, and one shared instance exists
 * because it holds no state.
 */
package app.ui;

import com.dradatro.android.balance.features.sportactivities.data.SportActivity;

import io.reactivex.functions.Function;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class SportSessionMapper<T, R> implements Function<T, R> {
    public static final SportSessionMapper instance = new SportSessionMapper<>();

    @Override
    public Object apply(Object input) {
        return toSportActivities((List) input);
    }

    /**
     * An empty input gives an empty list, and each row maps to exactly one activity.
     */
    public final List<SportActivity> toSportActivities(List<? extends SportSessionDb.SportSessionRow> sportSessions) {
        Intrinsics.checkParameterIsNotNull(sportSessions, "sportSessions");
        Iterable iterable;
        Iterable iterable1 = iterable = (Iterable) sportSessions;
        // The result is presized to the input's size when the input is a Collection, and otherwise
        // to 10.
        Collection<SportActivity> collection = (Collection) new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable1, 10));
        for (SportSessionDb.SportSessionRow i : (Iterable<SportSessionDb.SportSessionRow>) iterable) {
            collection.add(SportActivity.Companion.fromSportSession(i));
        }
        return (List) collection;
    }
}
