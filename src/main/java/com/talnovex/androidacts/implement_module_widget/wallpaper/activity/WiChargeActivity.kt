/*
 * Screen that embeds the wallpaper list fragment, routed with type "fromCharge", under a title bar
 * and two buttons. onCreate styles the system bars, places the fragment in flContainer and then
 * calls initView, which registers this activity as the title bar and button listener. onClick
 * tells the buttons apart by comparing the clicked view with the binding's views. The settings
 * button opens the charge settings screen and closes this one, and the other button only shows a
 * toast.
 */
package com.talnovex.androidacts.implement_module_widget.wallpaper.activity

import me.charity.core.base.activity.BaseBindingActivity

import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.route.fragmentFromActivity
import app.route.navigateAndFinish
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiActivityChargeBinding
import com.hjq.bar.OnTitleBarListener as TitleBarListener

@Route(path = "/widget/activity/WiChargeActivity")
@AndroidEntryPoint(BaseBindingActivity::class)
class WiChargeActivity : Hilt_WiChargeActivity<WiActivityChargeBinding>(), TitleBarListener,
    View.OnClickListener {

    override fun isCreateBaseTitleBar(): Boolean = false

    fun initView() {
        mBinding.run {
            titleBar.setTitle("\u5145\u7535\u52a8\u753b")
            titleBar.setOnTitleBarListener(this@WiChargeActivity)
            btnSetting.setOnClickListener(this@WiChargeActivity)
            btnSetCharge.setOnClickListener(this@WiChargeActivity)
        }
    }

    override fun onClick(v: View) {
        // The base class's onClick runs first, before this class checks which button was clicked.
        super.onClick(v)
        if (v == mBinding.btnSetting) {
            navigateAndFinish(this, "/widget/activity/WiChargeSettingActivity")
        }else if(v == mBinding.btnSetCharge){
            ToastUtils.showShort(R.string.wi_set_charge_tips)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .navigationBarColor(com.talnovex.androidacts.lib_biz.R.color.biz_white)
            .statusBarColor(com.talnovex.androidacts.lib_biz.R.color.biz_white)
            .init()
        val fragment =
            fragmentFromActivity(
                this,
                "/widget/fragment/WiWallpaperChildFragment",
                bundleOf("type" to "fromCharge")
            )
        // commitAllowingStateLoss does not throw if the activity's state is already saved, but the
        // change can then be lost on restore.
        supportFragmentManager.beginTransaction()
            .replace(R.id.flContainer, fragment)
            .commitAllowingStateLoss()
        initView()
    }

    /**
     * The title bar's left button closes the screen.
     */
    override fun onLeftClick(titleBar: TitleBar?) {
        finish()
    }
}
