/*
 * Stores a draw-feed ad from the preview bean and places its view in the preview container.
 * bindPreviewInfo keeps the ad, refreshAdView puts its view into adContainer, and onDestroy passes
 * that view to releaseView. bindPreviewInfo has to run before refreshAdView, or nothing is added.
 */
package com.elvivan.implement_module_servicecenter.preview.fragment

import me.charity.core.base.fragment.BaseBindingFragment

import dagger.hilt.android.AndroidEntryPoint
import preview.Bindable
import app.route.releaseView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.TTDrawFeedAd
import com.elvivan.implement_module_servicecenter.databinding.FragmentPreviewAdBinding
import com.elvivan.lib_common_new.bean.PreviewInfoBean

/**
 * 广告预览
 */
@AndroidEntryPoint(BaseBindingFragment::class)
@Route(path = "/servicecenter/preview/ADPreviewFragment")
class PreviewADFragment: Hilt_PreviewADFragment<FragmentPreviewAdBinding>(),
    Bindable<PreviewInfoBean> {
    @JvmField
    var drawAd: TTDrawFeedAd? = null
    override fun bindPreviewInfo(previewInfoBean: PreviewInfoBean) {
        drawAd = previewInfoBean.gmDrawAd
    }

    override fun onDestroy() {
        super.onDestroy()
        drawAd?.adView.releaseView()
        LogUtils.e("PreviewADFragment onDestroy")
    }

    override fun refreshAdView() {
        super.refreshAdView()
        drawAd?.apply {
            adView.releaseView()
            binding.adContainer.removeAllViews()
            binding.adContainer.addView(adView)
        }
    }

    override fun initView() {
        super.initView()
        LogUtils.e("PreviewADFragment initView")
    }


}
