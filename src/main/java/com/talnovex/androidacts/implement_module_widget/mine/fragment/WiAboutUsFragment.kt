package com.talnovex.androidacts.implement_module_widget.mine.fragment

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.talnovex.androidacts.export_module_widget.provider.WebProvider
import com.talnovex.androidacts.implement_module_widget.databinding.WiFragmentAboutUsBinding
import me.charity.core.base.fragment.BaseBindingFragment

/**
 * About the app: its name and version, and the agreement pages. Shown by WiSettingActivity.
 */
@Route(path = "/widget/fragment/WiAboutUsFragment")
class WiAboutUsFragment : BaseBindingFragment<WiFragmentAboutUsBinding>() {

    override fun initView() {
        mBinding.tvVersion.text = "${AppUtils.getAppName()} V${AppUtils.getAppVersionName()}"
        setClickListener(mBinding.ivBack, mBinding.tvAgreement, mBinding.tvPrivacy)
    }

    override fun onClick(v: View) {
        when (v) {
            mBinding.ivBack -> requireActivity().finish()
            mBinding.tvAgreement -> WebProvider.openWebPage(requireContext(), WebProvider.WebConstants.TYPE_0)
            mBinding.tvPrivacy -> WebProvider.openWebPage(requireContext(), WebProvider.WebConstants.TYPE_1)
        }
    }
}
