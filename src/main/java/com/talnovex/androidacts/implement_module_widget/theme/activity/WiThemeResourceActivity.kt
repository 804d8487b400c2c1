/*
 * Routed theme-resource screen that relays one string extra, themeCovertInfo, to
 * "/widget/fragment/WiThemeResourceFragment". ARouter's injector assigns the field. onCreate then
 * sets a transparent status bar, wraps the value in the fragment's arguments under the same key
 * and puts the fragment into flContainer. The class is typed as a ThemeContract view with
 * ThemeSettingsPresenter.
 */
package com.talnovex.androidacts.implement_module_widget.theme.activity

import me.charity.core.base.activity.BaseMvpActivity

import android.os.Bundle
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.talnovex.androidacts.implement_module_widget.databinding.WiActivityThemeResourceBinding
import contract.ThemeContract
import dagger.hilt.android.AndroidEntryPoint
import me.charity.core.R
import app.route.fragmentFromActivity
import app.theme.ThemeSettingsPresenter

@AndroidEntryPoint(BaseMvpActivity::class)
@Route(path = "/widget/activity/WiThemeResourceActivity")
class WiThemeResourceActivity :
    Hilt_WiThemeResourceActivity<WiActivityThemeResourceBinding, ThemeContract.ThemeContractView, ThemeSettingsPresenter>(),
    ThemeContract.ThemeContractView {

    @Autowired(name = "themeCovertInfo")
    @JvmField
    var themeCovertInfo: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .init()
        // The key "themeCovertInfo" must match in the route caller, the injector and the fragment.
        // A mismatch leaves the fragment with no value, with no error.
        val themeResourceFragment =
            fragmentFromActivity(
                this, "/widget/fragment/WiThemeResourceFragment",
                bundleOf(
                    "themeCovertInfo" to themeCovertInfo
                )
            )
        // Runs on every onCreate and replaces whatever flContainer holds. The commit is allowed
        // after saved state.
        supportFragmentManager
            .beginTransaction()
            .replace(com.talnovex.androidacts.implement_module_widget.R.id.flContainer, themeResourceFragment)
            .commitAllowingStateLoss()
    }

    /**
     * Returns false so no base title bar is created.
     */
    override fun isCreateBaseTitleBar(): Boolean {
        return false
    }

}
