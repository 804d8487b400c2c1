/*
 * Routed theme-setting screen that passes the themeCovertInfo extra to
 * "/widget/fragment/WiThemeSettingFragment" in flContainer. Unlike the theme detail, image and
 * resource screens, it is typed as a SettingContract view with ThemeApplyPresenter. The rest of
 * the flow is the same: injection fills the field, then onCreate sets a transparent status bar and
 * swaps in the fragment.
 */
package com.talnovex.androidacts.implement_module_widget.theme.activity

import me.charity.core.base.activity.BaseMvpActivity

import android.os.Bundle
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.talnovex.androidacts.implement_module_widget.databinding.WiActivityThemeSetttingBinding
import contract.SettingContract
import dagger.hilt.android.AndroidEntryPoint
import me.charity.core.R
import app.route.fragmentFromActivity
import app.theme.ThemeApplyPresenter

@AndroidEntryPoint(BaseMvpActivity::class)
@Route(path = "/widget/activity/WiThemeSettingActivity")
class WiThemeSettingActivity :
    Hilt_WiThemeSettingActivity<WiActivityThemeSetttingBinding, SettingContract.SettingContractView, ThemeApplyPresenter>(),
    SettingContract.SettingContractView {

    @Autowired(name = "themeCovertInfo")
    @JvmField
    var themeCovertInfo: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .init()
        // The value is forwarded under the same key, so the fragment reads "themeCovertInfo".
        val themeSettingFragment =
            fragmentFromActivity(
                this, "/widget/fragment/WiThemeSettingFragment",
                bundleOf(
                    "themeCovertInfo" to themeCovertInfo
                )
            )
        // The container is replaced on each onCreate. commitAllowingStateLoss avoids an exception
        // if state was saved.
        supportFragmentManager
            .beginTransaction()
            .replace(com.talnovex.androidacts.implement_module_widget.R.id.flContainer, themeSettingFragment)
            .commitAllowingStateLoss()
    }

    /**
     * False tells the base class to skip its title bar.
     */
    override fun isCreateBaseTitleBar(): Boolean {
        return false
    }
}
