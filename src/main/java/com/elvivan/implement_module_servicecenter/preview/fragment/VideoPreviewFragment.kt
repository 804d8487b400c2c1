package com.elvivan.implement_module_servicecenter.preview.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.implement_module_servicecenter.databinding.FragmentMaterialPreviewBinding
import com.elvivan.lib_common_new.bean.PreviewInfoBean
import me.charity.core.base.fragment.BaseBindingFragment
import player.TXVodPlayerWrapper
import preview.Bindable

/**
 * A video material page of the preview pager: the cover until the video plays, looping while the
 * page is on screen.
 */
@Route(path = "/changeFace/preview/VideoPreviewFragment")
class VideoPreviewFragment : BaseBindingFragment<FragmentMaterialPreviewBinding>(), Bindable<PreviewInfoBean> {

    private var previewInfo: PreviewInfoBean? = null
    private var player: TXVodPlayerWrapper? = null

    override fun bindPreviewInfo(previewInfoBean: PreviewInfoBean) {
        previewInfo = previewInfoBean
    }

    override fun initView() {
        super.initView()
        val material = previewInfo?.reloadingBean
        val wrapper = TXVodPlayerWrapper(requireContext())
        player = wrapper
        mBinding.previewVideo.apply {
            setTXVodPlayer(wrapper)
            setLoop(true)
            setThumb(material?.showImage)
            setVideoUrl(material?.materialUrl)
        }
    }

    override fun onResume() {
        super.onResume()
        player?.resume()
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        player?.release()
        player = null
    }
}
