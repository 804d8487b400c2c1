package com.talnovex.androidacts.implement_module_widget.theme.fragment

import me.charity.core.base.fragment.BaseMvpFragment

import app.theme.ThemeSettingsPresenter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.GsonUtils
import com.talnovex.androidacts.implement_module_widget.databinding.WiFragmentThemeImageBinding
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiItemThemeInfo
import com.talnovex.androidacts.implement_module_widget.theme.view.WiThemeImageBannerView
import contract.ThemeContract
import dagger.hilt.android.AndroidEntryPoint

/**
 * One theme's cover images full screen, opened on the page the user tapped (WiThemeImageActivity passes the theme
 * as themeInfoJson and the page as position). Tapping the image closes the preview.
 */
@AndroidEntryPoint(BaseMvpFragment::class)
@Route(path = "/widget/fragment/WiThemeImageFragment")
class WiThemeImageFragment :
    Hilt_WiThemeImageFragment<WiFragmentThemeImageBinding, ThemeContract.ThemeContractView, ThemeSettingsPresenter>(),
    ThemeContract.ThemeContractView {

    @Autowired(name = "themeInfoJson")
    @JvmField
    var themeInfoJson: String? = ""

    @Autowired(name = "position")
    @JvmField
    var position: Int = 0

    override fun initView() {
        super.initView()
        val info = GsonUtils.fromJson(themeInfoJson, WiItemThemeInfo::class.java) ?: return
        mBinding.themeImageBanner.setData(requireActivity(), info, position)
        mBinding.themeImageBanner.bannerClickListener = object : WiThemeImageBannerView.BannerClickListener {
            override fun onItemClick(item: WiItemThemeInfo, position: Int) {
                activity?.finish()
            }
        }
    }
}
