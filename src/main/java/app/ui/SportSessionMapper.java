package app.ui;

import com.dradatro.android.balance.features.sportactivities.data.SportActivity;

import io.reactivex.functions.Function;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@Metadata(mv = {1, 1, 13}, d1 = "\0\u0012\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u00012\f\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00040\u0001H\n\u00a2\u0006\u0002\b\u0005", d2 = {"<anonymous>",
        "", "Lcom/dradatro/android/balance/features/sportactivities/data/SportActivity;", "sportSessions",
        "Lcom/dradatro/android/contentProvider/sample/tables/SportSession$Row;", "apply"})
final class SportSessionMapper<T, R> implements Function<T, R> {
    public static final SportSessionMapper instance = new SportSessionMapper<>();

    @Override
    public Object apply(Object input) {
        return toSportActivities((List) input);
    }

    public final List<SportActivity> toSportActivities(List<? extends SportSessionDb.SportSessionRow> sportSessions) {
        Intrinsics.checkParameterIsNotNull(sportSessions, "sportSessions");
        Iterable iterable;
        Iterable iterable1 = iterable = (Iterable) sportSessions;
        Collection<SportActivity> collection = (Collection) new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable1, 10));
        for (SportSessionDb.SportSessionRow i : (Iterable<SportSessionDb.SportSessionRow>) iterable) {
            collection.add(SportActivity.Companion.fromSportSession(i));
        }
        return (List) collection;
    }
}
