/*
 * Turns presenter callbacks into updates of the calorie circle widgets of a CaloriesCircleView,
 * reading that view's binding and number formatter directly. Numbers are truncated to int before
 * they reach the circle, so 1999.7 becomes 1999. setMaxAllowedCalories runs a count-up animation
 * on the value label, and each frame comes back through CaloriesAnimatorListener into
 * onAnimationValueUpdate. The single animator field is the only state kept here, and starting a
 * new count cancels the previous one.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.animation.FastOutSlowInInterpolator;

import com.dradatro.android.balance.lite.R;

class CaloriesCircleView$4 implements CaloriesCirclePresenter.ViewListener {
    /**
     * Holds the last count-up animator started, or null before the first; it is kept so that a
     * later call can cancel it.
     */
    private ValueAnimator animator;
    final CaloriesCircleView circleView;

    CaloriesCircleView$4(CaloriesCircleView circleView) {
        this.circleView = circleView;
    }

    @Override
    public void setBarColors(int... colors) {
        int[] colorInt = new int[colors.length];
        for (int i = 0; i < colors.length; i++) {
            // The arguments are color resource ids, which are resolved against the view's context
            // into ARGB ints before the circle receives them.
            colorInt[i] = ContextCompat.getColor(this.circleView.getContext(), colors[i]);
        }
        this.circleView.binding.caloriesCircle.setBarColor(colorInt);
    }

    @Override
    public void setMaxValue(double maxValue) {
        this.circleView.binding.caloriesCircle.setMaxValue((int) maxValue);
    }

    @Override
    public void setValue(float value) {
        this.circleView.binding.caloriesCircle.setValue((int) value);
    }

    @Override
    public void setValueAnimated(double value) {
        this.circleView.binding.caloriesCircle.setValueAnimated((int) value);
    }

    @Override
    public void setCaloriesConsumed(float caloriesConsumed) {
        // The label may have been hidden by clear, so it is made visible again before it gets new
        // text.
        this.circleView.binding.valueLabel.setVisibility(android.view.View.VISIBLE);
        this.circleView.binding.valueLabel.setText(this.circleView.caloriesFormatter.formatCalorieNumber(Float.valueOf(caloriesConsumed)));
    }

    @Override
    public void showCaloriesConsumedLabel(float caloriesConsumed) {
        this.circleView.binding.consumedLabel.setText(String.format(this.circleView.getContext().getString(R.string.diary_calories_view_cal_consumed), new Object[]{this.circleView.caloriesFormatter.formatCalorieNumber(Float.valueOf(caloriesConsumed))}));
    }

    @Override
    public void setOverOrLeftLabel(boolean isOver) {
        this.circleView.binding.overOrLeftLabel.setVisibility(android.view.View.VISIBLE);
        if (isOver) {
            this.circleView.binding.overOrLeftLabel.setText(R.string.diary_calories_view_cal_over);
        } else {
            this.circleView.binding.overOrLeftLabel.setText(R.string.diary_calories_view_cal_left);
        }
    }

    @Override
    public void showLabels() {
        this.circleView.binding.consumedLabel.setVisibility(android.view.View.VISIBLE);
        this.circleView.binding.consumedIcon.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void hideLabels() {
        this.circleView.binding.consumedLabel.setVisibility(android.view.View.GONE);
        this.circleView.binding.consumedIcon.setVisibility(android.view.View.GONE);
    }

    @Override
    public void setMaxAllowedCalories(double calories) {
        // Starts the label at zero and replaces any over or left text with the short calories
        // unit.
        this.circleView.binding.valueLabel.setText(this.circleView.caloriesFormatter.formatCalorieNumber(Double.valueOf(0.0d)));
        this.circleView.binding.overOrLeftLabel.setText(R.string.calories_short);
        if (this.animator != null) {
            // Cancelling first stops two animators from writing the label at the same time.
            this.animator.cancel();
        }
        // Counts from 0 to the given calories over 1500 ms after a 350 ms delay; the circle's own
        // value is left unchanged.
        this.animator = ValueAnimator.ofFloat(new float[]{0.0f, (float) calories});
        this.animator.setStartDelay(350);
        this.animator.setDuration(1500);
        this.animator.setInterpolator(new FastOutSlowInInterpolator());
        this.animator.addUpdateListener(new CaloriesAnimatorListener(this));
        this.animator.start();
    }

    final void onAnimationValueUpdate(ValueAnimator valueAnimator) {
        this.circleView.binding.valueLabel.setText(this.circleView.caloriesFormatter.formatCalorieNumber(Float.valueOf(((Float) valueAnimator.getAnimatedValue()).floatValue())));
    }
}
