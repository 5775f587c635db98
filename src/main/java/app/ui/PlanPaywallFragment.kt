/*
 * Builds the plan paywall screen as one RecyclerView list and passes every user action to the
 * presenter. The presenter comes from presenterStore and is attached once the view exists. It then
 * calls back into showPromotionContent, which rebuilds the list in a fixed order: a promotion
 * card, a sliding row of additional plans and, when the paywall is enabled, the premium benefits
 * and purchase items. Opening a plan preview and scrolling to the paywall are done here when the
 * presenter asks. A local broadcast receiver handles billing updates and lives only as long as the
 * view.
 */
package app.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.ui.MvpBasePurchaseFragment
import app.ui.NutritionPlanType
import com.dradatro.android.balance.features.plan.paywall.PlanPaywallContract
import app.ui.PlanPaywallPresenter
import com.dradatro.android.balance.lite.R
import app.ui.FragmentPlanBinding
import com.dradatro.android.common.paywall.PurchaseCallback
import com.dradatro.android.mvp.presenter.presenterStore
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.android.ext.android.get

class PlanPaywallFragment : MvpBasePurchaseFragment<PlanPaywallContract.Presenter>(), PlanPaywallContract.View,
    PromotionCompactView.PromotionClickListener, PurchaseCallback {

    private lateinit var binding: FragmentPlanBinding
    private lateinit var planPaywallAdapter: GroupAdapter<ViewHolder>

    /**
     * Listens for the local "billing-update" broadcast registered in onCreateView and hands the
     * intent, with the host activity, to PremiumPurchaser; activity is nullable and is passed as
     * it stands.
     */
    private val billingUpdateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            PremiumPurchaser.handlePurchaseResult(this@PlanPaywallFragment.activity, intent)
        }
    }

    companion object {
        fun newInstance() = PlanPaywallFragment()
    }

    /**
     * Obtained through presenterStore rather than built per view, and returned by createPresenter;
     * the interactor's three dependencies come from Koin's get(), and the main-thread scheduler is
     * passed in.
     */
    val presenter: PlanPaywallPresenter by presenterStore {
        PlanPaywallPresenter(PlanInteractor(get(), get(), get()), AndroidSchedulers.mainThread())
    }

    override fun createPresenter(): Any = presenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Registered here and unregistered in onDestroyView, so the receiver lives exactly as long
        // as the view.
        LocalBroadcastManager.getInstance(context!!).registerReceiver(billingUpdateReceiver, IntentFilter("billing-update"))

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_plan, container, false)

        // Must be set before presenter.onViewAttached runs in onViewCreated, because
        // showPromotionContent writes into this adapter.
        planPaywallAdapter = GroupAdapter()
        binding.recyclerView.apply {
            adapter = planPaywallAdapter
            layoutManager = LinearLayoutManager(activity)
        }

        (binding.toolbarBinding.toolbar).subtitle = null
        binding.toolbarBinding.toolbar.setTitle(R.string.plan_detail_title)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewAttached(this)
    }

    override fun showPromotionContent(
        promotedNutritionPlanType: NutritionPlanType,
        additionalPlans: List<NutritionPlanType>,
        showPaywall: Boolean
    ) {
        // Clearing first makes each call a full rebuild, so repeated presenter calls replace the
        // rows instead of appending duplicates.
        planPaywallAdapter.clear()

        planPaywallAdapter.add(
            PromotionItem(
                this,
                PromotionData.PromotionDataBuilder()
                    .setImage(ContextCompat.getDrawable(context!!, promotedNutritionPlanType.content.promoImageRes))
                    .setTeaser(getString(R.string.plan_paywall_recommended_plan_headline, UserPreferences.getInstance().firstName.get()))
                    .setHeadline(getString(promotedNutritionPlanType.content.titleRes))
                    .setSecondaryButtonText(getString(R.string.plan_payeall_learn_more_cta))
                    .setPrimaryButtonText(getString(R.string.plan_paywall_start_a_plan_cta))
                    .build()
            )
        )

        planPaywallAdapter.add(
            SlidingCardsItem(
                presenter as SlidingCardsView.OnCardClickListener<*>,
                CardsData.CardsDataBuilder()
                    .setTitle(getString(R.string.plan_paywall_additional_plans_title))
                    .setItems(additionalPlans.map {
                        CardItem(
                            it,
                            it.content.cardImageRes,
                            getString(it.content.titleRes),
                            getString(it.content.descriptionRes)
                        )
                    })
                    .build()
            )
        )

        // Benefits and purchase rows are appended last, and only when the presenter asks for the
        // paywall.
        if (showPaywall) {
            planPaywallAdapter.add(PremiumBenefitsItem())
            planPaywallAdapter.add(PaywallItem(this, PaywallInteractor()))
        }

        NavigationQueue.getInstance().proceed(this)
    }

    /**
     * Starting a plan and the promotion's secondary button both end in the same presenter method.
     */
    override fun startPlan() {
        presenter.onSecondaryButtonClicked()
    }

    override fun showPlanPreview(nutritionPlanType: NutritionPlanType) {
        activity?.let { PlanPreviewActivity.start(it, nutritionPlanType) }
    }

    override fun scrollToPaywall(smoothScroll: Boolean) {
        ViewUtilsKt.scrollToItem(binding.recyclerView, R.layout.item_paywall, smoothScroll)
    }

    override fun onSecondaryClick() {
        presenter.onSecondaryButtonClicked()
    }

    override fun onPrimaryClick() {
        presenter.onPrimaryButtonClicked()
    }

    override fun onPurchaseClicked(sku: String, subscriptionLengthInMonths: Int) {
        presenter.onPurchaseRequested(sku, subscriptionLengthInMonths)
    }

    override fun onPurchaseSucceeded() {
        presenter.onPurchaseSucceeded()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LocalBroadcastManager.getInstance(activity!!).unregisterReceiver(billingUpdateReceiver)
    }
}
