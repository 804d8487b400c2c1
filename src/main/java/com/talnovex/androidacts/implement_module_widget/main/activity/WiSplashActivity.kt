/*
 * Splash screen activity whose ad views come from its binding; showing the splash ad runs the base
 * step, then resets transient settings and initializes cached files before notifying the splash
 * callback.
 */
package com.talnovex.androidacts.implement_module_widget.main.activity

import com.elvivan.module.basepage.activity.BaseSplashBindingActivity
import dagger.hilt.android.AndroidEntryPoint
import app.contract.ShortcutContract

import android.view.ViewGroup

import battery.CacheFiles
import app.settings.AppSettings
import splash.SplashCallback

import com.talnovex.androidacts.implement_module_widget.databinding.WiActivitySplashBinding

@AndroidEntryPoint(BaseSplashBindingActivity::class)
class WiSplashActivity : Hilt_WiSplashActivity<WiActivitySplashBinding>(), ShortcutContract.ShortcutView {

    override val splashView: ViewGroup
        get() = mBinding.adContainerView

    override fun getSplashContainer(): ViewGroup {
        return mBinding.adLayout
    }

    override fun showSplashAd() {
        super.showSplashAd()
        AppSettings.resetTransientState()
        CacheFiles.initialize()

        // getInstance() may return null, in which case no callback is notified.
        SplashCallback.getInstance()?.onSplashShown()
    }
}
