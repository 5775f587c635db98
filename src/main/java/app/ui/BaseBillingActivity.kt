/*
 * Base activity that owns one billing helper for its whole life and hands it to hosted screens
 * through getPurchaseHandler. The helper is built and initialized in onCreate with every gold SKU,
 * receives each activity result, and is torn down in onDestroy. While the activity is started, a
 * local "billing-update" broadcast starts GoldPurchaseService. After creation, premium users also
 * get that service started, and the inventory is queried on an IO thread.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.support.v4.content.LocalBroadcastManager
import app.ui.UserRepository
import app.ui.BillingHelper
import app.ui.BaseFragmentActivity as DradatroBaseFragmentActivity
import app.ui.PurchaseHost as BillingProvider
import com.dradatro.android.gold.service.GoldPurchaseService
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject

@SuppressLint("Registered")
open class BaseBillingActivity : DradatroBaseFragmentActivity(), BillingProvider {
    /**
     * Set only in onCreate, so getPurchaseHandler or any lifecycle callback reaching it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var billingHelper: BillingHelper
    private val billingStatusUpdateReceiver = object : BroadcastReceiver() {
        // Each broadcast starts the service again, which reaches it through onStartCommand whether
        // or not it is already running.
        override fun onReceive(context: Context, intent: Intent) {
            val i = Intent(applicationContext, GoldPurchaseService::class.java)
            startService(i)
        }
    }

    private val userRepository: UserRepository by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes every SKU string from SkuType and whether this is a development build.
        billingHelper = BillingHelper(null, SkuType.allGoldSkus, PurchaseUtils.getLicensingKey2(), BuildFlavor.isDevelopmentBuild(), false)
        billingHelper.initialize(applicationContext)
    }

    override fun onStart() {
        super.onStart()
        val filter = IntentFilter("billing-update")
        // Registered only while started, so broadcasts sent while the activity is stopped are not
        // seen here.
        LocalBroadcastManager.getInstance(this).registerReceiver(billingStatusUpdateReceiver, filter)
    }

    override fun onStop() {
        super.onStop()
        // Mirrors the registration in onStart; the receiver must be unregistered in the same
        // lifecycle pair.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(billingStatusUpdateReceiver)
    }

    override fun onDestroy() {
        super.onDestroy()
        billingHelper.onDestroy()
    }

    override fun getPurchaseHandler(): BillingHelper {
        return billingHelper
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The superclass sees the result first, then the helper gets the same request code, result
        // code and possibly null data.
        billingHelper.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Non-premium users skip this start and only get the background inventory query.
        if (userRepository.isPremium()) {
            startService(Intent(this, GoldPurchaseService::class.java))
        }

        // Query the inventory in the background
        Completable.fromCallable { billingHelper.queryInventory() }
                .subscribeOn(Schedulers.io())
                .subscribe()
    }
}
