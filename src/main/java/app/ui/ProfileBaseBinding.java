/*
 * Declares the profile screen's views: a calorie allowance view, a friends card, a profile card
 * and an included toolbar binding. A concrete subclass supplies them in this constructor order and
 * adds the binding logic.
 */
package app.ui;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class ProfileBaseBinding extends ViewDataBinding {
	// views
	@NonNull
	public final CalorieAllowanceView calorieAllowance;
	/**
	 * The friends card uses the UserProfileCellView type, while the profile card uses
	 * ProfileCardView.
	 */
	@NonNull
	public final UserProfileCellView friendsCard;
	@NonNull
	public final ToolbarDataBinding toolbarBinding;
	@NonNull
	public final ProfileCardView userProfile;

	protected ProfileBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
		, CalorieAllowanceView calorieAllowance
		, UserProfileCellView friendsCard
		, ToolbarDataBinding toolbarBinding
		, ProfileCardView userProfile
		) {
		super(bindingComponent, root, localFieldCount);
		this.calorieAllowance = calorieAllowance;
		this.friendsCard = friendsCard;
		this.toolbarBinding = toolbarBinding;
		// Only the toolbar is a binding; the other three are plain views and are not registered.
		setContainedBinding(this.toolbarBinding);
		this.userProfile = userProfile;
	}
}
