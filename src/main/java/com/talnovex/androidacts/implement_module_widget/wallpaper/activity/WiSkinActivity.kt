/*
 * Hosts the fragment routed as "/widget/fragment/WiSkinFragment" in a full-screen page with white
 * system bars and no base title bar. Every touch event also goes to an optional listener before
 * normal dispatch.
 */
package com.talnovex.androidacts.implement_module_widget.wallpaper.activity

import me.charity.core.base.activity.BaseBindingActivity
import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle
import android.view.MotionEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.talnovex.androidacts.implement_module_widget.databinding.WiActivitySkinBinding
import com.talnovex.androidacts.lib_biz.R
import app.route.fragmentFromActivity

@AndroidEntryPoint(BaseBindingActivity::class)
@Route(path = "/widget/activity/WiSkinActivity")
class WiSkinActivity : Hilt_WiSkinActivity<WiActivitySkinBinding>() {
    /**
     * 分发到本页面的触摸事件回调
     */
    var touchListener: TouchEventListener? = null

    override fun isCreateBaseTitleBar(): Boolean {
        return false
    }

    /**
     * Each touch event reaches touchListener before any view sees it. The listener only observes,
     * because the return value still comes from normal dispatch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        touchListener?.onDispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .navigationBarColor(R.color.biz_white)
            .statusBarColor(R.color.biz_white)
            .init()
        val skinFragment = fragmentFromActivity(this, "/widget/fragment/WiSkinFragment", null)
        // commitAllowingStateLoss does not throw if the activity state was already saved. The
        // replacement may then be lost when that state is restored.
        supportFragmentManager
            .beginTransaction()
            .replace(com.talnovex.androidacts.implement_module_widget.R.id.flContainer, skinFragment)
            .commitAllowingStateLoss()
    }

    interface TouchEventListener {
        fun onDispatchTouchEvent(motionEvent: MotionEvent?)
    }

}
