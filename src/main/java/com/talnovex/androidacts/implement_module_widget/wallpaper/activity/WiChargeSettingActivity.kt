/*
 * Shows the charge settings fragment in flContainer, with white status and navigation bars that
 * the content is fitted below.
 */
package com.talnovex.androidacts.implement_module_widget.wallpaper.activity

import me.charity.core.base.activity.BaseBindingActivity

import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle
import app.route.fragmentFromActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.talnovex.androidacts.implement_module_widget.databinding.WiActivityChargeSettingBinding

@Route(path = "/widget/activity/WiChargeSettingActivity")
@AndroidEntryPoint(BaseBindingActivity::class)
class WiChargeSettingActivity : Hilt_WiChargeSettingActivity<WiActivityChargeSettingBinding>() {

    override fun isCreateBaseTitleBar(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .navigationBarColor(com.talnovex.androidacts.lib_biz.R.color.biz_white)
            .statusBarColor(com.talnovex.androidacts.lib_biz.R.color.biz_white)
            .init()
        val fragment =
            fragmentFromActivity(this, "/widget/fragment/WiChargeSettingFragment", null)
        // commitAllowingStateLoss avoids an exception when the state is already saved, at the cost
        // of losing the transaction if the activity is then restored.
        supportFragmentManager.beginTransaction()
            .replace(com.talnovex.androidacts.implement_module_widget.R.id.flContainer, fragment)
            .commitAllowingStateLoss()
    }

}
