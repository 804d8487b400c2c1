package com.elvivan.implement_module_servicecenter.preview.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.implement_module_servicecenter.databinding.FragmentMaterialPreviewBinding
import com.elvivan.lib_common_new.bean.PreviewInfoBean
import me.charity.core.base.fragment.BaseBindingFragment
import preview.Bindable

/**
 * A picture material page of the preview pager: the material's picture, full screen.
 */
@Route(path = "/changeFace/preview/PicPreviewFragment")
class PicPreviewFragment : BaseBindingFragment<FragmentMaterialPreviewBinding>(), Bindable<PreviewInfoBean> {

    private var previewInfo: PreviewInfoBean? = null

    override fun bindPreviewInfo(previewInfoBean: PreviewInfoBean) {
        previewInfo = previewInfoBean
    }

    override fun initView() {
        super.initView()
        val material = previewInfo?.reloadingBean
        mBinding.previewVideo.setThumb(material?.materialUrl ?: material?.showImage)
    }
}
