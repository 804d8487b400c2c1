/*
 * Routed theme-detail screen that relays four launch extras to a detail fragment. ARouter's
 * injector fills the four @Autowired fields before use. onCreate makes the status bar transparent
 * and builds "/widget/fragment/WiThemeDetailFragment" with those values under the same keys. It
 * then places the fragment in flContainer. The activity is typed as a ThemeContract view paired
 * with ThemeSettingsPresenter, but no view callbacks are declared here.
 */
package com.talnovex.androidacts.implement_module_widget.theme.activity

import me.charity.core.base.activity.BaseMvpActivity

import android.os.Bundle
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.talnovex.androidacts.implement_module_widget.databinding.WiActivityThemeDetailBinding
import contract.ThemeContract
import dagger.hilt.android.AndroidEntryPoint
import me.charity.core.R
import app.route.fragmentFromActivity
import app.theme.ThemeSettingsPresenter

@AndroidEntryPoint(BaseMvpActivity::class)
@Route(path = "/widget/activity/WiThemeDetailActivity")
class WiThemeDetailActivity :
    Hilt_WiThemeDetailActivity<WiActivityThemeDetailBinding, ThemeContract.ThemeContractView, ThemeSettingsPresenter>(),
    ThemeContract.ThemeContractView {

    @Autowired(name = "currentId")
    @JvmField
    var currentId: String? = ""

    @Autowired(name = "themeIcon")
    @JvmField
    var themeIcon: String? = ""

    @Autowired(name = "illustration")
    @JvmField
    var illustration: String? = ""

    @Autowired(name = "themeJson")
    @JvmField
    var themeJson: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .init()
        // The keys must match what the fragment reads. Renaming any of them here or in the
        // injector breaks the hand-off silently, because the values just stay "".
        val bloggerFragment =
            fragmentFromActivity(
                this, "/widget/fragment/WiThemeDetailFragment",
                bundleOf(
                    "currentId" to currentId,
                    "themeIcon" to themeIcon,
                    "illustration" to illustration,
                    "themeJson" to themeJson
                )
            )
        // The fragment swap runs on every onCreate. commitAllowingStateLoss avoids an exception if
        // state was already saved.
        supportFragmentManager
            .beginTransaction()
            .replace(com.talnovex.androidacts.implement_module_widget.R.id.flContainer, bloggerFragment)
            .commitAllowingStateLoss()
    }

    /**
     * Overridden to false, so the base class is not asked for its title bar. The screen comes
     * entirely from the fragment.
     */
    override fun isCreateBaseTitleBar(): Boolean {
        return false
    }
}
