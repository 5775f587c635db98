/*
 * A horizontal LinearLayout that shows three nutrient amounts, each with a recommended amount and
 * a progress card. The public setters pass their values to the nested presenter. The presenter
 * formats the numbers with NumberFormatter, computes a clamped progress fraction and pushes text
 * and progress into a contract view. That contract view is an anonymous class writing to
 * data-binding fields whose names differ from the nutrients (fat to valueText, statusText and
 * bmiCard; protein to unitText, hintText and goalCard; carbohydrates to titleText, changeText and
 * weightCard). Every constructor runs init, which creates the presenter and inflates the layout
 * before any setter can be called.
 */
package app.ui;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.dradatro.android.balance.lite.R;
import com.dradatro.android.balance.ui.views.macronutrients.MacroNutrientsContract;

public class MacroNutrientsView extends LinearLayout {

    /**
     * Touches the UI only through the contract view, so formatting and progress logic run without
     * any Android view.
     */
    public static class MacroNutrientsPresenter {
        MacroNutrientsContract.View view;
        NumberFormatter formatter;

        public MacroNutrientsPresenter(NumberFormatter formatter, MacroNutrientsContract.View view) {
            this.view = view;
            this.formatter = formatter;
        }

        /**
         * formatGramsWithDigits divides by 1000 and shows no fraction digits, so an input of 25000
         * is shown as 25 with the grams unit.
         */
        public void setFat(double amountInGrams, double recommendedAmountIngrams, boolean animate) {
            view.setFatAmount(formatter.formatGramsWithDigits(amountInGrams, 0));
            view.setFatRecommendedAmount(formatter.formatGramsWithDigits(recommendedAmountIngrams, 0));
            float progress = calculateProgress(amountInGrams, recommendedAmountIngrams);
            view.setFatProgress(progress, animate);
        }

        public void setProtein(double amountInGrams, double recommendedAmountIngrams, boolean animate) {
            view.setProteinAmount(formatter.formatGramsWithDigits(amountInGrams, 0));
            view.setProteinRecommendedAmount(formatter.formatGramsWithDigits(recommendedAmountIngrams, 0));
            float progress = calculateProgress(amountInGrams, recommendedAmountIngrams);
            view.setProteinProgress(progress, animate);
        }

        public void setCarbohydrate(double amountInGrams, double recommendedAmountIngrams, boolean animate) {
            view.setCarbohydratesAmount(formatter.formatGramsWithDigits(amountInGrams, 0));
            view.setCarbohydratesRecommendedAmount(formatter.formatGramsWithDigits(recommendedAmountIngrams, 0));
            float progress = calculateProgress(amountInGrams, recommendedAmountIngrams);
            view.setCarbohydratesProgress(progress, animate);
        }

        /**
         * Both values are divided by 1000 and rounded to whole numbers before dividing. Adding 0.1
         * to the goal avoids dividing by zero when the goal rounds to 0. Example: 45000 against
         * 60000 gives 45 / 60.1, about 0.749.
         */
        private float calculateProgress(double amountInGrams, double goalAmountInGrams) {
            final double amountInKg = Math.round(amountInGrams / 1000.0);
            final double goalAmountInKg = Math.round(goalAmountInGrams / 1000.0);
            // The min caps the result at 1, so an amount above the goal shows a full bar; 1400
            // against a goal of 0 gives 1 / 0.1 = 10, which is capped to 1.
            float progress = Math.min((float) (amountInKg / (goalAmountInKg + 0.1)), 1);

            // Show at least 5% when there is something
            if (progress < 0.05f && amountInKg >= 1) {
                // Example: 2000 against 100000 gives 2 / 100.1, about 0.02, which is raised to
                // 0.05; an amount of 400 rounds to 0 and stays at 0.
                progress = 0.05f;
            }
            return progress;
        }
    }

    /**
     * Assigned only outside edit mode; the contract view and clear read it.
     */
    private WeightSummaryBinding binding;
    private MacroNutrientsPresenter presenter;

