/*
 * Refreshes locale-dependent state on each received broadcast: the remote store gets the current
 * languages and regions, the nutrition repository is told the locale changed, and number formats
 * are rebuilt, in that order.
 */
package com.dradatro.android.balance.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.ui.NutritionRepository
import app.ui.RemoteStore
import app.ui.NumberFormatter
import app.ui.RegionUtil
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

class LocaleChangeReceiver : BroadcastReceiver(), KoinComponent {

    /**
     * Resolved lazily by Koin on first access, which here is inside onReceive.
     */
    val nutritionRepository: NutritionRepository by inject()

    val remoteStore: RemoteStore by inject()

    override fun onReceive(context: Context, intent: Intent) {
        // update remote values with new language and region
        remoteStore.setLanguages(RegionUtil.getLanguages(context))
        remoteStore.setRegions(RegionUtil.getRegions(context))

        // Runs after the remote store holds the new languages and regions.
        nutritionRepository.onLocaleChanged()

        // recreate number formats
        NumberFormatter.initFormats()
    }

}
