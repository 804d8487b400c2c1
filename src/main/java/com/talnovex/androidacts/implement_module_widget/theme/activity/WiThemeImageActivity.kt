/*
 * Routed theme-image screen that forwards a theme JSON string and an int position to
 * "/widget/fragment/WiThemeImageFragment", hosted in flContainer. ARouter's injector sets the
 * fields first. onCreate then sets a transparent status bar, builds the fragment arguments and
 * replaces the container content. It is typed as a ThemeContract view with ThemeSettingsPresenter.
 */
package com.talnovex.androidacts.implement_module_widget.theme.activity

import me.charity.core.base.activity.BaseMvpActivity

import android.os.Bundle
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.talnovex.androidacts.implement_module_widget.databinding.WiActivityThemeImageBinding
import contract.ThemeContract
import dagger.hilt.android.AndroidEntryPoint
import me.charity.core.R
import app.route.fragmentFromActivity
import app.theme.ThemeSettingsPresenter

@AndroidEntryPoint(BaseMvpActivity::class)
@Route(path = "/widget/activity/WiThemeImageActivity")
class WiThemeImageActivity :
    Hilt_WiThemeImageActivity<WiActivityThemeImageBinding, ThemeContract.ThemeContractView, ThemeSettingsPresenter>(),
    ThemeContract.ThemeContractView {

    /**
     * Stays 0 when no "position" extra is supplied. The value goes to the fragment as an Int.
     */
    @Autowired(name = "position")
    @JvmField
    var position: Int = 0

    /**
     * Stays "" when the extra is absent. It is passed on as is.
     */
    @Autowired(name = "themeInfoJson")
    @JvmField
    var themeInfoJson: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .init()
        // The bundle carries both values under their original keys, so the fragment reads
        // "themeInfoJson" and "position" unchanged.
        val bloggerFragment =
            fragmentFromActivity(
                this, "/widget/fragment/WiThemeImageFragment",
                bundleOf(
                    "themeInfoJson" to themeInfoJson,
                    "position" to position
                )
            )
        // This replaces any fragment already in flContainer, including one restored on recreation.
        // The commit tolerates saved state.
        supportFragmentManager
            .beginTransaction()
            .replace(com.talnovex.androidacts.implement_module_widget.R.id.flContainer, bloggerFragment)
            .commitAllowingStateLoss()
    }

    /**
     * Returns false so the base class adds no title bar.
     */
    override fun isCreateBaseTitleBar(): Boolean {
        return false
    }

}
