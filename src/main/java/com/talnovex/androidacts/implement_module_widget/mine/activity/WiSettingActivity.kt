/*
 * Routed settings host activity that reads the page value, styles the system bars and shows one
 * fragment in its container. The about-us page gets a reset immersion bar with a white status bar.
 * Every other value, including null, fits system windows and colors both bars white. The fragment
 * route is chosen from the same value, and no base title bar is created.
 */
package com.talnovex.androidacts.implement_module_widget.mine.activity

import me.charity.core.base.activity.BaseBindingActivity
import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle

import androidx.fragment.app.Fragment

import app.route.fragmentFromActivity

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.talnovex.androidacts.implement_module_widget.databinding.WiActivitySettingBinding
import com.talnovex.androidacts.lib_biz.R

@AndroidEntryPoint(BaseBindingActivity::class)
@Route(path = "/widget/activity/WiSettingActivity")
class WiSettingActivity : Hilt_WiSettingActivity<WiActivitySettingBinding>() {

    @Autowired(name = "page")
    @JvmField
    var fromPage: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if ("WiAboutUsFragment" == fromPage) {
            ImmersionBar.with(this)
                .reset()
                .statusBarColor(R.color.biz_white)
                .init()
        } else {
            ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.biz_white)
                .statusBarColor(R.color.biz_white)
                .init()
        }

        val fragment = createFragment(fromPage)
        // commitAllowingStateLoss lets the replace go through even after state has been saved, at
        // the cost of losing it if state is restored.
        supportFragmentManager.beginTransaction()
            .replace(com.talnovex.androidacts.implement_module_widget.R.id.flContainer, fragment)
            .commitAllowingStateLoss()
    }

    /**
     * Any value other than the two known names, including null, falls back to the settings
     * fragment, e.g. "Other" maps to /widget/fragment/WiSettingFragment.
     */
    fun createFragment(fromPage: String?): Fragment {
        return if (fromPage == "WiSettingFragment") {
            fragmentFromActivity(this, "/widget/fragment/WiSettingFragment", null)
        } else if (fromPage == "WiAboutUsFragment") {
            fragmentFromActivity(this, "/widget/fragment/WiAboutUsFragment", null)
        } else {
            fragmentFromActivity(this, "/widget/fragment/WiSettingFragment", null)
        }
    }

    override fun isCreateBaseTitleBar(): Boolean {
        return false
    }
}
