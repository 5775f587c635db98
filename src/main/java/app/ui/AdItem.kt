/*
 * A list row that shows one native ad for the given ad unit ids, or a clickable fallback when
 * loading fails. bind reads the premium flag once, hides both views and calls invalidateAdsView.
 * That method either hides everything for premium users or starts an ad manager whose listener
 * reports back through onAdViewReady or onAdLoadFailed. Once a load has started, isLoaded stops
 * later binds from repeating this, and onIsUserPremiumChanged reruns the check only when the flag
 * really changes.
 */
package app.ui

import android.view.View
import com.newrelic.agent.android.instrumentation.Instrumented
import app.ui.DefaultNativeAdLoadedListener
import com.dradatro.android.balance.features.ads.BalanceNativeAdManager
import com.dradatro.android.balance.lite.R
import com.xwray.groupie.databinding.BindableItem
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

@Instrumented
data class AdItem(private val adUnitIds: String) : BindableItem<ItemAdBinding>(adUnitIds.hashCode().toLong()),
    DefaultNativeAdLoadedListener.AdLoadCallback, KoinComponent {

    private object AdClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            // Tapping the fallback ad opens PaywallActivity.
            view.context.startActivity(android.content.Intent(view.context, PaywallActivity::class.java))
        }
    }

    private val bean = BalanceNativeAdManager.BalanceAdProviderBean(adUnitIds)

    private val userRepository: UserRepository by inject()
    private lateinit var binding: ItemAdBinding
    private var isLoaded = false
    private var isNoAdsFeatureEnabled: Boolean = false

    override fun getLayout(): Int = R.layout.item_ad

    override fun bind(listItemAdBinding: ItemAdBinding, index: Int) {
        // The binding is stored on every bind, even after loading, so that later callbacks change
        // the views that are bound now.
        this.binding = listItemAdBinding
        if (!isLoaded) {
            // blockingFirst holds the calling thread until the premium stream emits its first
            // value.
            isNoAdsFeatureEnabled = userRepository.isUserPremium().blockingFirst()
            binding.adContent.visibility = View.GONE
            binding.errorFallbackAd.visibility = View.GONE
            binding.errorFallbackAd.setOnClickListener(AdClickListener)
            invalidateAdsView()
        }
    }

    override fun onAdViewReady(index: Int, view: View) {
        LogFacade.debug("AdItem", "installAdd(index=$index, view=$view)")
        binding.adContent.removeAllViews()
        binding.adContent.addView(view)
        binding.adContent.visibility = View.VISIBLE
        binding.errorFallbackAd.visibility = View.GONE
    }

    override fun onFacebookAdError() {
        LogFacade.debug("AdItem", "onFacebookAdLoadingFailed()")
    }

    override fun onAdLoadFailed(errorCode: Int) {
        LogFacade.debug("AdItem", "onAdLoadingFailed(errorCode=$errorCode)")
        // A failure that arrives before any bind has no views to show the fallback on, so it is
        // only logged.
        if (::binding.isInitialized) {
            LogFacade.debug("AdItem", "onAdLoadingFailed > showing the fallback ad")
            binding.adContent.visibility = View.GONE
            binding.errorFallbackAd.visibility = View.VISIBLE
        } else {
            LogFacade.wtf("AdItem", "onAdLoadingFailed > binding is null! Can't show the fallback ad...")
        }
    }

    fun onIsUserPremiumChanged(newValue: Boolean) {
        // An equal value is ignored, so a repeated emission does not load the ads again.
        if (newValue != isNoAdsFeatureEnabled) {
            isNoAdsFeatureEnabled = newValue
            invalidateAdsView()
        }
    }

    private fun invalidateAdsView() {
        LogFacade.debug("AdItem", "invalidateAdsView() > isUserPremium: $isNoAdsFeatureEnabled isLoaded: $isLoaded")
        if (!::binding.isInitialized) {
            LogFacade.wtf("AdItem", "invalidateAdsView > binding is null! Ads view can't be invalidated...")
            return
        }

        if (isNoAdsFeatureEnabled) {
            LogFacade.debug("AdItem", "invalidateAdsView > ads won't be shown for this user")
            binding.adContent.visibility = View.GONE
            binding.errorFallbackAd.visibility = View.GONE
            return
        }

        val context = binding.root.context
        // Inside apply, this is the manager, while this@AdItem is passed as the callback together
        // with the current premium flag.
        val adManager = BalanceNativeAdManager(context, bean, null).apply {
            setListener(
                DefaultNativeAdLoadedListener(
                    context.applicationContext,
                    this,
                    this@AdItem,
                    this@AdItem.isNoAdsFeatureEnabled
                )
            )
        }
        adManager.loadAds()
        // isLoaded is set only after a load has started, so the premium early return leaves it
        // false and the next bind reads the premium state again.
        isLoaded = true
    }
}
