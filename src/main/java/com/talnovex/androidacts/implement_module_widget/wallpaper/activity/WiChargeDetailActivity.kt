/*
 * Holds the charge detail fragment. onCreate makes the status bar transparent and puts the
 * fragment in flContainer, passing on the jsonData and index that the screen received by route.
 */
package com.talnovex.androidacts.implement_module_widget.wallpaper.activity

import me.charity.core.base.activity.BaseMvpActivity

import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle
import androidx.core.os.bundleOf
import app.route.fragmentFromActivity
import app.wallpaper2.PlaceholderPresenter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.talnovex.androidacts.implement_module_widget.databinding.WiActivityChargeDetailBinding
import me.charity.core.R
import wallpaper.mvp.EmptyContracts.EmptyCallback

@Route(path = "/widget/activity/WiChargeDetailActivity")
@AndroidEntryPoint(BaseMvpActivity::class)
class WiChargeDetailActivity : Hilt_WiChargeDetailActivity<WiActivityChargeDetailBinding, EmptyCallback, PlaceholderPresenter>(),
    EmptyCallback {


    override fun isCreateBaseTitleBar(): Boolean = false

    @JvmField
    @Autowired(name = "jsonData")
    var jsonData: String? = null

    @JvmField
    @Autowired(name = "index")
    var index: Int? = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .init()
        val fragment =
            fragmentFromActivity(
                this,
                "/widget/fragment/WiChargeDetailFragment",
                bundleOf(
                    "jsonData" to jsonData,
                    "index" to index
                )
            )
        // The fragment is replaced rather than added, so flContainer holds only one copy.
        // commitAllowingStateLoss tolerates an already saved state.
        supportFragmentManager.beginTransaction()
            .replace(com.talnovex.androidacts.implement_module_widget.R.id.flContainer, fragment)
            .commitAllowingStateLoss()
    }
}
