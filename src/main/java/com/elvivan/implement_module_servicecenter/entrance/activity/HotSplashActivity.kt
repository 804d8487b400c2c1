/*
 * A hot-start splash ad page that hands its base class two containers from its binding: one for
 * the ad and one for the skip control.
 */
package com.elvivan.implement_module_servicecenter.entrance.activity

import android.annotation.SuppressLint
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.implement_module_servicecenter.databinding.ActivityHotSplashAdBinding
import com.elvivan.module.basepage.activity.BaseHotSplashBindingActivity

/**
 * 热启动开屏广告页
 *
 * @ClassName:          HotSplashActivity
 */
@Route(path = "/servicecenter/entrance/HotSplashActivity")
@SuppressLint("CustomSplashScreen")
class HotSplashActivity : BaseHotSplashBindingActivity<ActivityHotSplashAdBinding>() {

    /**
     * Both getters read mBinding on each access.
     */
    override val adContainer: ViewGroup?
        get() = mBinding.adContainerLayout

    override val skipContainer: ViewGroup?
        get() = mBinding.skipContainerLayout
}
