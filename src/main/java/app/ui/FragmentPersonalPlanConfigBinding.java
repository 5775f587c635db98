/*
 * Declares the binding contract for a personal plan settings screen: eight view references, an
 * included toolbar binding and three bindable variables. A concrete subclass supplies the views
 * through the protected constructor and implements the three setters, which take a number
 * formatter, a nullable slider value and a macro nutrient distribution. Callers go through the
 * public final view fields and the setters and never touch the protected variable fields directly.
 */
package app.ui;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.dradatro.android.balance.ui.views.rangeseekbar.RangeSeekBar;

public abstract class FragmentPersonalPlanConfigBinding extends ViewDataBinding {
	// views
	@NonNull
	public final TextLabel labelStart;
	@NonNull
	public final TextLabel labelEnd;
	@NonNull
	public final TextLabel labelUnit;
	@NonNull
	public final DonutChartView sliderHeader;
	@NonNull
	public final ToolbarDataBinding toolbarBinding;
	@NonNull
	public final RangeSeekBar rangeSeekBar;
	@NonNull
	public final StyledButton sliderFooter;
	@NonNull
	public final TextView valueText;
	// variables
	@Bindable
	protected NumberFormatter mViewModel;
	@Bindable
	protected Double mSliderValue;
	@Bindable
	protected MacroNutrientDistribution mSettings;

	protected FragmentPersonalPlanConfigBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
		, TextLabel labelStart
		, TextLabel labelEnd
		, TextLabel labelUnit
		, DonutChartView sliderHeader
		, ToolbarDataBinding toolbarBinding
		, RangeSeekBar rangeSeekBar
		, StyledButton sliderFooter
		, TextView valueText
		) {
		// localFieldCount comes from the subclass and sizes the table of observed fields in
		// ViewDataBinding.
		super(bindingComponent, root, localFieldCount);
		this.labelStart = labelStart;
		this.labelEnd = labelEnd;
		this.labelUnit = labelUnit;
		this.sliderHeader = sliderHeader;
		this.toolbarBinding = toolbarBinding;
		// Registering the toolbar as a contained binding makes this binding its parent, so rebinds
		// the toolbar asks for are routed through this one.
		setContainedBinding(this.toolbarBinding);
		this.rangeSeekBar = rangeSeekBar;
		this.sliderFooter = sliderFooter;
		this.valueText = valueText;
	}
	/**
	 * Each of the three setters accepts null, so the subclass's bindings must cope with a missing
	 * formatter, value or settings.
	 */
	public abstract void setViewModel(@Nullable NumberFormatter viewModel);
	public abstract void setSliderValue(@Nullable Double sliderValue);
	public abstract void setSettings(@Nullable MacroNutrientDistribution settings);
}
