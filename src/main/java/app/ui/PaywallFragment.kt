/*
 * Shows the paywall screen. It inflates a data-bound layout, puts a close icon on the toolbar that
 * runs back navigation, and fills a RecyclerView with a single paywall item through a Groupie
 * adapter. Purchase clicks and purchase success reach this fragment through PurchaseCallback and
 * go on to the presenter, which is attached once the view exists. newInstance builds the fragment
 * with optional screen and trigger names stored as arguments.
 */
package app.ui

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dradatro.android.balance.features.paywall.PaywallContract
import app.ui.PaywallPresenter
import com.dradatro.android.balance.lite.R
import app.ui.FragmentPaywallBinding
import com.dradatro.android.common.paywall.PurchaseCallback
import com.dradatro.android.mvp.presenter.PresenterStore
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.ViewHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.android.ext.android.get

/**
 * Fragment that shows the paywall list
 */
class PaywallFragment : MvpBasePurchaseFragment<PaywallPresenter>(), PaywallContract.View, PurchaseCallback {
    /**
     * Assigned in onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentPaywallBinding
    private lateinit var groupAdapter: GroupAdapter<ViewHolder>

    // The presenter is kept in a retained child fragment and only created when none is stored yet
    val presenter: PaywallPresenter by PresenterStore.presenterStore(this) {
        // Koin's get() resolves the three PlanInteractor dependencies by the types its constructor
        // asks for, and the presenter receives the Android main-thread scheduler.
        PaywallPresenter(PlanInteractor(
            get(), get(), get()
        ),
            AndroidSchedulers.mainThread())
    }

    // the base fragment's presenter loader gets the stored presenter
    override fun createPresenter(): Any = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_paywall, container, false)

        // The cast below throws if the host activity is not an AppCompatActivity.
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)

        binding.toolbarBinding.toolbar.navigationIcon =
                DrawableUtils.getAppCompatTintedDrawable(activity, R.drawable.ic_close_x, R.color.white)
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbarBinding.toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
        // The close icon acts as a back press, so the activity decides what closing means.
        binding.toolbarBinding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        groupAdapter = GroupAdapter<ViewHolder>()
        binding.recyclerView.adapter = groupAdapter
        // This fragment is passed to the item and implements PurchaseCallback, whose methods below
        // hand the purchase on to the presenter.
        groupAdapter.add(PaywallItem(this, PaywallInteractor()))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The attach comes after the views are built, so presenter calls such as closeScreen find
        // a ready view.
        presenter.onViewAttached(this)
    }

    override fun closeScreen() {
        // Finishes the whole host activity, and does nothing once the fragment is detached.
        activity?.finish()
    }


    override fun onPurchaseClicked(sku: String, subscriptionLengthInMonths: Int) {
        presenter.onPurchaseClicked(sku, subscriptionLengthInMonths)
    }

    override fun onPurchaseSucceeded() {
        presenter.onPurchaseSucceeded()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(screenName: String?, triggerName: String?) : PaywallFragment {
            val x = PaywallFragment()
            val bundle = Bundle()

            // A null or empty name leaves its key out, so getString on that key returns null.
            if(StringUtils.isNotEmpty(screenName)) {
                bundle.putString("screenName", screenName)
            }

            if(StringUtils.isNotEmpty(triggerName)) {
                bundle.putString("triggerName", triggerName)
            }
            x.arguments = bundle
            return x
        }
    }
}
