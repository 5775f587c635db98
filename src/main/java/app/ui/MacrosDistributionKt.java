package app.ui;

import android.databinding.BindingAdapter;
import android.support.annotation.VisibleForTesting;

import com.dradatro.android.balance.ui.views.rangeseekbar.RangeSeekBar;

import kotlin.Pair;
import kotlin.TuplesKt;

@kotlin.Metadata(mv = {1, 1, 13}, d1 = {"\0(\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\b\n\u0002\b\u0002\u001a\u0015\u0010\b\u001a\u00020\t*\u00020\u00032\u0006\u0010\0\u001a\u00020\u0001H\u0080\b\u001a\u0013\u0010\n\u001a\b\u0012\u0004\u0012\u00020\u00010\u000b*\u00020\u0003H\u0080\b\u001a\u0018\u0010\f\u001a\u00020\u0001*\u000e\u0012\u0004\u0012\u00020\u000e\u0012\u0004\u0012\u00020\u000e0\rH\u0007\u001a\u0018\u0010\u000f\u001a\u000e\u0012\u0004\u0012\u00020\u000e\u0012\u0004\u0012\u00020\u000e0\r*\u00020\u0001H\u0007\".\u0010\u0002\u001a\u0004\u0018\u00010\u0001*\u00020\u00032\b\u0010\0\u001a\u0004\u0018\u00010\u00018\u00c0\u0002@\u00c1\u0002X\u0080\u000e\u00a2\u0006\f\u001a\u0004\b\u0004\u0010\u0005\"\u0004\b\u0006\u0010\u0007\u00a8\u0006\u0010"}, d2 = {"value", "Lcom/dradatro/android/balance/features/plan/data/nutritionplans/MacroNutrientDistribution;", "macroNutrientDistribution", "Lcom/dradatro/android/balance/ui/views/rangeseekbar/RangeSeekBar;", "getMacroNutrientDistribution", "(Lcom/dradatro/android/balance/ui/views/rangeseekbar/RangeSeekBar;)Lcom/dradatro/android/balance/features/plan/data/nutritionplans/MacroNutrientDistribution;", "setMacroNutrientDistribution", "(Lcom/dradatro/android/balance/ui/views/rangeseekbar/RangeSeekBar;Lcom/dradatro/android/balance/features/plan/data/nutritionplans/MacroNutrientDistribution;)V", "forceMacroNutrientDistribution", "", "macrosDistributionChanges", "Lio/reactivex/Observable;", "toMacrosDistribution", "Lkotlin/Pair;", "", "toRangeSeekBarValues", "app_productionRelease"})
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
        float left = MathUtils.round(leftValue / 100.0F);
        float right = MathUtils.round(1.0F - rightValue / 100.0F);
        float middle = MathUtils.round(1.0F - left - right);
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
