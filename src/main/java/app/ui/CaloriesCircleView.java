/*
 * Hosts a calorie circle layout and passes public setter calls to a presenter, which answers
 * through the viewListener callbacks that write into the bound child views. Every constructor
 * calls init to build the binding, presenter and formatter. clear resets the display directly,
 * without going through the presenter.
 */
package app.ui;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.dradatro.android.balance.lite.R;

public class CaloriesCircleView extends FrameLayout {
    ViewBindingBase binding;
    NumberFormatter caloriesFormatter;
    private CaloriesCirclePresenter presenter;
    /**
     * Field initialisers run before any constructor body, so this listener already exists when
     * init hands it to the presenter.
     */
    CaloriesCirclePresenter.ViewListener viewListener = new CaloriesCircleView$4(this);

    public CaloriesCircleView(@NonNull Context context) {
        super(context);
        this.init(context);
    }

    public CaloriesCircleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }

    public CaloriesCircleView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(context);
    }

    public void clear() {
        binding.caloriesCircle.setValue(0.0F);
        // INVISIBLE keeps the labels' space in the layout, whereas hideLabels uses GONE and gives
        // that space up.
        binding.valueLabel.setVisibility(View.INVISIBLE);
        binding.overOrLeftLabel.setVisibility(View.INVISIBLE);
        binding.consumedLabel.setVisibility(View.INVISIBLE);
    }

    public void setCaloriesRecommendedDailyAllowance(float recommendedDailyAllowance, boolean animate) {
        this.presenter.setCaloriesRecommendedDailyAllowance(recommendedDailyAllowance, animate);
    }

    public void setCurrentCalories(float currentCalories, boolean animate) {
        this.presenter.setCurrentCalories(currentCalories, animate);
    }

    public void setMaxAllowedCalories(double calories) {
        this.presenter.setMaxAllowedCalories(calories);
    }

    private void init(Context context) {
        // With this view as the root, inflate attaches the layout and returns this view, so child
        // 0 is the root of the inflated layout.
        View view = inflate(context, R.layout.layout_diary_calories_circle, this);

        // In the layout editor no binding is created, and binding stays null.
        if(!this.isInEditMode()) {
            this.binding = (ViewBindingBase) DataBindingUtil.bind(((CaloriesCircleView) view).getChildAt(0));
        }
        this.presenter = new CaloriesCirclePresenter(this.viewListener);
        this.caloriesFormatter = new NumberFormatter(context);
    }

}
