/*
 * Binds the sport activities header and writes a formatted calorie count into caloriesText.
 * Calling setMealData or setCalories, directly or through setVariable with their ids, stores the
 * input, sets its dirty bit, notifies property observers and requests a rebind. executeBindings
 * then formats the calories through the NumberFormatter. Bit 1 belongs to mealData, bit 2 to
 * calories, and bit 4 to invalidateAll.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.dradatro.android.balance.lite.R;

public class ItemDiarySportActivitiesHeaderBinding extends CaloriesBaseBinding {
	@Nullable
	private static final IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// Only slot 2 is listed by id. Slot 1, which becomes caloriesText, is absent from the
		// table, and its tag is cleared in the constructor just like the root's.
		sViewsWithIds.put(R.id.text_burned_calories, 2);
	}

	@NonNull
	private final ConstraintLayout root;
	private long dirtyFlags;

	public ItemDiarySportActivitiesHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private ItemDiarySportActivitiesHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot 2 fills burnedCaloriesText and slot 1 fills caloriesText, following the
		// superclass's parameter order.
		super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);
		this.dirtyFlags = -1;
		this.root = (ConstraintLayout) bindings[0];
		this.root.setTag(null);
		this.caloriesText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 4 sits outside the two input bits but inside the mask 7, so a full invalidation
			// still rewrites caloriesText.
			this.dirtyFlags = 4;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean z = true;
		// Any other id returns false, telling the caller this binding does not use that variable.
		if (26 == variableId) {
			setMealData((NumberFormatter) variable);
		} else if (22 == variableId) {
			setCalories((Integer) variable);
		} else {
			z = false;
		}
		return z;
	}

	@Override
	public void setMealData(@Nullable NumberFormatter mealData) {
		this.mealData = mealData;
		synchronized (this) {
			this.dirtyFlags |= 1;
		}
		notifyPropertyChanged(26);
		super.requestRebind();
	}

	@Override
	public void setCalories(@Nullable Integer calories) {
		this.calories = calories;
		synchronized (this) {
			this.dirtyFlags |= 2;
		}
		notifyPropertyChanged(22);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		String caloriesString = null;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		NumberFormatter mealData = this.mealData;
		Integer calories = this.calories;
		// Example: after only setCalories(250) with mealData null, dirtyFlags is 2 and 7 & 2 is
		// nonzero, but mealData is null, so caloriesString stays null and caloriesText is set to
		// null. Once mealData is set, formatCalories(250) supplies the text. A null calories value
		// is passed to formatCalories unchanged.
		if (!((7 & dirtyFlags) == 0 || mealData == null)) {
			caloriesString = mealData.formatCalories(calories);
		}
		if ((dirtyFlags & 7) != 0) {
			TextViewBindingAdapter.setText(this.caloriesText, caloriesString);
		}
	}
}
