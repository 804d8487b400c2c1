package com.elvivan.module.basepage.activity

import ad.config.AdConfigHelper
import android.os.Bundle
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.media.SwitchConfigManager
import app.route.setVisible
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.elvivan.gromore.GMSplashADManager
import me.charity.core.base.activity.BaseBindingActivity

/**
 * Warm-start splash: shows one GroMore splash ad in adContainer and closes when the ad ends. With
 * no ad (switched off, no fill, render failure) it closes at once. Subclasses supply the ad and
 * skip containers.
 */
abstract class BaseHotSplashBindingActivity<VB : ViewBinding> : BaseBindingActivity<VB>() {

    abstract val adContainer: ViewGroup?
    abstract val skipContainer: ViewGroup?

    private val adManager: GMSplashADManager by lazy {
        GMSplashADManager().apply {
            setSplashAdListener(object : GMSplashADManager.SplashAdListener {
                override fun onSplashLoadFail(error: CSJAdError?) = finish()

                override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                    val container = adContainer
                    if (ad == null || container == null) {
                        finish()
                        return
                    }
                    skipContainer?.let { setVisible(it, true) }
                    ad.showSplashView(container)
                }

                override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) = finish()

                override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) = finish()
            })
        }
    }

    override fun isCreateBaseTitleBar(): Boolean = !super.isCreateBaseTitleBar()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The scene config, when present, overrides the default switch: status 1 shows the ad.
        var showAd = SwitchConfigManager.isDefaultADShow
        val bean = AdConfigHelper.loadAdConfig("gromoreSplash", AdConfigHelper.splashHotLaunchAppScene)
        if (bean != null) showAd = bean.status == 1
        if (!showAd || adContainer == null) {
            finish()
            return
        }
        skipContainer?.let {
            setVisible(it, false)
            it.setOnClickListener { finish() }
        }
        adManager.loadSplashAd(this, bean?.spaceId)
    }
}
