/*
 * Connects JavaScript to native custom template ad loading and reports each result back as a React
 * event. A call to requestNativeCustomTemplateAds stores the ad unit ids, builds a provider for
 * them and starts the anonymous ad manager, whose createLoader hands back that provider. The
 * manager then calls onAdLoaded or onAdLoadingError with an index, and that index selects the
 * matching unit id from the stored array. The provider must be set before loadAds runs, because
 * createLoader returns null until a request has been made.
 */
package com.dradatro.android.content.react.modules

import android.os.Bundle
import app.ui.ReactManager
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.google.android.gms.ads.formats.NativeCustomTemplateAd
import app.ui.AdManager as NativeAdManager
import app.ui.AdLoader2 as NativeAdProvider
import app.ui.NativeCustomTemplateAdProvider as DfpNativeCustomTemplateAdProvider

class AdModule(context: ReactApplicationContext) : ReactContextBaseJavaModule(context), NativeAdManager.AdLoadListener {

    private val context = context
    private val TAG = "AdModule"
    private val KEY_AD_UNIT_ID = "adUnitId"
    private var nativeAdUnitIds: Array<String> = emptyArray()
    /**
     * The override reads dfpNativeAdProvider when it is called, not when this object is built, so
     * it always returns the provider from the latest request.
     */
    private val adManager = object : NativeAdManager<NativeCustomTemplateAd>(this.context) {
        public override fun createLoader(): NativeAdProvider<*>? {
            return dfpNativeAdProvider
        }
    }
    private var dfpNativeAdProvider: DfpNativeCustomTemplateAdProvider? = null

    /**
     * Registers this module for the manager's load callbacks.
     */
    init {
        this.adManager.setListener(this)
    }

    override fun getName(): String {
        return TAG
    }

    override fun onAdLoaded(index: Int) {
        val ad = this.adManager.getAd(index)
        if (ad != null) {
            val data = Bundle()
            // The index is a position in the ids from the latest request: with ids ["a","b"],
            // index 1 sends "b".
            data.putString(KEY_AD_UNIT_ID, nativeAdUnitIds[index])
            // Text takes precedence over an image for the same asset name, and assets with neither
            // are left out of the bundle.
            ad.availableAssetNames.forEach({ assetName ->
                if (ad.getText(assetName) != null) {
                    data.putString(assetName, ad.getText(assetName).toString())
                } else if (ad.getImage(assetName) != null) {
                    val image = ad.getImage(assetName)
                    data.putString(assetName, image.uri.toString())
                }
            })
            sendEventNativeAdLoaded(data)
        }
    }

    override fun onAdLoadingError(nativeAdProvider: NativeAdProvider<*>?, index: Int, errorCode: Int) {
        val data = Bundle()
        data.putString(KEY_AD_UNIT_ID, nativeAdUnitIds[index])
        sendEventNativeAdLoadingError(data)
    }

    @ReactMethod
    fun requestNativeCustomTemplateAds(templateId: String, adUnitIds: ReadableArray) {
        // Copies the bridge array into a Kotlin array, and requireNoNulls throws
        // IllegalArgumentException if any entry read back as null.
        nativeAdUnitIds = arrayOfNulls<String>(adUnitIds.size())
            .mapIndexed { index, _ -> adUnitIds.getString(index) }
            .requireNoNulls()
            .toTypedArray()
        this.dfpNativeAdProvider = DfpNativeCustomTemplateAdProvider(nativeAdUnitIds, templateId)
        this.adManager.loadAds()
    }

    companion object {
        /**
         * These use the ReactManager singleton rather than this module's context, so they can be
         * called without a module instance.
         */
        fun sendEventNativeAdLoadingError(data: Bundle) {
            ReactManager.getInstance().nativeModuleLifecycle.sendEvent("nativeAdLoadingError", data)
        }

        fun sendEventNativeAdLoaded(data: Bundle) {
            ReactManager.getInstance().nativeModuleLifecycle.sendEvent("nativeAdLoaded", data)
        }
    }

}
