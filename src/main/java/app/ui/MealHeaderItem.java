/*
 * A header row for one meal, bound to MealBindingBase. It fills the meal icon when the meal has
 * entries, shows the formatted calories and the recommended-calories text from the meal type's
 * config, and shows a copy button only for non-empty meals. Tapping that button runs
 * copyMealClick. The setters only assign fields, so the row on screen changes only at the next
 * bind. equals and hashCode cover all five fields, copyMealClick included.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.ViewInstrumentation;
import com.dradatro.android.balance.lite.R;
import com.xwray.groupie.databinding.BindableItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

@Instrumented
public final class MealHeaderItem extends BindableItem<MealBindingBase> {
    /**
     * Invoked in onClick with no null check, so it must be non-null whenever the copy button can
     * be tapped.
     */
    private final Function0<Unit> copyMealClick;
    private double calories;
    private boolean isEmpty;
    private float recommendedDailyAllowance;
    private MealType mealType;

    @Override
    public final boolean equals(Object obj) {
        boolean areEqual;
        if (this != obj) {
            if (obj instanceof MealHeaderItem) {
                MealHeaderItem mealHeaderItem = (MealHeaderItem) obj;
                // Double.compare and Float.compare count NaN as equal to NaN and 0.0 as different
                // from -0.0, unlike ==.
                if (Intrinsics.areEqual(this.mealType, mealHeaderItem.mealType) && Double.compare(this.calories, mealHeaderItem.calories) == 0 && Float.compare(this.recommendedDailyAllowance, mealHeaderItem.recommendedDailyAllowance) == 0 && this.isEmpty == mealHeaderItem.isEmpty && Intrinsics.areEqual(this.copyMealClick, mealHeaderItem.copyMealClick)) {
                    areEqual = true;
                    return areEqual;
                }
            }
            areEqual = false;
            return areEqual;
        }
        areEqual = true;
        return areEqual;
    }

    @Override
    public final int hashCode() {
        boolean empty = false;
        MealType mealType = this.mealType;
        int hashCode = (mealType != null ? mealType.hashCode() : 0) * 31;
        long doubleToLongBits = Double.doubleToLongBits(this.calories);
        // The 64 bits of calories are folded into an int by XORing the high and low halves, the
        // same way Double.hashCode does.
        hashCode = ((((hashCode + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)))) * 31) + Float.floatToIntBits(this.recommendedDailyAllowance)) * 31);
        if (this.isEmpty) {
            empty = true;
        }
        // An empty meal adds 1 before the final multiply by 31, and a non-empty one adds 0.
        int combined = (hashCode + (empty ? 1 : 0)) * 31;
        Function0<Unit> copyMealClick = this.copyMealClick;
        return combined + (copyMealClick != null ? copyMealClick.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "MealHeaderItem(mealType=" + this.mealType + ", calories=" + this.calories + ", recommendedDailyAllowance=" + this.recommendedDailyAllowance + ", isEmpty=" + this.isEmpty + ", copyMealClick=" + this.copyMealClick + ")";
    }

    public MealHeaderItem(MealType mealType, double calories, float recommendedDailyAllowance, boolean isEmpty, Function0<Unit> copyMealClick) {
        // Every header passes the same id, 0, to the parent.
        super(0);
        this.mealType = mealType;
        this.calories = calories;
        this.recommendedDailyAllowance = recommendedDailyAllowance;
        this.isEmpty = isEmpty;
        this.copyMealClick = copyMealClick;
    }

    public final void setMealType(MealType mealType) {
        this.mealType = mealType;
    }

    public final void setCalories(double calories) {
        this.calories = calories;
    }

    public final void setRecommendedDailyAllowance(float recommendedDailyAllowance) {
        this.recommendedDailyAllowance = recommendedDailyAllowance;
    }

    public final void setEmpty(boolean isEmpty) {
        this.isEmpty = isEmpty;
    }

    @Override
    public final int getLayout() {
        return R.layout.item_meal_header;
    }

    @Override
    public final void bind(MealBindingBase mealBindingBase, int position) {
        Context context = mealBindingBase.getRoot().getContext();
        NumberFormatter numberFormatter = new NumberFormatter(context);
        // The icon circle is filled only when the meal has entries.
        mealBindingBase.imageMeal.setCircleFilled(this.mealType, !this.isEmpty);
        TextView textView = mealBindingBase.mealCalories;
        textView.setText(numberFormatter.formatCalories(Double.valueOf(this.calories)));
        textView = mealBindingBase.recommendedCalories;
        // mealType must be non-null by bind time, because getConfig is called on it directly.
        textView.setText(this.mealType.getConfig().formatRecommendedCalories(context, this.recommendedDailyAllowance));
        StyledButton styledButton = mealBindingBase.copyMealButton;
        // 0 is View.VISIBLE and 8 is View.GONE, so for an empty meal the button takes no space.
        styledButton.setVisibility(!this.isEmpty ? 0 : 8);
        styledButton = mealBindingBase.copyMealButton;
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // This runs copyMealClick whenever the listener fires.
                MealHeaderItem.this.copyMealClick.invoke();
            }
        };
        // Registered through New Relic's view instrumentation
        if (styledButton instanceof View) {
            ViewInstrumentation.setOnClickListener((View) styledButton, listener);
        } else {
            styledButton.setOnClickListener(listener);
        }
    }
}
