package com.talnovex.androidacts.implement_module_widget.widget.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.talnovex.androidacts.implement_module_widget.databinding.WiActivitySmokeSettingBinding
import com.talnovex.androidacts.lib_biz.R
import dagger.hilt.android.AndroidEntryPoint
import app.route.fragmentFromActivity

@AndroidEntryPoint
@Route(path = "/widget/activity/WiSmokeSettingActivity")
class WiSmokeSettingActivity : InnerBindingActivity<WiActivitySmokeSettingBinding>() {
    override fun isCreateBaseTitleBar(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val blackBar = ImmersionBar.with(this).hPh3p(true)
            .Qp230P2j33(R.color.biz_black)
            .QxQQxxj(R.color.biz_black)

        blackBar.init()
        // Runs on every onCreate, recreation included. The activity's intent extras become the
        // fragment's arguments, and the commit is allowed after state saving.
        supportFragmentManager.beginTransaction()
            .replace(
                com.talnovex.androidacts.implement_module_widget.R.id.flContainer,
                fragmentFromActivity(this, "/widget/fragment/WiSmokeSettingFragment", intent.extras)
            ).commitAllowingStateLoss()
    }
}
