package app.ui;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.dradatro.android.balance.lite.R;
import kotlin.Metadata;
import kotlin.jvm.functions.Function1;

@Metadata(mv = {1, 1, 13}, d1 = "\0*\n\0\n\u0002\u0010\u0007\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u000b\n\0\u001a\u001e\u0010\0\u001a\u00020\u0001*\u00020\u00012\b\b\u0002\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0003H\u0002\u001a(\u0010\u0005\u001a\u00020\u0006*\u00020\u00072\u0006\u0010\b\u001a\u00020\t2\u0012\u0010\n\u001a\u000e\u0012\u0004\u0012\u00020\u0007\u0012\u0004\u0012\u00020\f0\u000bH\u0002\u00a8\u0006\r", d2 = {"convertWeight", "", "fromUnit", "", "toUnit", "updateUi", "", "Lcom/dradatro/android/balance/features/weightgoal/data/WeightGoalType;", "binding", "Lcom/dradatro/android/balance/lite/databinding/ItemWeightInfoBinding;", "goalReached", "Lkotlin/Function1;", "", "app_productionRelease"})
public final class WeightGoalUtilsKt {

	public static final void updateGoalUi(GoalType goalType, WeightGoalBinding binding, Function1 goalReached) {
		updateUi(goalType, binding, goalReached);
	}

	// falls back to unit 0 as source unit when bit 0 of the mask is set
	static float access$4100(float value, int fromUnit, int toUnit, int mask, Object marker) {
		return convertAndRound(value, (mask & 1) != 0 ? 0 : fromUnit, toUnit);
	}

	static final float convertAndRound(float $this$convertWeight, int fromUnit, int toUnit) {
		return Math.round(WeightUnits.convert($this$convertWeight, fromUnit, toUnit) * 10.0F) / 10.0F;
	}

	private static final void updateUi(GoalType $this$updateUi, WeightGoalBinding binding, Function1<? super GoalType, Boolean> goalReached) {
		Context context = binding.getRoot().getContext();
		switch ($this$updateUi) {
			case LOSE_WEIGHT:
			case GAIN_WEIGHT: {
				boolean isGoalReached = goalReached.invoke($this$updateUi).booleanValue();
				binding.textGoalWeight.setTextColor(ContextCompat.getColor(context, R.color.gigi_green));
				binding.imageViewArrow.setVisibility(!isGoalReached ? View.VISIBLE : View.GONE);
				binding.textWeightToGo.setVisibility(!isGoalReached ? View.VISIBLE : View.GONE);
				binding.textCurrentWeight.setTextColor(!isGoalReached
						? ContextCompat.getColor(context, R.color.text_secondary_light)
						: ContextCompat.getColor(context, R.color.gigi_green));
				break;
			}
			case STAY_HEALTHY: {
				binding.imageViewArrow.setVisibility(View.GONE);
				binding.textWeightToGo.setVisibility(View.GONE);
				binding.textGoalWeight.setTextColor(ContextCompat.getColor(context, R.color.text_secondary_light));
				binding.textCurrentWeight.setTextColor(ContextCompat.getColor(context, R.color.text_secondary_light));
				break;
			}
			default:
				break;
		}
	}

}
