/*
 * Binds a paywall layout made of a root FrameLayout, an included toolbar binding and a list
 * RecyclerView, with no variables. mapBindings fills a three-slot array from the view tags and the
 * include table. The private constructor passes the toolbar from slot 1 and the list from slot 2
 * to PaywallListBaseBinding, in the order its constructor expects, then invalidates everything.
 * Every later rebind step only forwards to the toolbar binding, because the list has no bound
 * expressions here.
 */
package app.ui;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.dradatro.android.balance.lite.R;

public class FragmentPaywallBinding extends PaywallListBaseBinding {
	@Nullable
	private static final IncludedLayouts sIncludes = 
			new IncludedLayouts(3);
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// The root view, index 0, has one include, and its toolbar binding goes into slot 1.
		sIncludes.setIncludes(0, 
			new String[] {"include_toolbar_binding"},
			new int[] {1},
			new int[] {R.layout.include_toolbar_binding});

		sViewsWithIds = new SparseIntArray();
		// list_paywall is mapped to slot 2 and is cast to RecyclerView in the constructor, so the
		// view with that id must be a RecyclerView.
		sViewsWithIds.put(R.id.list_paywall, 2);
	}

	// 0x1: toolbar binding changed, 0x2: everything invalidated
	private long mDirtyFlags = -1L;
	// views
	@NonNull
	private final FrameLayout mRoot;

	public FragmentPaywallBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private FragmentPaywallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1
			, (ToolbarDataBinding) bindings[1]
			, (RecyclerView) bindings[2]
			);
		this.mRoot = (FrameLayout) bindings[0];
		// Clearing the root tag keeps it out of later tag lookups; setRootTag then links the root
		// view to this binding.
		this.mRoot.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x2L;
		}
		// Invalidating the child too makes the toolbar's views rebind together with the paywall.
		toolbarBinding.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) return true;
		}
		// Pending work is true when either this binding's flags are non-zero or the toolbar has
		// pending bindings of its own.
		if (toolbarBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// The child gets the same owner, so any LiveData the toolbar observes follows this
		// fragment's lifecycle.
		toolbarBinding.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onToolbarBindingChanged((ToolbarDataBinding) object, fieldId);
		}
		return false;
	}
	private boolean onToolbarBindingChanged(ToolbarDataBinding toolbarBinding, int fieldId) {
		switch (fieldId) {
			// 0: all properties of the included binding
			case 0:
				synchronized(this) {
					// Bit 0x1 is OR-ed in, so it is kept alongside a pending 0x2.
					mDirtyFlags |= 0x1L;
				}
				return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Runs the toolbar's pending bindings; this layout binds nothing itself.
		executeBindingsOn(toolbarBinding);
	}
}
