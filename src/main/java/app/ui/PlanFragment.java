/*
 * The plan tab's container. It inflates a layout holding one container view and lets its presenter
 * choose what goes in it: the paywall fragment or the plan detail fragment, added as a child
 * fragment. The presenter is built from the same three repositories the detail screen uses and is
 * attached once it is ready.
 */
package app.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dradatro.android.balance.BalanceApplication;
import com.dradatro.android.balance.features.plan.PlanContract;
import com.dradatro.android.balance.lite.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The plan tab: the active plan's detail or the plan paywall, as the presenter picks.
 */
public class PlanFragment extends MvpBaseFragment<PlanContract.Presenter> implements PlanContract.View {

    public static PlanFragment newInstance() {
        return new PlanFragment();
    }

    @Override
    public Object createPresenter() {
        return new PlanPresenter(new PlanInteractor(BalanceApplication.get(WeightGoalRepository.class),
                BalanceApplication.get(PlansRepository.class), BalanceApplication.get(UserRepository.class)),
                AndroidSchedulers.mainThread());
    }

    @Override
    public void onPresenterReady(Object presenter) {
        super.onPresenterReady(presenter);
        this.presenter.onViewAttached(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_with_container, container, false);
    }

    @Override
    public void showPlanPaywall() {
        // The paywall fragment comes from a Kotlin companion factory; the detail fragment has a
        // static one.
        show(PlanPaywallFragment.Companion.newInstance());
    }

    @Override
    public void showPlanDetail() {
        show(PlanDetailFragment.newInstance());
    }

    private void show(Fragment content) {
        // replace drops whatever content was showing. commitNowAllowingStateLoss runs the swap at
        // once and does not throw when the state is already saved, so a late presenter callback
        // still switches the content.
        getChildFragmentManager().beginTransaction().replace(R.id.container, content).commitNowAllowingStateLoss();
    }
}
