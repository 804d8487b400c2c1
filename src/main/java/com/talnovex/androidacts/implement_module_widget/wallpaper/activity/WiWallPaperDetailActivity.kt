/*
 * Shows WiWallpaperDetailFragment under a transparent status bar, passing it the jsonData and
 * index received through the route, then shows the finger-slide guide. The activity acts as the
 * MVP view for GoodsDetailPresenter. Its success and error callbacks are empty, so presenter
 * results change nothing on this screen.
 */
package com.talnovex.androidacts.implement_module_widget.wallpaper.activity

import me.charity.core.base.activity.BaseMvpActivity
import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.talnovex.androidacts.implement_module_widget.databinding.WiActivityWallpaperDetailBinding
import com.talnovex.androidacts.implement_module_widget.wallpaper.fragment.WiWallpaperDetailFragment
import wallpaper.mvp.DetailContracts
import ad.config.GuideDialogHelper
import me.charity.core.R
import app.wallpaper2.GoodsDetailPresenter

@AndroidEntryPoint(BaseMvpActivity::class)
@Route(path = "/widget/activity/WiWallPaperDetailActivity")
class WiWallPaperDetailActivity : Hilt_WiWallPaperDetailActivity<WiActivityWallpaperDetailBinding, DetailContracts.DetailCallback, GoodsDetailPresenter>(), DetailContracts.DetailCallback {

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
            .statusBarColor(R.color.transparent)
            .init()
        val wallpaperDetailFragment =
            WiWallpaperDetailFragment.newInstance(
                bundleOf(
                    "jsonData" to jsonData,
                    "index" to index
                )
            )
        // Unlike the skin pages, this uses commit, which throws only if called after the activity
        // has saved its state. That cannot happen this early in onCreate.
        supportFragmentManager
            .beginTransaction()
            .replace(com.talnovex.androidacts.implement_module_widget.R.id.flContainer, wallpaperDetailFragment)
            .commit()

        // commit is asynchronous, so the detail fragment may not be attached yet when the guide is
        // requested through the same fragment manager.
        GuideDialogHelper.showFingerSlideGuide(supportFragmentManager)
    }

    override fun onSuccess() { }

    override fun onError(throwable: Throwable) { }

    override fun isCreateBaseTitleBar(): Boolean {
        return false
    }
}
