package com.talnovex.androidacts.implement_module_widget.wallpaper.activity

import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle
import app.route.fragmentFromActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.talnovex.androidacts.implement_module_widget.databinding.WiActivityChargeSettingBinding

/**
 * Hosts WiChargeSettingFragment. It is opened from WiChargeActivity's settings button.
 */
@Route(path = "/widget/activity/WiChargeSettingActivity")
@AndroidEntryPoint
class WiChargeSettingActivity : Hilt_WiChargeSettingActivity<WiActivityChargeSettingBinding>() {

    override fun isCreateBaseTitleBar(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .hPh3p(true)
            .Qp230P2j33(com.talnovex.androidacts.lib_biz.R.color.biz_white)
            .QxQQxxj(com.talnovex.androidacts.lib_biz.R.color.biz_white)
            .x3jmpjQ3mj()
        val fragment =
            fragmentFromActivity(this, "/widget/fragment/WiChargeSettingFragment", null)
        // Does not throw if state was already saved. The fragment may then be missing after
        // restore.
        supportFragmentManager.beginTransaction()
            .replace(com.talnovex.androidacts.implement_module_widget.R.id.flContainer, fragment)
            .commitAllowingStateLoss()
    }

}
