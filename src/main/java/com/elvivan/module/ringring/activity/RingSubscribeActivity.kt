package com.elvivan.module.ringring.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.module.ringring.bean.RingInfoBean
import com.elvivan.module.ringring.databinding.RingActivitySubscribeBinding
import app.user.UserInfoManager
import ring.presenter.RingOrderPresenter
import toast.ToastUtils2

/**
 * The video-ring subscribe (type 0) or unsubscribe (type 1, with unSubscribe_Url) page. Subscribing
 * needs a logged-in mobile; the ring goods then give the carrier page, shown after the offer popup.
 */
@Route(path = "/ring/RingSubscribeActivity")
class RingSubscribeActivity : BaseRingSubscribeActivity<RingActivitySubscribeBinding>() {

    override fun getWebView() = mBinding.ringWebView

    override fun getProgressBar() = mBinding.ringProgress

    override fun getTitleBarView() = mBinding.ringTitleBar

    override fun getFinishButton() = mBinding.ringFinish

    private fun ringOrderPresenter() = mPresenterMap[RingOrderPresenter::class.java.name] as RingOrderPresenter?

    override fun initView() {
        if (mType == TYPE_UNSUBSCRIBE) {
            loadSubscribePage(null)
            return
        }
        loadFunctionParams()
        if (UserInfoManager.mobile.isNullOrEmpty()) {
            openLogin()
        } else {
            ringOrderPresenter()?.loadRingInfo()
        }
    }

    override fun onRingInfoResult(ringInfoBean: RingInfoBean?) {
        if (ringInfoBean == null) {
            ToastUtils2.show("没有订阅信息")
            finishWithResult()
            return
        }
        ringInfo = ringInfoBean
        ringOrderPresenter()?.loadRingPopWindow(mFunctionId, ringInfoBean.bizType)
    }
}
