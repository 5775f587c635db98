package app.ui;

import android.databinding.BindingAdapter;
import android.support.annotation.VisibleForTesting;

import com.dradatro.android.balance.ui.views.rangeseekbar.RangeSeekBar;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class MacrosDistributionKt {
    
    @BindingAdapter("macroNutrientDistribution")
    public static final void setMacroNutrientDistribution(@org.jetbrains.annotations.NotNull()
    RangeSeekBar seekBar, @org.jetbrains.annotations.Nullable()
    MacroNutrientDistribution value) {
        if (value != null) {
            Pair<Integer, Integer> thumbValues = toRangeSeekBarValues(value);
            int leftValue = thumbValues.component1().intValue();
            int rightValue = thumbValues.component2().intValue();
            seekBar.setLeftThumbValue(leftValue);
            seekBar.setRightThumbValue(rightValue);
        } else {
            // no distribution: reset both thumbs to the seek bar's defaults
            seekBar.setLeftThumbValue(seekBar.getDefaultLeftThumbValue());
            seekBar.setRightThumbValue(seekBar.getMax() - seekBar.getDefaultRightThumbOffset());
        }
    }
    
    /**
     * Translate the state of macronutrient sliders (in %) to the [MacroNutrientDistribution] object,
     * where the middle part is whatever is left to 100% (not necessarily equal to value of the slider).
     */
    @VisibleForTesting()
    public static final MacroNutrientDistribution toMacrosDistribution(Pair<Integer, Integer> values) {
        int leftValue = values.component1().intValue();
        int rightValue = values.component2().intValue();
        float left = MathUtilsKt.roundTo2Decimals(leftValue / 100.0F);
        float right = MathUtilsKt.roundTo2Decimals(1.0F - rightValue / 100.0F);
        float middle = MathUtilsKt.roundTo2Decimals(1.0F - left - right);
        return new MacroNutrientDistribution(left, middle, right);
    }
    
    /**
     * Translate the [MacroNutrientDistribution] to the values for the range seek bar (in %).
     */
    @VisibleForTesting()
    public static final Pair<Integer, Integer> toRangeSeekBarValues(MacroNutrientDistribution distribution) {
        float left = distribution.getLeftPart() * 100.0F;
        float right = 100.0F - distribution.getRightPart() * 100.0F;
        return TuplesKt.to((int) left, (int) right);
    }
}
