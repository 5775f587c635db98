/*
 * A list section for sport activities. It shows a line divider and a header item on top, a
 * placeholder with the empty-state text, and, when requested, an add button as footer.
 * setSportActivitiesData pushes header data into the header item and replaces the body with one
 * SportActivityItem per activity.
 */
package app.ui;

import com.dradatro.android.balance.features.sportactivities.data.SportActivity;
import com.dradatro.android.balance.lite.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class SportActivitiesGroup extends RtSection {
    private final SportActivitiesHeaderItem headerItem = new SportActivitiesHeaderItem(0, 1, null);
    private SportActivitiesData sportActivitiesData = new SportActivitiesData(CollectionsKt.emptyList());

    public final void setSportActivitiesData(SportActivitiesData value) {
        this.headerItem.setHeaderData(value.getHeaderData());
        // notifyChanged asks the header item to rebind so that it shows the header data just set.
        this.headerItem.notifyChanged();
        Iterable sportActivities = value.getSportActivities();
        // Presized to the activity count, or to 10 when the source is not a Collection.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(sportActivities, 10));
        Iterator it = sportActivities.iterator();
        while (it.hasNext()) {
            arrayList.add(new SportActivityItem((SportActivity) it.next()));
        }
        // update replaces the section's body with the newly built items.
        update((Collection) (List) arrayList);
    }

    public SportActivitiesGroup(boolean showAddButton, Function0<Unit> addSportActivityClick) {
        setHeader(new DividerItem(0, 0, DividerItem.DividerStyle.LINE), this.headerItem);
        // The last argument picks spacing_xs when an add button follows the placeholder and
        // spacing_s otherwise.
        setPlaceholder(new SimpleTextItem(R.string.diary_sport_activity_empty_state, null, 0, showAddButton ? R.dimen.spacing_xs : R.dimen.spacing_s));
        if (showAddButton) {
            setFooter(new DashboardItem[]{(DashboardItem) new SportActivitiesAddItem(addSportActivityClick)});
        }
    }
}
