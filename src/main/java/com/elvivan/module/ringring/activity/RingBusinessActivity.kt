/*
 * Runs a ring subscription page: it checks that the user is logged in, loads ring info and goods
 * detail through RingOrderPresenter, and on leaving offers payment, an opening popup or a rewarded
 * video ad. A subscribe state of 0 is treated as subscribed throughout. Goods detail is kept in
 * mGoods, and if payment is asked for before it exists, goods are loaded again with isRequestOrder
 * true so that onGoodsLoaded resumes the flow. Reward ad callbacks go through RewardAdListener
 * back into this activity, and the exits set a result through finishWithResult or
 * finishWithSuccess, except that loading failures can also finish directly.
 */
package com.elvivan.module.ringring.activity

import adpreload.AdPreloader
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import aop.SingleClick
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.elvivan.gromore.GMRewardADManager
import com.elvivan.lib_vip.bean.GoodsListBean
import com.elvivan.module.ringring.bean.RingInfoBean
import com.elvivan.module.ringring.databinding.ActivityRingBinding
import com.elvivan.module.ringring.widget.dialog.RingXpopup
import com.lxj.xpopup.XPopup
import config.ConfigStore
import contract.RingBusinessContract
import dagger.hilt.android.AndroidEntryPoint
import app.route.navigateForResult
import app.route.setGone
import app.pay.OrderPayPresenter
import ring.presenter.RingOrderPresenter
import app.servicecenter2.getServiceCenter
import app.media.SwitchConfigManager
import toast.ToastUtils2
import app.user.UserInfoManager

