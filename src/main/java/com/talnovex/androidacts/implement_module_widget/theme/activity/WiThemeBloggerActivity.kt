/*
 * Routed screen that forwards the "userInfo" extra to a blogger fragment. ARouter fills
 * userInfoJson through its injector. onCreate then makes the status bar transparent, resolves
 * "/widget/fragment/WiThemeBloggerFragment", and puts it into flContainer with the same value
 * passed on.
 */
package com.talnovex.androidacts.implement_module_widget.theme.activity

import me.charity.core.base.activity.BaseBindingActivity

import android.os.Bundle
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.talnovex.androidacts.implement_module_widget.databinding.WiActivityThemeBloggerBinding
import dagger.hilt.android.AndroidEntryPoint
import me.charity.core.R
import app.route.fragmentFromActivity

@AndroidEntryPoint(BaseBindingActivity::class)
@Route(path = "/widget/activity/WiThemeBloggerActivity")
class WiThemeBloggerActivity : Hilt_WiThemeBloggerActivity<WiActivityThemeBloggerBinding>() {

    @Autowired(name = "userInfo")
    @JvmField
    var userInfoJson: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .init()
        // The extra is re-keyed as "userInfo" in the fragment's arguments, so the fragment reads
        // the same key the activity was launched with.
        val bloggerFragment =
            fragmentFromActivity(this, "/widget/fragment/WiThemeBloggerFragment",
                bundleOf("userInfo" to userInfoJson))
        // This runs on every onCreate, recreation included, so whatever flContainer holds is
        // replaced. commitAllowingStateLoss lets the commit go through even after state was saved.
        supportFragmentManager
            .beginTransaction()
            .replace(
                com.talnovex.androidacts.implement_module_widget.R.id.flContainer,
                bloggerFragment
            )
            .commitAllowingStateLoss()
    }

    override fun isCreateBaseTitleBar(): Boolean {
        return false
    }

}
