package com.talnovex.androidacts.implement_module_widget.mine.fragment

import android.view.View
import app.route.setGone
import app.settings.AppSettings
import app.user.UserInfoManager
import callback.Callback
import com.alibaba.android.arouter.facade.annotation.Route
import com.talnovex.androidacts.export_module_widget.provider.MineProvider
import com.talnovex.androidacts.export_module_widget.provider.WebProvider
import com.talnovex.androidacts.implement_module_widget.databinding.WiFragmentSettingBinding
import me.charity.core.base.fragment.BaseBindingFragment
import toast.ToastUtils2

/**
 * Settings of the widget app: personal recommendation, the agreement pages, and logout or account
 * deletion for a signed-in account. Shown by WiSettingActivity.
 */
@Route(path = "/widget/fragment/WiSettingFragment")
class WiSettingFragment : BaseBindingFragment<WiFragmentSettingBinding>() {

    override fun initView() {
        mBinding.switchRecommend.isChecked = AppSettings.IS_PERSONAL_RECOMMEND
        mBinding.switchRecommend.setOnCheckedChangeListener { _, checked -> AppSettings.IS_PERSONAL_RECOMMEND = checked }
        // A tourist has no account to log out of or delete.
        val signedIn = UserInfoManager.isLogin && !UserInfoManager.isTourist
        setGone(mBinding.tvLogout, !signedIn)
        setGone(mBinding.tvDeleteAccount, !signedIn)
        setClickListener(mBinding.ivBack, mBinding.tvAgreement, mBinding.tvPrivacy, mBinding.tvLogout, mBinding.tvDeleteAccount)
    }

    override fun onClick(v: View) {
        when (v) {
            mBinding.ivBack -> requireActivity().finish()
            mBinding.tvAgreement -> WebProvider.openWebPage(requireContext(), WebProvider.WebConstants.TYPE_0)
            mBinding.tvPrivacy -> WebProvider.openWebPage(requireContext(), WebProvider.WebConstants.TYPE_1)
            mBinding.tvLogout -> MineProvider.exitQuestion(requireActivity(), closeWhenDone())
            mBinding.tvDeleteAccount -> MineProvider.deleteUserInfo(requireActivity(), closeWhenDone())
        }
    }

    /** Closes the settings once the user confirmed; a failure is shown. */
    private fun closeWhenDone() = object : Callback<Boolean> {
        override fun onSuccess(t: Boolean) {
            if (t) activity?.finish()
        }

        override fun onError(e: Throwable) {
            ToastUtils2.show(e.message ?: "操作失败")
        }
    }
}
