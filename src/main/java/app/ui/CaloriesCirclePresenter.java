package app.ui;

/**
 * Decides what the diary's calorie ring shows: the ring fills with the calories consumed out of
 * the day's allowance, the label shows the calories left (or over), and the ring turns red once
 * the allowance is passed.
 */
public class CaloriesCirclePresenter {

    public interface ViewListener {
        void setBarColors(int... colors);

        void setMaxValue(double maxValue);

        void setValue(float value);

        void setValueAnimated(double value);

        void setCaloriesConsumed(float caloriesConsumed);

        void showCaloriesConsumedLabel(float caloriesConsumed);

        void setOverOrLeftLabel(boolean isOver);

        void showLabels();

        void hideLabels();

        void setMaxAllowedCalories(double calories);
    }

    private final ViewListener listener;
    private Float recommendedDailyAllowance;
    private Float currentCalories;

    public CaloriesCirclePresenter(ViewListener listener) {
        this.listener = listener;
    }

    public void setCaloriesRecommendedDailyAllowance(float recommendedDailyAllowance, boolean animate) {
        this.recommendedDailyAllowance = recommendedDailyAllowance;
        show(animate);
    }

    public void setCurrentCalories(float currentCalories, boolean animate) {
        this.currentCalories = currentCalories;
        show(animate);
    }

    /** Only the allowance, counted up, without consumed calories (no labels). */
    public void setMaxAllowedCalories(double calories) {
        listener.hideLabels();
        listener.setBarColors(com.dradatro.android.balance.lite.R.color.primary);
        listener.setMaxValue(calories);
        listener.setValue(0f);
        listener.setMaxAllowedCalories(calories);
    }

    private void show(boolean animate) {
        // both values are needed before anything is shown
        if (recommendedDailyAllowance == null || currentCalories == null) {
            return;
        }
        float allowance = recommendedDailyAllowance;
        float consumed = currentCalories;
        boolean isOver = consumed > allowance;
        listener.setBarColors(isOver ? com.dradatro.android.balance.lite.R.color.red_red : com.dradatro.android.balance.lite.R.color.gigi_green);
        listener.setMaxValue(allowance);
        if (animate) {
            listener.setValueAnimated(consumed);
        } else {
            listener.setValue(consumed);
        }
        listener.setCaloriesConsumed(Math.abs(allowance - consumed));
        listener.setOverOrLeftLabel(isOver);
        listener.showCaloriesConsumedLabel(consumed);
        listener.showLabels();
    }
}
