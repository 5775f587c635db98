/*
 * Shows one plan before it is started. The plan type is stored as a serializable argument, and it
 * supplies the toolbar title and the presenter's plan. The presenter decides what the list shows:
 * showPlanPreview rebuilds it from the plan's content resources and adds premium benefits and the
 * paywall when asked. Taps go back to the presenter: the promotion's primary button starts the
 * plan, paywall purchases pass through the presenter into the purchase flow, and a successful
 * purchase is reported back so premium can be checked again. The screen ends by finishing its
 * activity, from the toolbar, after a plan is assigned or after a configuration is opened.
 */
package app.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dradatro.android.balance.BalanceApplication;
import com.dradatro.android.balance.features.plan.data.tables.NutritionPlan;
import com.dradatro.android.balance.features.plan.planpreview.PlanPreviewContract;
import com.dradatro.android.balance.lite.R;
import com.dradatro.android.common.paywall.PurchaseCallback;
import com.xwray.groupie.GroupAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * One plan before it is started: its promotion with the start button and, while the plan needs
 * premium the user lacks, the paywall.
 */
public class PlanPreviewFragment extends MvpBasePurchaseFragment<PlanPreviewContract.Presenter>
        implements PlanPreviewContract.View, PromotionCompactView.PromotionClickListener, PurchaseCallback {
    /**
     * The key under which newInstance stores the plan and getPlan reads it back.
     */
    private static final String ARG_PLAN = "plan";

    private FragmentPlanPreviewBinding binding;
    private GroupAdapter adapter;

    public static PlanPreviewFragment newInstance(NutritionPlanType plan) {
        PlanPreviewFragment fragment = new PlanPreviewFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PLAN, plan);
        fragment.setArguments(args);
        return fragment;
    }

    private NutritionPlanType getPlan() {
        // This reads the arguments set by newInstance, so the fragment must be created through
        // that method.
        return (NutritionPlanType) getArguments().getSerializable(ARG_PLAN);
    }

    @Override
    public Object createPresenter() {
        PlanPreviewInteractor interactor = new PlanPreviewInteractor(BalanceApplication.get(PlansRepository.class),
                BalanceApplication.get(UserRepository.class), BalanceApplication.get(WeightGoalRepository.class));
        // The plan is fixed for the presenter's lifetime; the presenter has no way to change it.
        return new PlanPreviewPresenter(interactor, getPlan(), AndroidSchedulers.mainThread());
    }

    @Override
    public void onPresenterReady(Object presenter) {
        super.onPresenterReady(presenter);
        this.presenter.onViewAttached(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_plan_preview, container, false);
        adapter = new GroupAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.toolbarBinding.toolbar.setTitle(getPlan().getContent().getTitleRes());
        // Back navigation from the toolbar finishes the whole activity, not just this fragment.
        binding.toolbarBinding.toolbar.setNavigationOnClickListener(v -> closeScreen());
        return binding.getRoot();
    }

    @Override
    public void showPlanPreview(NutritionPlanType plan, boolean showPaywall) {
        NutritionPlan2 content = plan.getContent();
        // The presenter calls this again after a purchase, so the list is cleared and each call
        // replaces it.
        adapter.clear();
        // This fragment is the PromotionItem's click listener, so the item's buttons reach
        // onPrimaryClick and onSecondaryClick below.
        adapter.add(new PromotionItem(this, new PromotionData.PromotionDataBuilder()
                .setImage(ContextCompat.getDrawable(getContext(), content.getPromoImageRes()))
                .setTeaser(getString(content.getSubtitleRes()))
                .setHeadline(getString(content.getTitleRes()))
                .setDescription(getString(content.getDescriptionRes()))
                .setPrimaryButtonText(getString(R.string.plan_paywall_start_a_plan_cta))
                .build()));
        // Premium benefits and the paywall are added after the promotion, so they appear below it
        // in the list.
        if (showPaywall) {
            adapter.add(new PremiumBenefitsItem());
            adapter.add(new PaywallItem(this, new PaywallInteractor()));
        }
    }

    @Override
    public void scrollToPaywall(boolean smoothScroll) {
        // Finds the item whose layout is item_paywall and scrolls the list to it.
        ViewUtilsKt.scrollToItem(binding.recyclerView, R.layout.item_paywall, smoothScroll);
    }

    @Override
    public void openPersonalPlanConfig(NutritionPlan.Row lastPersonalPlan) {
        // Opens the configuration screen with the last personal plan, which may be null, and then
        // closes this preview. The detail screen passes true where this passes false.
        getPlan().getOpenConfigScreen().invoke(this, lastPersonalPlan, false);
        closeScreen();
    }

    @Override
    public void closeScreen() {
        // The fragment can be detached when a callback arrives, and then there is no activity to
        // finish.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onPrimaryClick() {
        presenter.onStartPlanClicked();
    }

    @Override
    public void onSecondaryClick() {
    }

    @Override
    public void onPurchaseClicked(String sku, int subscriptionLengthInMonths) {
        presenter.onPurchaseRequested(sku, subscriptionLengthInMonths);
    }

    @Override
    public void onPurchaseSucceeded() {
        // This hands the purchase back to the presenter, which checks premium again before
        // starting the plan.
        presenter.onPurchaseSucceeded();
    }
}
