/*
 * Helpers for the weight info card. updateGoalUi sets the visibility and colours of the goal views
 * for a goal type, and asks the goalReached callback whether the target is met. convertAndRound
 * converts a weight between units and rounds it to one decimal place.
 */
package app.ui;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.dradatro.android.balance.lite.R;
import kotlin.jvm.functions.Function1;

public final class WeightGoalUtilsKt {

	public static final void updateGoalUi(GoalType goalType, ItemWeightInfoBinding binding, Function1 goalReached) {
		updateUi(goalType, binding, goalReached);
	}

	// falls back to unit 0 as source unit when bit 0 of the mask is set
	static float access$4100(float value, int fromUnit, int toUnit, int mask, Object marker) {
		return convertAndRound(value, (mask & 1) != 0 ? 0 : fromUnit, toUnit);
	}

	static final float convertAndRound(float weight, int fromUnit, int toUnit) {
		// Example: a converted 72.46 becomes 724.6, which rounds to the int 725, and dividing by
		// 10.0F gives back 72.5.
		return Math.round(WeightMath.convert(weight, fromUnit, toUnit) * 10.0F) / 10.0F;
	}

	private static final void updateUi(GoalType goalType, ItemWeightInfoBinding binding, Function1<? super GoalType, Boolean> goalReached) {
		Context context = binding.getRoot().getContext();
		switch (goalType) {
			case LOSE_WEIGHT:
			case GAIN_WEIGHT: {
				// Only the lose and gain cases call the callback. If the goal is not reached, the
				// arrow and the weight-to-go text show and the current weight is grey. If it is
				// reached, those views hide and the current weight turns green. The goal weight is
				// green in both cases.
				boolean isGoalReached = goalReached.invoke(goalType).booleanValue();
				binding.textGoalWeight.setTextColor(ContextCompat.getColor(context, R.color.gigi_green));
				binding.imageViewArrow.setVisibility(!isGoalReached ? View.VISIBLE : View.GONE);
				binding.textWeightToGo.setVisibility(!isGoalReached ? View.VISIBLE : View.GONE);
				binding.textCurrentWeight.setTextColor(!isGoalReached
						? ContextCompat.getColor(context, R.color.text_secondary_light)
						: ContextCompat.getColor(context, R.color.gigi_green));
				break;
			}
			// Staying healthy has no target, so the arrow and weight-to-go text always hide and
			// both weights stay grey.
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
