/*
 * List header that binds item_diary_sport_activities_header with a NumberFormatter and the calorie
 * count. The count can be changed through setHeaderData, so the same item can be rebound with a
 * new total.
 */
package app.ui;

import com.dradatro.android.balance.lite.R;

/**
 * Header of the diary's sport activities: the calories they burned.
 */
public final class SportActivitiesHeaderItem extends BaseBindableItem<ItemDiarySportActivitiesHeaderBinding> {

    private int headerData;

    public SportActivitiesHeaderItem(int headerData) {
        // Every instance passes the same id, the class's hash code.
        super(SportActivitiesHeaderItem.class.hashCode());
        this.headerData = headerData;
    }

    /** Kotlin default-argument constructor: bit 1 of mask leaves headerData at 0. */
    public SportActivitiesHeaderItem(int headerData, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Example: mask 1 gives 0 whatever headerData was passed, while mask 0 keeps the passed
        // value.
        this((mask & 1) != 0 ? 0 : headerData);
    }

    public void setHeaderData(int headerData) {
        this.headerData = headerData;
    }

    @Override
    public int getLayout() {
        return R.layout.item_diary_sport_activities_header;
    }

    @Override
    public void bind(ItemDiarySportActivitiesHeaderBinding binding, int position) {
        binding.setMealData(new NumberFormatter(binding.getRoot().getContext()));
        // The field is read at bind time, so a value set through setHeaderData shows on the next
        // bind.
        binding.setCalories(headerData);
    }
}
