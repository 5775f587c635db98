/*
 * Declares the calls a macronutrient display accepts: for protein, fat and carbohydrates each, a
 * progress value with an animate flag, a current amount string and a recommended-amount string.
 */
package com.dradatro.android.balance.components.ui.macronutrients;

public final class MacroNutrientsContract {

    public interface View {
        void setProteinProgress(double v, boolean shouldAnimate);

        void setFatProgress(double v, boolean shouldAnimate);

        void setCarbohydratesProgress(double v, boolean shouldAnimate);

        void setProteinAmount(String s);

        void setFatAmount(String s);

        void setCarbohydratesAmount(String s);

        void setProteinRecommendedAmount(String s);

        void setFatRecommendedAmount(String s);

        void setCarbohydratesRecommendedAmount(String s);
    }

}
