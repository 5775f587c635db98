/*
 * Holds the paywall views: an included toolbar binding and a RecyclerView, both supplied by a
 * concrete subclass. It declares no variables.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class PaywallListBaseBinding extends ViewDataBinding {
	// views
	@NonNull
	public final ToolbarDataBinding toolbarBinding;
	@NonNull
	public final RecyclerView recyclerView;

	protected PaywallListBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
		, ToolbarDataBinding toolbarBinding
		, RecyclerView recyclerView
		) {
		super(bindingComponent, root, localFieldCount);
		this.toolbarBinding = toolbarBinding;
		// Registers the toolbar as contained, so its rebinds are routed through this binding.
		setContainedBinding(this.toolbarBinding);
		this.recyclerView = recyclerView;
	}
}
