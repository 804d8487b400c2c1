package com.elvivan.implement_module_servicecenter.preview.fragment

import dagger.hilt.android.AndroidEntryPoint
import preview.Bindable
import app.route.releaseView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.x0pP3_2
import com.bytedance.sdk.openadsdk.TTDrawFeedAd
import com.elvivan.implement_module_servicecenter.databinding.FragmentPreviewAdBinding
import com.elvivan.lib_common_new.bean.PreviewInfoBean

/**
 * 广告预览
 */
@AndroidEntryPoint
@Route(path = "/servicecenter/preview/ADPreviewFragment")
class PreviewADFragment: BaseBindingFragment<FragmentPreviewAdBinding>(),
    Bindable<PreviewInfoBean> {
    @JvmField
    var drawAd: TTDrawFeedAd? = null
    override fun bindPreviewInfo(previewInfoBean: PreviewInfoBean) {
        drawAd = previewInfoBean.gmDrawAd
    }

    override fun onDestroy() {
        super.onDestroy()
        drawAd?.adView.releaseView()
        x0pP3_2.mm2Qp("PreviewADFragment onDestroy")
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
        x0pP3_2.mm2Qp("PreviewADFragment initView")
    }


}
