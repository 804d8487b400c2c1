/*
 * Routed screen with no launch parameters. onCreate makes the status bar transparent, resolves
 * "/widget/fragment/WiThemeMineFragment" without arguments and places it in flContainer.
 */
package com.talnovex.androidacts.implement_module_widget.theme.activity

import me.charity.core.base.activity.BaseBindingActivity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.talnovex.androidacts.implement_module_widget.databinding.WiActivityThemeMineBinding
import dagger.hilt.android.AndroidEntryPoint
import me.charity.core.R
import app.route.fragmentFromActivity

/**
 * 我的主题
 */
@AndroidEntryPoint(BaseBindingActivity::class)
@Route(path = "/widget/activity/WiThemeMineActivity")
class WiThemeMineActivity : Hilt_WiThemeMineActivity<WiActivityThemeMineBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .init()
        // No arguments bundle is passed, because this screen takes no route extras.
        val mineThemeFragment =
            fragmentFromActivity(this, "/widget/fragment/WiThemeMineFragment")
        // The container is replaced on every onCreate. commitAllowingStateLoss keeps the commit
        // from throwing after state is saved.
        supportFragmentManager
            .beginTransaction()
            .replace(com.talnovex.androidacts.implement_module_widget.R.id.flContainer, mineThemeFragment)
            .commitAllowingStateLoss()
    }

    /**
     * False means the base class builds no title bar. The fragment supplies the whole screen.
     */
    override fun isCreateBaseTitleBar(): Boolean {
        return false
    }
}
