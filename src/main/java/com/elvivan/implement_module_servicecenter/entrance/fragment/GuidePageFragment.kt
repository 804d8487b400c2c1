package com.elvivan.implement_module_servicecenter.entrance.fragment

import app.route.ImageLoader
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.implement_module_servicecenter.databinding.FragmentGuidePageBinding
import com.elvivan.lib_common_new.bean.ReloadingBean
import me.charity.core.base.fragment.BaseBindingFragment

/**
 * One page of the first-launch guide: the picture of the guide bean it was opened with.
 */
@Route(path = "/servicecenter/entrance/GuidePageFragment")
class GuidePageFragment : BaseBindingFragment<FragmentGuidePageBinding>() {

    override fun initView() {
        super.initView()
        val bean = arguments?.getParcelable<ReloadingBean>("guidePageBean")
        ImageLoader.loadImage(mBinding.guideImage, bean?.showImage)
    }
}
