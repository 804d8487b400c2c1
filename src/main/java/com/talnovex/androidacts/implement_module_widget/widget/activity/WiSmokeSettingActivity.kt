/*
 * Paints black status and navigation bars and fills the single container with the fragment at the
 * smoke-setting route. The launching intent's extras are passed to that fragment as its arguments.
 */
package com.talnovex.androidacts.implement_module_widget.widget.activity

import me.charity.core.base.activity.BaseBindingActivity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.talnovex.androidacts.implement_module_widget.databinding.WiActivitySmokeSettingBinding
import com.talnovex.androidacts.lib_biz.R
import dagger.hilt.android.AndroidEntryPoint
import app.route.fragmentFromActivity

@AndroidEntryPoint(BaseBindingActivity::class)
@Route(path = "/widget/activity/WiSmokeSettingActivity")
class WiSmokeSettingActivity : Hilt_WiSmokeSettingActivity<WiActivitySmokeSettingBinding>() {
    override fun isCreateBaseTitleBar(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val blackBar = ImmersionBar.with(this).fitsSystemWindows(true)
            .navigationBarColor(R.color.biz_black)
            .statusBarColor(R.color.biz_black)

        blackBar.init()
        // This replace runs on every onCreate without checking savedInstanceState, so after
        // recreation a new fragment takes the place of any restored one. commitAllowingStateLoss
        // lets the commit proceed even if state has already been saved.
        supportFragmentManager.beginTransaction()
            .replace(
                com.talnovex.androidacts.implement_module_widget.R.id.flContainer,
                fragmentFromActivity(this, "/widget/fragment/WiSmokeSettingFragment", intent.extras)
            ).commitAllowingStateLoss()
    }
}
