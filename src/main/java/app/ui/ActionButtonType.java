package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;

import com.dradatro.android.balance.lite.R;

/**
 * The action button of a dashboard food card: none (add), the mark of a search result already
 * added, or the remove button of an added row; each with its icon and description.
 */
public enum ActionButtonType {
    NONE(R.drawable.ic_plus, R.string.food_card_action_add),
    ADDED(R.drawable.ic_food_card_added, R.string.food_card_action_added),
    REMOVE(R.drawable.ic_close_x, R.string.food_card_action_remove);

    private final int backgroundResId;
    private final int titleResId;

    ActionButtonType(@DrawableRes int backgroundResId, @StringRes int titleResId) {
        this.backgroundResId = backgroundResId;
        this.titleResId = titleResId;
    }

    public Drawable getBackgroundDrawable(Context context) {
        return ContextCompat.getDrawable(context, backgroundResId);
    }

    @StringRes
    public int getTitleResId() {
        return titleResId;
    }
}
