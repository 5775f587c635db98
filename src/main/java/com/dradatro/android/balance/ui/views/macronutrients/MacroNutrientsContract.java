/*
 * Declares what a macronutrient display must support: for each of fat, protein and carbohydrates
 * it accepts a progress value with an animation flag, a current amount text and a recommended
 * amount text.
 */
package com.dradatro.android.balance.ui.views.macronutrients;

public class MacroNutrientsContract {

    public interface View {

        void setFatProgress(double progressValue, boolean animated);

        void setFatAmount(String amount);

        void setFatRecommendedAmount(String recommendedAmount);

        void setProteinProgress(double progressValue, boolean animated);

        void setProteinAmount(String amount);

        void setProteinRecommendedAmount(String recommendedAmount);

        void setCarbohydratesProgress(double progressValue, boolean animated);

        void setCarbohydratesAmount(String amount);

        void setCarbohydratesRecommendedAmount(String recommendedAmount);
    }
}
