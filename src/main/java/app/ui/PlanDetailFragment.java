/*
 * Hosts the active-plan screen. It builds its presenter from the weight-goal, plan and user
 * repositories with main-thread delivery, and inflates a toolbar above a RecyclerView backed by a
 * Groupie adapter. Each time the presenter pushes the active plan, the list is rebuilt as one
 * PlanDetailGroup. That group turns card taps and the edit tap back into presenter calls, and the
 * presenter answers with openPlanPreview or openPlanConfig. showPlanDetail relies on onCreateView
 * having created the adapter.
 */
package app.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dradatro.android.balance.BalanceApplication;
import com.dradatro.android.balance.features.plan.data.tables.NutritionPlan;
import com.dradatro.android.balance.features.plan.plandetail.PlanDetailContract;
import com.dradatro.android.balance.lite.R;
import com.xwray.groupie.GroupAdapter;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The active plan: its header with the edit button, macro split, goal, foods, dos and don'ts and
 * the other plans.
 */
public class PlanDetailFragment extends MvpBaseFragment<PlanDetailContract.Presenter> implements PlanDetailContract.View {

    private FragmentPlanDetailBinding binding;
    private GroupAdapter adapter;

    public static PlanDetailFragment newInstance() {
        return new PlanDetailFragment();
    }

    @Override
    public Object createPresenter() {
        return new PlanDetailPresenter(new PlanDetailInteractor(BalanceApplication.get(WeightGoalRepository.class),
                BalanceApplication.get(PlansRepository.class), BalanceApplication.get(UserRepository.class)),
                AndroidSchedulers.mainThread());
    }

    @Override
    public void onPresenterReady(Object presenter) {
        super.onPresenterReady(presenter);
        // Attaching hands the presenter this view, which its plan stream then fills through
        // showPlanDetail.
        this.presenter.onViewAttached(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_plan_detail, container, false);
        adapter = new GroupAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.toolbarBinding.toolbar.setTitle(R.string.plan_detail_title);
        return binding.getRoot();
    }

    @Override
    public void showPlanDetail(NutritionPlan.Row plan, List<NutritionPlanType> otherPlans, float rda) {
        // Clearing first makes each emission replace the list instead of stacking another group
        // below the old one.
        adapter.clear();
        // Card data is cast to NutritionPlanType, so the group's cards must carry plan types. The
        // edit callback is a Kotlin Function0 and therefore returns Unit.INSTANCE.
        adapter.add(new PlanDetailGroup(getContext(), new NumberFormatter(getContext()), plan, otherPlans, rda,
                card -> presenter.onPlanClicked((NutritionPlanType) card.getData()),
                () -> {
                    presenter.onEditClicked();
                    return kotlin.Unit.INSTANCE;
                }));
    }

    @Override
    public void openPlanPreview(NutritionPlanType plan) {
        PlanPreviewActivity.Companion.start(getActivity(), plan);
    }

    @Override
    public void openPlanConfig(NutritionPlan.Row plan) {
        // The plan type supplies its own configuration screen; this screen passes true as the last
        // argument, while the preview screen passes false.
        plan.getPlanType().getOpenConfigScreen().invoke(this, plan, true);
    }
}
