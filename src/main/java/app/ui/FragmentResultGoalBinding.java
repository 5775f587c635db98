/*
 * Binds the goal result layout: six tagged views under a root FrameLayout, with no includes, no
 * variables and no observed fields. The constructor maps seven slots, passes slots 1 to 6 to
 * WeightHeaderBindingBase in its parameter order and keeps slot 0 as the root. Because nothing is
 * observed or bound, the dirty flag only records whether an invalidation is still waiting to be
 * executed.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradatro.android.balance.lite.R;

public class FragmentResultGoalBinding extends WeightHeaderBindingBase {
	@Nullable
	private static final IncludedLayouts sIncludes = 
		null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.spacing_top, 1);
		// For example, content_container takes slot 2, which the constructor casts to
		// LinearLayout.
		sViewsWithIds.put(R.id.content_container, 2);
		sViewsWithIds.put(R.id.result_goal_headline, 3);
		sViewsWithIds.put(R.id.result_goal_subline, 4);
		// fragment_goal_tour_goal_calories fills slot 5, cast to CaloriesCircleView.
		sViewsWithIds.put(R.id.fragment_goal_tour_goal_calories, 5);
		sViewsWithIds.put(R.id.bottomline, 6);
	}

	private long mDirtyFlags = -1L;
	// views
	@NonNull
	private final FrameLayout mRoot;

	public FragmentResultGoalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Seven slots: the root plus the six ids above.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}
	private FragmentResultGoalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 0 gives no observed local fields, so onFieldChange is never given a field to handle.
		super(bindingComponent, root, 0
			, (TextView) bindings[6]
			, (LinearLayout) bindings[2]
			, (CaloriesCircleView) bindings[5]
			, (TextView) bindings[3]
			, (TextView) bindings[4]
			, (View) bindings[1]
			);
		this.mRoot = (FrameLayout) bindings[0];
		this.mRoot.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// With no child binding, bit 0x1 alone marks the invalidation.
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Always false, since no fields are registered.
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			// Execution only clears the flag, so hasPendingBindings reports false afterwards.
			mDirtyFlags = 0;
		}
	}
}
