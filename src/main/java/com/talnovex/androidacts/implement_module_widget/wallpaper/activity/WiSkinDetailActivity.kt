/*
 * Opens the fragment routed as "/widget/fragment/WiSkinDetailFragment" full-screen under white
 * system bars, with no base title bar. It hands that fragment the jsonData and index received
 * through the route, under the same keys.
 */
package com.talnovex.androidacts.implement_module_widget.wallpaper.activity

import me.charity.core.base.activity.BaseBindingActivity
import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.talnovex.androidacts.implement_module_widget.databinding.WiActivitySkinDetailBinding
import com.talnovex.androidacts.lib_biz.R
import app.route.fragmentFromActivity

@AndroidEntryPoint(BaseBindingActivity::class)
@Route(path = "/widget/activity/WiSkinDetailActivity")
class WiSkinDetailActivity : Hilt_WiSkinDetailActivity<WiActivitySkinDetailBinding>() {

    /**
     * 传入的Json数据
     */
    @Autowired(name = "jsonData")
    @JvmField
    var jsonData: String? = null

    /**
     * 当前选中position
     */
    @Autowired(name = "index")
    @JvmField
    var index: Int? = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .navigationBarColor(R.color.biz_white)
            .statusBarColor(R.color.biz_white)
            .init()
        // The bundle carries the two fields as they stand at this point. If nothing filled them,
        // the fragment gets a null jsonData and an index of 0.
        val chargeDetailFragment =
            fragmentFromActivity(
                this, "/widget/fragment/WiSkinDetailFragment", bundleOf(
                    "jsonData" to jsonData,
                    "index" to index
                )
            )
        // The fragment replaces whatever is already in flContainer. commitAllowingStateLoss does
        // not throw if the activity state was already saved, but the change may then be lost when
        // that state is restored.
        supportFragmentManager
            .beginTransaction()
            .replace(com.talnovex.androidacts.implement_module_widget.R.id.flContainer, chargeDetailFragment)
            .commitAllowingStateLoss()
    }

    override fun isCreateBaseTitleBar(): Boolean {
        return false
    }
}
