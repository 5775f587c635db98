/*
 * A Groupie row for one meal, bound to MealRowBaseBinding. Its id is the meal type's ordinal, so
 * list updates match rows by meal. Its equals and hashCode cover the meal type, description and
 * calories, so a row is rebound only when one of these changed. Clicks are reported to a Callback,
 * which DiaryFragment implements.
 */
package app.ui;

import android.view.View;

import com.xwray.groupie.databinding.BindableItem;

/**
 * One meal's row on a diary day: the meal, what was logged in it and its calories. A click on the
 * row opens the meal, the action button opens the tracking for that meal.
 */
public final class DiaryMealItem extends BindableItem<MealRowBaseBinding> {

    public interface Callback {
        void onMealClicked(MealType mealType, View sharedElement);

        void onMealActionClicked(MealType mealType, int x, int y);
    }

    private final MealType mealType;
    private final String description;
    private final double calories;
    private final Callback callback;

    public DiaryMealItem(MealType mealType, String description, double calories, Callback callback) {
        // The ordinal is a stable id that is unique per meal type, so each meal has at most one
        // row per list.
        super(mealType.ordinal());
        this.mealType = mealType;
        this.description = description;
        this.calories = calories;
        this.callback = callback;
    }

    public MealType getMealType() {
        return mealType;
    }

    @Override
    public int getLayout() {
        return com.dradatro.android.balance.lite.R.layout.item_diary_meal_overview;
    }

    @Override
    public void bind(final MealRowBaseBinding binding, int position) {
        // A new formatter on each bind, built from the row's own context.
        NumberFormatter formatter = new NumberFormatter(binding.getRoot().getContext());
        binding.nameText.setText(mealType.getConfig().getTitleRes());
        binding.descriptionText.setText(description);
        binding.caloriesText.setText(formatter.formatCalories(calories));
        // The meal's circle is drawn filled only once some calories were logged.
        binding.mealImage.setCircleFilled(mealType, calories > 0);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onMealClicked(mealType, binding.mealImage);
            }
        });
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the button's centre in screen coordinates. For example, a 48 by 48
                // button with its top left corner at (100, 400) gives (124, 424).
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                callback.onMealActionClicked(mealType, location[0] + v.getWidth() / 2, location[1] + v.getHeight() / 2);
            }
        });
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DiaryMealItem)) return false;
        DiaryMealItem that = (DiaryMealItem) o;
        // The callback is left out, so rows differing only in listener count as equal. Calories
        // are compared exactly.
        return mealType == that.mealType && calories == that.calories
                && (description == null ? that.description == null : description.equals(that.description));
    }

    @Override
    public int hashCode() {
        int result = mealType.hashCode();
        result = 31 * result + (description != null ? description.hashCode() : 0);
        return 31 * result + Double.valueOf(calories).hashCode();
    }
}
