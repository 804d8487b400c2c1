package com.talnovex.androidacts.implement_module_widget.main.activity

import me.charity.core.base.activity.BaseBindingActivity
import dagger.hilt.android.AndroidEntryPoint
import app.contract.ShortcutContract

import android.view.ViewGroup

import battery.CacheFiles
import app.settings.AppSettings
import splash.SplashCallback

import com.talnovex.androidacts.implement_module_widget.databinding.WiActivitySplashBinding

@AndroidEntryPoint(BaseBindingActivity::class)
class WiSplashActivity : Hilt_WiSplashActivity<WiActivitySplashBinding>(), ShortcutContract.ShortcutView {

    override fun getAdContainer(): ViewGroup {
        return mBinding.adContainerView
    }

    override fun getAdLayout(): ViewGroup {
        return mBinding.adLayout
    }

    /**
     * The base splash flow runs first. Transient settings are reset and cache files set up before
     * the splash listener is told.
     */
    override fun showSplashAd() {
        super.showSplashAd()
        AppSettings.resetTransientState()
        CacheFiles.initialize()

        // getInstance may return null, and then no listener is notified.
        SplashCallback.getInstance()?.onSplashShown()
    }
}
