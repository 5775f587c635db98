/*
 * Builds, once in its constructor, a fixed interaction name and type plus five string attributes;
 * CalorieAllowanceInteractor hands such an event to BalanceTracker.
 */
package app.ui;

import com.dradatro.android.balance.features.profile.calorieallowance.CalorieAllowanceCalculationMode;
import java.util.Map;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Performance tracking event data for an edit of the custom calorie allowance.
 */
public final class CustomCalorieEditEventData extends PerformanceEvent {

	private final String usageInteractionName;
	private final String usageInteractionType;
	
	public CustomCalorieEditEventData(@NotNull String source, @NotNull CalorieAllowanceCalculationMode calorieAllowanceCalculationMode, int previousAllowance, int newAllowance, int recommendedAllowance) {
		Intrinsics.checkParameterIsNotNull(source, "source");
		Intrinsics.checkParameterIsNotNull(calorieAllowanceCalculationMode, "calorieAllowanceCalculationMode");
		this.usageInteractionName = "custom_calorie_allowance.edit";
		this.usageInteractionType = "balance.custom_calorie_allowance";
		String calorieCalculationMode;
		// The mode becomes the lowercase label sent as ui_calorie_calculation_mode, automatic or
		// manual.
		switch (calorieAllowanceCalculationMode) {
			case AUTOMATIC:
				calorieCalculationMode = "automatic";
				break;
			case MANUAL:
				calorieCalculationMode = "manual";
				break;
			default:
				throw new NoWhenBranchMatchedException();
		}
		// Every attribute value is a string; the allowances go through String.valueOf, so 1850
		// becomes "1850". The map is built here before any getter can read it.
		this.parameters = MapsKt.mapOf(new Pair[]{
				AttributePair.of("ui_source", source),
				AttributePair.of("ui_calorie_calculation_mode", calorieCalculationMode),
				AttributePair.of("ui_allowance_old", String.valueOf(previousAllowance)),
				AttributePair.of("ui_allowance_new", String.valueOf(newAllowance)),
				AttributePair.of("ui_allowance_recommended", String.valueOf(recommendedAllowance))
		});
	}
	
	@NotNull
	public String getUsageInteractionName() {
		return this.usageInteractionName;
	}
	
	@NotNull
	public String getUsageInteractionType() {
		return this.usageInteractionType;
	}
	
	/**
	 * Declared after the getters but assigned in the constructor; getParameters returns this same
	 * map.
	 */
	@NotNull
	private final Map parameters;
	
	@NotNull
	public Map getParameters() {
		return this.parameters;
	}

}
