package com.elvivan.gromore

import android.app.Activity
import com.blankj.utilcode.util.ScreenUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * Loads one full-screen splash ad and forwards every SDK callback to the listener set here. The
 * ad is kept from render success on, so the screen can show it in its own container.
 */
class GMSplashADManager {
    private var splashADListener: SplashADListener? = null
    private var csjSplashAd: CSJSplashAd? = null

    /**
     * Null until a load has rendered; each new load clears it first.
     */
    @get:JvmName("splashAdValue")
    val splashAd: CSJSplashAd?
        get() = csjSplashAd

    fun getSplashAd(): CSJSplashAd? = csjSplashAd

    fun setSplashADListener(listener: SplashADListener?) {
        splashADListener = listener
    }

    fun setSplashAdListener(listener: SplashADListener?) = setSplashADListener(listener)

    fun loadSplashAd(activity: Activity, codeId: String?) {
        csjSplashAd = null
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setImageAcceptedSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
            .build()
        TTAdSdk.getAdManager().createAdNative(activity)
            .loadSplashAd(adSlot, loadListener, LOAD_TIMEOUT_MS)
    }

    private val loadListener = object : TTAdNative.CSJSplashAdListener {
        override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
            splashADListener?.onSplashLoadSuccess(ad)
        }

        override fun onSplashLoadFail(error: CSJAdError?) {
            splashADListener?.onSplashLoadFail(error)
        }

        override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
            // Show, click and close callbacks are attached before the screen hears of the render.
            csjSplashAd = ad
            ad?.setSplashAdListener(interactionListener)
            splashADListener?.onSplashRenderSuccess(ad)
        }

        override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
            splashADListener?.onSplashRenderFail(ad, error)
        }
    }

    private val interactionListener = object : CSJSplashAd.SplashAdListener {
        override fun onSplashAdShow(ad: CSJSplashAd?) {
            splashADListener?.onSplashAdShow(ad)
        }

        override fun onSplashAdClick(ad: CSJSplashAd?) {
            splashADListener?.onSplashAdClick(ad)
        }

        override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
            splashADListener?.onSplashAdClose(ad, closeType)
        }
    }

    interface SplashADListener {
        fun onSplashLoadSuccess(ad: CSJSplashAd?) {}
        fun onSplashLoadFail(error: CSJAdError?) {}
        fun onSplashRenderSuccess(ad: CSJSplashAd?)
        fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?)
        fun onSplashAdShow(ad: CSJSplashAd?) {}
        fun onSplashAdClick(ad: CSJSplashAd?) {}
        fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int)
    }

    /** The same listener under the other names the splash screens use. */
    interface OnSplashAdListener : SplashADListener
    interface SplashAdListener : SplashADListener

    companion object {
        private const val LOAD_TIMEOUT_MS = 3500
    }
}
