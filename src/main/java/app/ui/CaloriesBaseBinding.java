/*
 * Abstract binding that exposes two text views and two bindable inputs, a NumberFormatter and an
 * Integer calorie count. ItemDiarySportActivitiesHeaderBinding implements both setters and turns
 * the inputs into text for caloriesText.
 */
package app.ui;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

public abstract class CaloriesBaseBinding extends ViewDataBinding {

	@NonNull
	public final TextView burnedCaloriesText;

	@NonNull
	public final TextView caloriesText;

	@Bindable
	protected NumberFormatter mealData;

	@Bindable
	protected Integer calories;

	/**
	 * Both views arrive already resolved. The constructor only stores them after the base binding
	 * is set up.
	 */
	protected CaloriesBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView burnedCaloriesText, TextView caloriesText) {
		super(bindingComponent, root, localFieldCount);
		this.burnedCaloriesText = burnedCaloriesText;
		this.caloriesText = caloriesText;
	}

	public abstract void setMealData(@Nullable NumberFormatter mealData);

	public abstract void setCalories(@Nullable Integer calories);
}