    public MacroNutrientsView(Context context) {
        super(context);
        init(context);
    }

    public MacroNutrientsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MacroNutrientsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setFat(double amountInGrams, double recommendedAmountIngrams, boolean animate) {
        presenter.setFat(amountInGrams, recommendedAmountIngrams, animate);
    }

    public void setProtein(double amountInGrams, double recommendedAmountIngrams, boolean animate) {
        presenter.setProtein(amountInGrams, recommendedAmountIngrams, animate);
    }

    public void setCarbohydrate(double amountInGrams, double recommendedAmountIngrams, boolean animate) {
        presenter.setCarbohydrate(amountInGrams, recommendedAmountIngrams, animate);
    }

    /**
     * Resets all three progress cards and the six texts that the contract view writes, so no value
     * from earlier data remains.
     */
    public void clear() {
        binding.weightCard.setProgress(0f);
        binding.goalCard.setProgress(0f);
        binding.bmiCard.setProgress(0f);

        binding.titleText.setText(null);
        binding.changeText.setText(null);
        binding.unitText.setText(null);
        binding.hintText.setText(null);
        binding.valueText.setText(null);
        binding.statusText.setText(null);
    }

    /**
     * Each nutrient's amount, recommended amount and progress go to one text, one text and one
     * card, following the mapping above.
     */
    private MacroNutrientsContract.View createContractView() {
        return new MacroNutrientsContract.View() {
            @Override
            public void setProteinAmount(String amountText) {
                binding.unitText.setText(amountText);
            }

            @Override
            public void setProteinRecommendedAmount(String amountText) {
                binding.hintText.setText(amountText);
            }

            @Override
            public void setProteinProgress(double progress, boolean animate) {
                // The contract passes progress as a double, which is narrowed to float for the
                // card.
                binding.goalCard.setProgress((float)progress, animate);
            }

            @Override
            public void setFatRecommendedAmount(String amountText) {
                binding.statusText.setText(amountText);
            }

            @Override
            public void setFatProgress(double progress, boolean animate) {
                binding.bmiCard.setProgress((float)progress, animate);
            }

            @Override
            public void setCarbohydratesAmount(String amountText) {
                binding.titleText.setText(amountText);
            }

            @Override
            public void setCarbohydratesRecommendedAmount(String amountText) {
                binding.changeText.setText(amountText);
            }

            @Override
            public void setCarbohydratesProgress(double progress, boolean animate) {
                binding.weightCard.setProgress((float)progress, animate);
            }

            @Override
            public void setFatAmount(String amountText) {
                binding.valueText.setText(amountText);
            }
        };
    }

    private void init(Context context) {
        // The presenter is built before inflation; its contract view reads binding only when a
        // setter is called, not here.
        presenter = new MacroNutrientsPresenter(new NumberFormatter(getContext()), createContractView());
        setOrientation(LinearLayout.HORIZONTAL);
        // In the layout editor's edit mode the layout is inflated without data binding, so binding
        // stays unassigned there.
        if (!isInEditMode()) {
            binding = DataBindingUtil.inflate(
                    LayoutInflater.from(getContext()),
                    R.layout.view_macronutrients,
                    this,
                    true);
            // Two colors at positions 0 and 1 are shared by all three cards, so the cards are
            // styled alike.
            final int[] colors = {
                    ContextCompat.getColor(getContext(), R.color.macro_nutrients_view_progress),
                    ContextCompat.getColor(getContext(), R.color.macro_nutrients_view_progress_exceeded)
            };
            final float[] positions = {
                    0.0f, 1.0f
            };
            binding.bmiCard.setStyle(colors, positions, 1);
            binding.weightCard.setStyle(colors, positions, 1);
            binding.goalCard.setStyle(colors, positions, 1);
        } else {
            inflate(context, R.layout.view_macronutrients, this);
        }
    }
}