@AndroidEntryPoint(RingRingPermissionsDispatcherActivity::class)
@Route(path = "/ring/RingBusinessActivity")
class RingBusinessActivity : Hilt_RingBusinessActivity<ActivityRingBinding>(),
    RingBusinessContract.RingBusinessAction {
    /**
     * When this is null or empty, customFinish skips the popup and goes straight to payment.
     */
    @Autowired(name = "popImageUrl")
    @JvmField
    var mPopImageUrl: String? = null

    /**
     * A reward ad is shown only when this is true and mFunctionId is not 0.
     */
    @Autowired(name = "isHaveAdv")
    @JvmField
    var mIsHaveAdv: Boolean = false

    @Autowired(name = "goods_id")
    @JvmField
    var mGoodsId: Long = 0 //商品的id

    /**
     * Set from onRewardArrived and read in onAdClose to choose between enabling the function and
     * finishing.
     */
    private var rewardArrived = false
    /**
     * Stays null until onGoodsLoaded runs, and becomes null again if the presenter delivers null
     * goods.
     */
    private var mGoods: GoodsListBean? = null

    /**成功返回Type*/
    private var successType = 0

    /**
     * Built once on first use; the popup's callback passes true to start payment and false to fall
     * back to an ad or finish.
     */
    private val popup by lazy { RingXpopup(this).apply {
        setImageUrl(mPopImageUrl)
        setRingOpenBlock {
            if (it){
                payOrPreloadReward(true)
            } else {
                showRewardAdOrFinish()
            }
        }
    } }

    /**
     * Lazy, so the manager is created and bound to the lifecycle only when an ad is first loaded.
     */
    private val rewardAdManager by lazy {
        GMRewardADManager().apply {
            bindLifecycle(this@RingBusinessActivity.lifecycle)
            setUserInfo(
                UserInfoManager.userId.toString(),
                ConfigStore.getMediaExtra()
            )
            setRewardListener(RewardAdListener(this@RingBusinessActivity, this))
        }
    }

    override fun getWebView(): BridgeWebView {
        return mBinding.webView
    }
    override fun getPageView(): View {
        return mBinding.ringpageView
    }
    override fun getProgressView(): ProgressBar {
        return mBinding.progressBar
    }

    // 未开通时先引导开通，已开通直接带结果返回
    @SingleClick(3000)
    override fun customFinish() {
        // A non-zero state means not yet subscribed, so leaving is turned into an offer to
        // subscribe.
        if (getSubscribeState() != 0){
            if (mPopImageUrl.isNullOrEmpty()){
                payOrPreloadReward(true)
            }else{
                showRingPopup()
            }
        }else{
            finishWithResult()
        }
    }
    override fun getLoadingTarget() = mBinding.loadingView

    /**
     * Preloads reward ads using request count and interval from SwitchConfigManager, ahead of any
     * later loadAd call.
     */
    private fun initAdConfig() {
        AdPreloader().apply {
            setAdIds(
                listOf("YOUR_REWARD_AD_ID")
            )
            preload(
                this@RingBusinessActivity, SwitchConfigManager.groMorePreloadRequestNum,
                SwitchConfigManager.groMorePreloadRequestInterval
            )
        }
    }

    override fun initView() {
        initAdConfig()
        // An empty mobile number counts as not logged in; the ring info and goods loads then wait
        // for the login result.
        if (UserInfoManager.mobile.isNullOrEmpty()) {
            navigateToLogin()
        } else {
            (mPresenterMap[RingOrderPresenter::class.java.name] as RingOrderPresenter?)?.loadRingInfo()
            (mPresenterMap[RingOrderPresenter::class.java.name] as RingOrderPresenter?)?.loadGoodsDetail(
                mGoodsId,
                false
            )
        }
    }

    /**
     * Holds the activity and the manager; the expected order is cached, shown, reward arrived,
     * then closed.
     */
    private class RewardAdListener(
        private val activity: RingBusinessActivity,
        private val manager: GMRewardADManager
    ) :
        GMRewardADManager.RewardListener {
        /**
         * The ad is shown as soon as it is cached, so loadAd alone leads to playback.
         */
        override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
            manager.showAd(activity)
        }

        override fun onAdShow() {
            activity.hideLoadingView()
        }

        /**
         * An earned reward enables the current function; closing early without reward just
         * finishes.
         */
        override fun onAdClose() {
            if (activity.rewardArrived) {
                (activity.mPresenterMap[RingOrderPresenter::class.java.name] as RingOrderPresenter?)?.enableFunction(
                    activity.mFunctionId
                )
            } else {
                activity.finishWithResult()
            }
        }

        /**
         * Playback errors clear the loading view and finish, so the page does not stay hidden
         * behind a spinner.
         */
        override fun onVideoError() {
            LogUtils.e("adv onVideoError")
            activity.hideLoadingView()
            activity.finishWithResult()
        }

        override fun onError(i: Int, s: String?) {
            LogUtils.e("adv onError")
            activity.hideLoadingView()
            activity.finishWithResult()
        }

        override fun onRewardArrived(b: Boolean, i: Int, bundle: Bundle?) {
            activity.rewardArrived = b
        }
    }

    /**
     * Marks the state subscribed before finishing, so finishWithResult returns RESULT_OK.
     */
    override fun signedSuccess() {
        setSubscribeState(0)
        ToastUtils2.show("开通成功")
        finishWithResult()
    }


    /**
     * A null bean with mType 1 finishes with no result; other types open the server page and pass
     * its result code back as this activity's result.
     */
    override fun onRingInfoLoaded(bean: RingInfoBean?) {
        if (bean == null) {
            if (mType == 1){
                ToastUtils2.show("没有订阅信息")
                finish()
            }else{
                navigateForResult(
                    getServiceCenter(this)!!.getServerUrl(),
                    mStartActivityLauncher,
                    { resultCode, _ ->
                        this.setResult(resultCode)
                        this.finish()
                    },
                    bundleOf("orderFrom" to mOrderFrom)
                )
            }
        } else {
            resetPageState()
            setRingInfo(bean)
            // With no function id the full ring page loads; otherwise only the popup window for
            // that function and bizType is requested.
            if (mFunctionId == 0L) {
                loadRingPage(bean)
            } else {
                (mPresenterMap[RingOrderPresenter::class.java.name] as RingOrderPresenter?)?.loadRingPopWindow(
                    mFunctionId,
                    bean.bizType
                )
            }
        }
    }

    /**
     * Example: state 0 gives isMember true and RESULT_OK; state 1 gives isMember false and
     * RESULT_CANCELED, with the same extras either way.
     */
    private fun finishWithResult() {
        UserInfoManager.isMember = getSubscribeState() == 0
        val intent = android.content.Intent()
        intent.putExtras(bundleOf("type" to "1", "successType" to successType))
        setResult(if (getSubscribeState() == 0) RESULT_OK else RESULT_CANCELED, intent)
        finish()
    }

    /**
     * Always RESULT_OK with successType 1, and unlike finishWithResult it leaves isMember
     * untouched.
     */
    private fun finishWithSuccess() {
        val intent = android.content.Intent()
        intent.putExtras(bundleOf("type" to "1", "successType" to 1))
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Back goes through customFinish, so it shares the 3000 ms single-click guard and the
     * subscribe offer.
     */
    override fun onBackPressed() {
        customFinish()
    }

    /**
     * After a successful login both loads run as in initView; any other result code finishes the
     * page.
     */
    override fun navigateToLogin() {
        navigateForResult(
            "/login/RingLoginActivity",
            mStartActivityLauncher,
            { resultCode, _ ->
                if (resultCode == RESULT_OK) {
                    (mPresenterMap[RingOrderPresenter::class.java.name] as RingOrderPresenter?)?.loadRingInfo()
                    (mPresenterMap[RingOrderPresenter::class.java.name] as RingOrderPresenter?)?.loadGoodsDetail(
                        mGoodsId,
                        false
                    )
                } else {
                    finishWithResult()
                }
            }
        )
    }

    /**
     * With goods cached, an Alipay order starts at once whatever isPay is; without goods, isPay
     * true reloads goods with isRequestOrder true, while false goes to the ad or finish so a
     * second missing load cannot loop.
     */
    private fun payOrPreloadReward(isPay: Boolean) {
        val goods = mGoods
        if (goods == null) {
            if (isPay) {
                (mPresenterMap[RingOrderPresenter::class.java.name] as RingOrderPresenter?)?.loadGoodsDetail(
                    mGoodsId,
                    true
                )
            } else {
                //加载激励视频
                showRewardAdOrFinish()
            }
        } else {
            (mPresenterMap[OrderPayPresenter::class.java.name]?.let { it as OrderPayPresenter<*> })?.apply {
                requestAliPay(
                    goods.realPrice,
                    goods.id,
                    goods.discountAmount,
                    "member",
                    goods.gType,
                    goods.isSubscribe
                )
            }
        }
    }

    /**
     * Only a load started for payment continues the flow; the initial load in initView just caches
     * the goods.
     */
    override fun onGoodsLoaded(goods: GoodsListBean?, isRequestOrder: Boolean) {
        mGoods = goods
        if (isRequestOrder) {
            payOrPreloadReward(false)
        }
    }

    private fun showRingPopup() {
        // Guards against stacking a second popup while one is showing.
        if (popup.isShow){
            return
        }
        // The popup cannot be dismissed by touch outside or back, so the user must pick an option.
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(popup)
            .show()
    }

    private fun showRewardAdOrFinish(){
        // Hides the ring page and shows loading while the ad loads; listener callbacks later clear
        // the loading view or finish.
        if (mIsHaveAdv && mFunctionId != 0L) {
            // 有广告且有功能id时先加载激励视频
            showLoading("")
            mBinding.ringpageView.setGone(true)
            rewardAdManager.loadAd(this, "YOUR_REWARD_AD_ID")
        } else {
            finishWithResult()
        }
    }

    override fun onVipStatusChanged(isMember: Boolean) {
        if (isMember){
            finishWithSuccess()
        }else{
            finishWithResult()
        }
    }

    /**
     * If already subscribed, cancelling changes nothing and the page stays open.
     */
    override fun payCancel() {
        if (getSubscribeState() == 0) {
            return
        }
        showRewardAdOrFinish()
    }

    /**
     * Same rule as payCancel: a subscribed user is not sent to an ad or finished.
     */
    override fun payFailed() {
        if (getSubscribeState() == 0) {
            return
        }
        showRewardAdOrFinish()
    }

    override fun paySuccess() {
        setSubscribeState(0)
        ToastUtils2.show("开通成功")
        finishWithResult()
    }

    override fun startAliPayAppSign(signUrl: String?, orderNumber: String?) {
        // Without the Alipay app installed, or without a sign URL, signing cannot start, so the
        // page falls back to the ad or finish path.
        if (!AppUtils.isAppInstalled("com.eg.android.AlipayGphone")) {
            showRewardAdOrFinish()
            return
        }
        if (signUrl.isNullOrEmpty()) {
            showRewardAdOrFinish()
            return
        }
        try {
            // When the launched activity returns, a loading view appears and the order status for
            // orderNumber is polled.
            mStartActivityLauncher.launch(Intent(Intent.ACTION_VIEW, Uri.parse(signUrl))) { _, _ ->
                showLoading("正在校验订单，请稍后", false)
                (mPresenterMap[OrderPayPresenter::class.java.name] as OrderPayPresenter<*>?)?.beginRequestOrderStatus(
                    orderNumber,
                    false,
                    true,
                    true
                )
            }
        } catch (e: Exception) {
            // If the intent cannot be started, the same fallback runs as for a missing app.
            showRewardAdOrFinish()
            e.printStackTrace()
        }
    }

}
