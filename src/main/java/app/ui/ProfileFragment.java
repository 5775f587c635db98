package app.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dradatro.android.balance.BalanceApplication;
import com.dradatro.android.balance.features.profile.calorieallowance.CalorieAllowanceCalculationMode;
import com.dradatro.android.balance.features.settings.SettingsActivity;
import com.dradatro.android.balance.lite.R;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.Unit;

/**
 * The main screen's profile tab (fragment_profile): the profile card, whose avatar opens the
 * profile editing; the calorie allowance of the day; the friends cell; the toolbar's settings entry
 * opens the settings.
 */
public class ProfileFragment extends Fragment implements CalorieAllowanceEditFragment.UserAllowanceListener {

    private Disposable calorieAllowance;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentProfileBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);
        binding.toolbarBinding.toolbar.setTitle(R.string.navigation_tab_profile);
        binding.toolbarBinding.toolbar.inflateMenu(R.menu.menu_profile);
        binding.toolbarBinding.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_profile_settings) {
                startActivity(SettingsActivity.getActivityStartIntent(getActivity()));
                return true;
            }
            return false;
        });
        // the user's own allowance until the day's weight goal is read
        binding.calorieAllowance.setSummary(CalorieAllowanceView.CalorieSummary.of(getContext(),
                (float) CalorieAllowanceDefaults.INSTANCE.getUserRda(), CalorieAllowanceCalculationMode.AUTOMATIC));
        CalorieAllowanceContract.Interactor interactor = BalanceApplication.get(CalorieAllowanceContract.Interactor.class);
        calorieAllowance = Observable.combineLatest(interactor.getAutomaticCalorieAllowance(), interactor.getCalculationMode(),
                (Float allowance, CalorieAllowanceCalculationMode mode) -> CalorieAllowanceView.CalorieSummary.of(inflater.getContext(), allowance, mode))
                .observeOn(UiSchedulers.mainThread())
                .subscribe(binding.calorieAllowance::setSummary, error -> LogFacade.e("ProfileFragment", "calorie allowance", error));
        binding.calorieAllowance.setOnClickListener(v -> CalorieAllowanceEditFragment.Companion.newInstance(-1, null)
                .show(getChildFragmentManager(), CalorieAllowanceEditFragment.Companion.getTAG()));
        return binding.getRoot();
    }

    /** The allowance set in the calorie allowance edit becomes the day's weight goal's. */
    @Override
    public void onUserAllowanceSet(int userAllowance, @NonNull CalorieAllowanceCalculationMode calculationMode) {
        BalanceApplication.get(CalorieAllowanceContract.Interactor.class).saveCustomCalorieAllowance(userAllowance, calculationMode);
    }

    /**
     * The tab shows again (also after the profile editing closed): the card shows the user as now
     * stored, the friends cell the friend count; a tap on the cell opens the friends screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        View view = getView();
        ((ProfileCardView) view.findViewById(R.id.user_profile)).setUser(UserPreferences.getInstance());
        Consumer<Unit> openFriends = FriendsProfileCell.createSyncConsumer(getActivity());
        ((UserProfileCellView) view.findViewById(R.id.friends_card)).bind(new CellModel(FriendsProfileCell.getIconResId(),
                FriendsProfileCell.getTitle(getContext()), FriendsProfileCell.getDescription(getContext()), false, cell -> {
                    try {
                        openFriends.accept(Unit.INSTANCE);
                    } catch (Exception e) {
                        LogFacade.e("ProfileFragment", "friends", e);
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        calorieAllowance.dispose();
        super.onDestroyView();
    }
}
