/*
 * Wraps one sport activity as a data-bound list row in the diary sport activity layout, with
 * swiping and with add, move and remove animations. The row's id and its equality both come from
 * the wrapped activity.
 */
package app.ui;

import com.dradatro.android.balance.features.sportactivities.data.SportActivity;
import com.dradatro.android.balance.lite.R;
import com.xwray.groupie.databinding.BindableItem;

public final class SportActivityItem extends BindableItem<BaseSportActivityItemBinding> implements AnimationConfig {

    private final SportActivity sportActivity;

    @Override
    public int getSwipeDirs() {
        return 12;
    }


    @Override
    public void bind(BaseSportActivityItemBinding binding, int position) {
        // Only the activity is set on the binding; position is not used.
        binding.setActivity(sportActivity);
    }


    @Override
    public int getLayout() {
        return R.layout.item_diary_sport_activity;
    }


    @Override
    public boolean getAnimateAdd() {
        return this.animateAdd;
    }

    @Override
    public boolean getAnimateMove() {
        return this.animateMove;
    }

    @Override
    public boolean getAnimateRemove() {
        return this.animateRemove;
    }


    public SportActivityItem(SportActivity sportActivity) {
        // The item id is the hash of the activity's id, so items built for the same activity id
        // get the same item id.
        super((sportActivity.getId()).hashCode());
        this.sportActivity = sportActivity;
        // No setter changes these flags, so every item animates add, move and remove.
        this.animateAdd = true;
        this.animateMove = true;
        this.animateRemove = true;
    }

    public final SportActivity getSportActivity() {
        return this.sportActivity;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SportActivityItem) {
                SportActivityItem item = (SportActivityItem) other;
                // Equality and hashCode use only the wrapped activity; the animation flags and
                // item id play no part.
                if (sportActivity == null ? item.sportActivity == null : sportActivity.equals(item.sportActivity)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        SportActivity activity = this.sportActivity;
        return activity != null ? activity.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "SportActivityItem(sportActivity=" + this.sportActivity + ")";
    }

    private boolean animateAdd;
    private boolean animateMove;
    private boolean animateRemove;
}
