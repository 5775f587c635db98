/*
 * List item that binds item_button with the add-activity label and forwards clicks to the Kotlin
 * callback passed in.
 */
package app.ui;

import android.view.View;

import com.dradatro.android.balance.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The "add sport activity" button below the diary's sport activities.
 */
public final class SportActivitiesAddItem extends BaseBindableItem<ItemButtonBinding> {

    private final Function0<Unit> addSportActivityClick;

    public SportActivitiesAddItem(Function0<Unit> addSportActivityClick) {
        // Every instance passes the same id, the class's hash code, so all instances share one
        // item id.
        super(SportActivitiesAddItem.class.hashCode());
        this.addSportActivityClick = addSportActivityClick;
    }

    @Override
    public int getLayout() {
        return R.layout.item_button;
    }

    @Override
    public void bind(ItemButtonBinding binding, int position) {
        binding.included.setText(R.string.diary_sport_activity_add);
        // A new listener is set on each bind, replacing the previous one; invoke() runs the
        // callback and its Unit result is discarded.
        binding.included.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addSportActivityClick.invoke();
            }
        });
    }
}
