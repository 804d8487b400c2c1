/*
 * Shows a full-screen membership offer with a looping video, a description image and text, and
 * then drives the purchase of one goods item. onCreate runs initView, which asks the presenter for
 * the subscribe rule; the onGoodsListLoaded and onSubscribeRule callbacks fill selectedGoods and
 * subscribeRule, and each calls refreshPriceView to redraw the price and agreement area. The pay
 * button goes through startPayOrder. Depending on exchange, the checkbox and the two pop modes, it
 * shows an agreement popup, fetches a rule popup, or calls submitOrder, which picks WeChat or
 * Alipay from payChannel. Payment or signing success marks the user as a member and then either
 * finishes with RESULT_OK or first shows a login popup.
 */
package com.elvivan.lib_vip.activity

import dagger.hilt.android.AndroidEntryPoint
import me.charity.core.base.activity.BaseMvpActivity
import app.login.showMobileLoginPopup
import app.media.ShortcutHelper
import app.media.SwitchConfigManager
import app.route.ResourceLookup
import app.route.ImageLoader
import app.servicecenter2.getMobClickAgentService
import app.user.UserInfoManager
import app.vip.SubscribePresenter
import app.vip2.VipCallbacks
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SpanUtils
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.lib_vip.R
import com.elvivan.lib_vip.bean.GoodsListBean
import com.elvivan.lib_vip.bean.RulePopWindowInfoBean
import com.elvivan.lib_vip.bean.SubscribeRuleBean
import com.elvivan.lib_vip.databinding.VipActivitySplashVipPageBinding
import com.elvivan.lib_vip.widget.dialog.PaymentAgreementDescXPopup
import com.elvivan.lib_vip.widget.dialog.PaymentAgreementXPopup
import com.lxj.xpopup.XPopup
import player.TXVodPlayerWrapper
import toast.ToastUtils2
import navigation.navigateFromActivity

@AndroidEntryPoint(BaseMvpActivity::class)
@Route(path = "/vip/SplashVipCenterActivity")
class SplashVipCenterActivity :
    Hilt_SplashVipCenterActivity<VipActivitySplashVipPageBinding, VipCallbacks.SubscribeCallback, SubscribePresenter>(),
    VipCallbacks.SubscribeCallback {

    /**
     * Set by onGoodsListLoaded and null until then or when no goods arrive. The many `!!` reads
     * below rely on it being set, and refreshPriceView hides the agreement views while it is null.
     */
    private var selectedGoods: GoodsListBean? = null
    private var spareSubscribeRule: SubscribeRuleBean? = null
    /**
     * Set by onSubscribeRule. While it is null, refreshPriceView hides the agreement text but
     * pre-selects the checkbox, so the checked branches of startPayOrder are taken.
     */
    private var subscribeRule: SubscribeRuleBean? = null
    /**
     * A value of 1 sends submitOrder to requestWeChatPay, and any other value to requestAliPay.
     * onGoodsListLoaded overwrites the default of 2.
     */
    private var payChannel: Int = 2
    /**
     * Copied from subscribeRule.renewPop in refreshPriceView. Values 1 and 2 show the checkbox and
     * 3 hides it. Value 2 also makes startPayOrder show paymentPopup even when the box is checked.
     */
    private var renewPopMode : Int = 3
    /**
     * Copied from subscribeRule.subPop. Value 3 hides the agreement description link, and value 2
     * makes the pay flow fetch the rule popup before ordering.
     */
    private var subPopMode : Int = 3

    //是否从引导页过来
    @Autowired(name = "isStartFromGuide")
    @JvmField
    var mIsStartFromGuide: Boolean = true

    /**
     * Used for every subscribe-rule request and for subscribeGoods, even after goods with their
     * own id have loaded.
     */
    @Autowired(name = "goods_id")
    @JvmField
    var mGoodId: Long = 0L

    /**
     * The route's video URL and cover are handed to the player once in initView.
     */
    @Autowired(name = "video_url")
    @JvmField
    var mVideoUrl: String = ""

    @Autowired(name = "video_cover")
    @JvmField
    var mVideoCover: String = ""

    // 功能图片地址(描述图片)
    @Autowired(name = "vip_image")
    @JvmField
    var mDesImage: String = ""

    // 文字描述
    @Autowired(name = "vip_content")
    @JvmField
    var mContent: String = ""


    /**
     * Returns the opposite of the base class's answer, whatever that default is.
     */
    override fun isCreateBaseTitleBar(): Boolean {
        return !super.isCreateBaseTitleBar()
    }

    fun initView() {
        addOnClickListener(
            mBinding.startPay, mBinding.paymentAgreementCheckbox,
            mBinding.paymentAgreementDesc, mBinding.pageFinish
        )

        // When opened from the guide, the close button starts invisible and disabled for 3000 ms.
        // onBackPressed also ignores back while the button is invisible, so the page cannot be
        // left during that delay.
        if(mIsStartFromGuide)
        {
            mBinding.pageFinish.visibility = View.INVISIBLE
            mBinding.pageFinish.isEnabled  = false

            Handler(Looper.getMainLooper()).postDelayed({
                    showImageView(mBinding.pageFinish)
            }, 3000L)
        }

        // A new player wrapper is attached to the view here, and the view releases it in
        // onDestroy.
        val mVodPlayer: TXVodPlayerWrapper = TXVodPlayerWrapper(this)

        mBinding.videoPlayer.setTXVodPlayer(mVodPlayer)
        mBinding.videoPlayer.setLoop(true)
        // 设置平面渲染模式
        mBinding.videoPlayer.setRenderMode(true)
        // 设置视频封面
        mBinding.videoPlayer.setThumb(mVideoCover)
        // 设置视频播放url
        mBinding.videoPlayer.playVideo(mVideoUrl)

        ImageLoader.loadImage(mBinding.image, mDesImage)
        mBinding.content.text = mContent

        // The last argument is false here and true on the retry in startPayOrder.
        presenter.requestSubscribeRule(mGoodId, "1", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onRulePopWindow(rulePopWindowInfoBean: RulePopWindowInfoBean?) {
        setupRulePopup(rulePopWindowInfoBean)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released before the presenter is destroyed, and both happen after
        // super.onDestroy.
        mBinding.videoPlayer.release()
        presenter.destroy()
    }

    override fun memberUpgradeSuccess() {
        super.memberUpgradeSuccess()
    }

    override fun onGoodsListLoaded(goods: GoodsListBean?, isSuccess: Boolean) {
        this.selectedGoods = goods
        // 配置了支付方式且不含支付宝时走微信支付
        val isWeChatPay = goods != null && !goods.payType.isNullOrEmpty() && !goods.payType!!.contains("ali")
        val payType: String
        if (isWeChatPay) {
            payChannel = 1
            payType = "wechat"
        } else {
            payChannel = 2
            payType = "ali"
        }
        // Must run after selectedGoods is assigned, because setupDoctrineText reads it.
        setupDoctrineText()
        // The subscription request uses mGoodId, not the id of the loaded goods. Without goods
        // there is none, and refreshPriceView shows the empty state.
        selectedGoods?.let {
            presenter.subscribeGoods(
                payType,
                mGoodId, it.gType
            )
        }

        refreshPriceView()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.page_finish -> setResultAndFinish(false)
            R.id.start_pay -> startPayOrder()
            R.id.payment_agreement_checkbox -> {
                mBinding.paymentAgreementCheckbox.isSelected =
                    !mBinding.paymentAgreementCheckbox.isSelected
            }
            // The reply arrives in onRulePopWindow, which shows paymentDescPopup filled with this
            // data.
            R.id.payment_agreement_desc -> {
                //协议条款查看
                presenter.requestRulePopWindow(selectedGoods!!.id, selectedGoods!!.gType)
            }
        }
    }

    override fun onBackPressed() {
        // Back is ignored while the close button is still invisible. Otherwise finish runs without
        // setResult, so the caller gets the default result rather than the one setResultAndFinish
        // would set.
        if (mBinding.pageFinish.visibility == View.INVISIBLE) return
        finish()
    }

    override fun onPause() {
        super.onPause()
        mBinding.videoPlayer.pausePlayer()
    }

    override fun onResume() {
        super.onResume()
        // The status bar style is re-applied and the open event is logged on every resume, not
        // only the first one.
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(false)
            init()
        }
        mBinding.videoPlayer.resume()

        getMobClickAgentService()?.onEventObject(this@SplashVipCenterActivity, "splash_vip_center.open")

    }

    override fun onSubscribeRule(rule: SubscribeRuleBean?) {
        subscribeRule = rule

        // The order of this callback and onGoodsListLoaded does not matter, because
        // refreshPriceView handles either value being null.
        refreshPriceView()
    }

    override fun paySuccess() {
        getMobClickAgentService()?.onEventObject(this@SplashVipCenterActivity, "splash_vip_center.pay")

        // On success, all shortcuts are removed and membership is set locally before the page
        // decides whether to close.
        ShortcutHelper.removeAllShortcuts(this@SplashVipCenterActivity)

        UserInfoManager.isMember = true
        showSuccess("开通成功")
        // Tourists with touristLoginMethod 1 see the login popup, whose callback finishes with
        // RESULT_OK. Everyone else finishes at once with RESULT_OK.
        if (UserInfoManager.isTourist && SwitchConfigManager.touristLoginMethod == 1) {
            startUserLogin()
        } else {
            setResultAndFinish(true)
        }
    }

    override fun zeroPaySuccess() {
        super.zeroPaySuccess()
    }

    /**
     * Follows the same steps as paySuccess and differs only in the success message.
     */
    override fun signedSuccess() {
        getMobClickAgentService()?.onEventObject(this@SplashVipCenterActivity, "splash_vip_center.pay")

        ShortcutHelper.removeAllShortcuts(this@SplashVipCenterActivity)

        UserInfoManager.isMember = true
        showSuccess("签约成功")
        if (UserInfoManager.isTourist && SwitchConfigManager.touristLoginMethod == 1) {
            startUserLogin()
        } else {
            setResultAndFinish(true)
        }
    }

    override fun payCancel() {
        super.payCancel()
    }

    private fun setupDoctrineText()
    {
        // A null or empty doctrine gives the fixed button label. Otherwise the text is split into
        // styled lines.
        if(selectedGoods?.doctrine.isNullOrEmpty())
        {
            mBinding.startPay.text = "立即开通"
        }
        else
        {
            var contentBuilder =
                selectedGoods?.doctrine?.split("\\n")!!.toMutableList()
            // Example: "Open now\nFirst month free", written with a literal backslash-n, splits
            // into two parts. The second part gets a real newline prefixed, so the button shows a
            // bold 16sp line over a 12sp line. With more than two parts, the extra parts are
            // appended without breaks.
            if (contentBuilder.isNotEmpty() && contentBuilder.size == 2)
                contentBuilder[1] = "\n" + contentBuilder[1]

            val span = SpanUtils.with(mBinding.startPay)
            contentBuilder.forEachIndexed { index, s ->
                span.append(s)
                    .setFontSize(if (0 == index) 16 else 12, true)
                if (0 == index) span.setBold()
            }
            span.create()
        }
    }

    private fun setupRulePopup(rulePopWindowInfoBean : RulePopWindowInfoBean?) {

        getMobClickAgentService()?.onEventObject(this@SplashVipCenterActivity, "splash_vip_center.order.pop-up.2")

        // Requires both selectedGoods and subscribeRule to be non-null, because subCount comes
        // from the rule.
        paymentDescPopup.setData(selectedGoods!!, rulePopWindowInfoBean, subscribeRule!!.subCount)

        XPopup.Builder(this@SplashVipCenterActivity)
            .asCustom(paymentDescPopup)
            .show()
    }
    
    private fun refreshPriceView() {
        if (selectedGoods == null) {
            mBinding.paymentAgreementCheckbox.isVisible = false
            mBinding.paymentAgreementText.isVisible = false
            mBinding.paymentAgreementDesc.isVisible = false
            return
        }

        // Example: a price of 30.00 strips to "30"; with duration 1 and showTimeUnit "月" this
        // gives "30元/1月".
        val selectedPriceText =
            "${selectedGoods?.price!!.stripTrailingZeros().toPlainString()}元/${selectedGoods?.duration}${selectedGoods?.showTimeUnit}"
        mBinding.description.text = selectedGoods?.tagsSub

        if (subscribeRule == null) {
            mBinding.paymentAgreementCheckbox.isVisible = false
            mBinding.paymentAgreementCheckbox.isSelected = true
            mBinding.paymentAgreementText.isVisible = false
            mBinding.paymentAgreementDesc.isVisible = false
            return
        } else mBinding.paymentAgreementText.isVisible = true

        // Only the exact placeholder "{{price}}/{{period}}" is replaced. A null afterText appends
        // nothing.
        val afterText = subscribeRule?.afterText?.replace("{{price}}/{{period}}", selectedPriceText)
        val splitContentString = subscribeRule?.type ?: ""
        // The rule type is split at the first '《'. Example: "read and agree 《Terms》" gives the
        // plain part "read and agree " and the clickable part "《Terms》". Without '《', all the text
        // is plain and the link part is empty.
        var spliteLefIndex = splitContentString.indexOfFirst { it == '《' }
        var splitContentLef: String = splitContentString
        val splitContentRight: String
        if (spliteLefIndex != -1)
            splitContentLef = splitContentString.substring(0, spliteLefIndex)
        splitContentRight = if (spliteLefIndex == -1) ""
        else splitContentString.substring(spliteLefIndex, splitContentString.length)

        val span = SpanUtils.with(mBinding.paymentAgreementText)
        span
            .append(splitContentLef).setFontSize(11,true)
            .setForegroundColor(ResourceLookup.getColor(this,com.elvivan.lib_vip_res.R.color.payment_agreement_normal_color))
            .append(splitContentRight).setFontSize(11,true)
            .setClickSpan(ResourceLookup.getColor(this,com.elvivan.lib_vip_res.R.color.payment_agreement_color),true) {

                // The link opens AgreementActivity with type 3 for subscription goods and 1
                // otherwise, and passes the goods id as a string.
                this@SplashVipCenterActivity.navigateFromActivity(
                    "/servicecenter/entrance/AgreementActivity", bundleOf(
                        "type" to if (selectedGoods!!.isSubscribe) 3 else 1,
                        "businessId" to "${selectedGoods!!.id}"
                    )
                )
            }
            .append(afterText ?: "")
            .setForegroundColor(ResourceLookup.getColor(this,com.elvivan.lib_vip_res.R.color.payment_agreement_normal_color)).setFontSize(11,true)
            .create()

        // The `!!` operators mean a rule with a null renewPop or subPop throws here, after the
        // text has already been drawn.
        this.renewPopMode = subscribeRule?.renewPop!!
        this.subPopMode = subscribeRule?.subPop!!

        when (subscribeRule?.mode) {
            // Mode 1 hides the checkbox and leaves it unchecked. startPayOrder then shows
            // paymentPopup for exchange 2 goods and shows the "agree first" toast for other goods.
            1 -> {
                mBinding.paymentAgreementCheckbox.isVisible = false
                mBinding.paymentAgreementCheckbox.isSelected = false
                mBinding.paymentAgreementDesc.isVisible = false
            }
            else -> {
                mBinding.paymentAgreementCheckbox.apply {
                    // A renewPopMode outside 1 to 3 leaves the checkbox's visibility and selection
                    // as they were.
                    when (renewPopMode) {
                        1 -> {
                            isVisible = true
                            isSelected = subscribeRule?.renewSelect == 1
                        }
                        2 -> {
                            isVisible = true
                            isSelected = subscribeRule?.renewSelect == 1
                        }
                        3 -> {
                            isVisible = false
                            isSelected = subscribeRule?.renewSelect == 1
                        }
                    }
                }
                mBinding.paymentAgreementDesc.isVisible = subPopMode != 3
            }
        }
    }

    private fun startPayOrder()
    {
        getMobClickAgentService()?.onEventObject(this@SplashVipCenterActivity, "splash_vip_center.order.button_click")

        // With no goods loaded, the rule is requested again (this time with true) instead of
        // placing an order.
        if(selectedGoods == null)
        {
            ToastUtils2.show("套餐数据异常，请稍后重试")
            presenter.requestSubscribeRule(mGoodId, "1", true)
            return
        }

        // For exchange 2 goods with the box checked, renewPopMode 2 shows paymentPopup, otherwise
        // subPopMode 2 shows the rule popup, and otherwise the order is placed. With the box
        // unchecked, paymentPopup is always shown.
        if(selectedGoods!!.exchange == 2)
        {
            if(mBinding.paymentAgreementCheckbox.isSelected) {
                if (renewPopMode == 2) {
                    showPaymentDialog()
                } else {
                    if (subPopMode == 2) {
                        presenter.requestRulePopWindow(selectedGoods!!.id, selectedGoods!!.gType)
                    } else {
                        submitOrder(selectedGoods!!)
                    }
                }
            }
            else showPaymentDialog()
        }
        else
        {
            // For any other exchange value, the checkbox must be selected before an order is
            // placed.
            if(mBinding.paymentAgreementCheckbox.isSelected) {
                submitOrder(selectedGoods!!)
            }
            else ToastUtils2.show("请先勾选同意协议")
        }
    }

    /**
     * Created once and reused. Its next step repeats the checked branch: the rule popup when
     * subPopMode is 2, otherwise the order.
     */
    private val paymentPopup: PaymentAgreementXPopup by lazy {
        PaymentAgreementXPopup(this@SplashVipCenterActivity).apply {
            setOnStartNextStepClickListener {
                if (subPopMode == 2) {
                    presenter.requestRulePopWindow(selectedGoods!!.id, selectedGoods!!.gType)
                } else {
                    submitOrder(selectedGoods!!)
                }
            }
        }
    }

    /**
     * Reached through onRulePopWindow. Its next step places the order directly.
     */
    private val paymentDescPopup: PaymentAgreementDescXPopup by lazy {
        PaymentAgreementDescXPopup(this@SplashVipCenterActivity).apply {
            setOnStartNextStepClickListener {
                submitOrder(selectedGoods!!)
            }
        }
    }

    private fun showPaymentDialog()
    {
        getMobClickAgentService()?.onEventObject(this@SplashVipCenterActivity, "splash_vip_center.order.pop-up.1")

        XPopup.Builder(this@SplashVipCenterActivity)
            .asCustom(paymentPopup)
            .show()
    }

    private fun submitOrder(goodsListBean: GoodsListBean?) {

        getMobClickAgentService()?.onEventObject(this@SplashVipCenterActivity, "splash_vip_center.order")

        // Both channels send realPrice, id, discountAmount, "member" and gType, and the Alipay
        // call also passes isSubscribe. The parameter is nullable, but `!!` requires goods to be
        // present.
        if (payChannel == 1) {//微信支付
            presenter.requestWeChatPay(
                goodsListBean!!.realPrice,
                goodsListBean.id,
                goodsListBean.discountAmount,
                "member", goodsListBean.gType
            )
        } else {// 支付宝
            presenter
                .requestAliPay(
                    goodsListBean!!.realPrice,
                    goodsListBean.id,
                    goodsListBean.discountAmount,
                    "member", goodsListBean.gType,
                    goodsListBean.isSubscribe
                )
        }
    }

    override fun requestRingOrderCallback(orderId: String?) {
        super.requestRingOrderCallback(orderId)
    }

    override fun startAliPayAppSign(url: String?, orderNum: String?) {
        // Bails out with a toast if the app with this package name is not installed or if the URL
        // is missing.
        if (!AppUtils.isAppInstalled("com.eg.android.AlipayGphone")) {//是否安装支付宝
            ToastUtils2.show("请先安装支付宝")
            return
        }
        if (url.isNullOrEmpty()) {
            ToastUtils2.show("订单信息异常，请稍后再试")
            return
        }
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // Whatever result comes back, onAliPayResult starts an order-status check.
            mStartActivityLauncher.launch(intent) { result, data ->
                this@SplashVipCenterActivity.onAliPayResult(orderNum, result, data)
            }
        } catch (e: Exception) {
            // If the view intent cannot be launched, the presenter is told through
            // requestPayment("ali") and the user sees a toast.
            presenter.requestPayment("ali")
            ToastUtils2.show("拉起支付宝失败，请稍后再试")
            e.printStackTrace()
        }
    }

    private fun onAliPayResult(orderNum: String?, result: Int, data: Intent?) {
        // The result code and data are not read. A blocking loading dialog is shown while the
        // presenter polls the status for orderNum.
        showLoading("正在校验订单，请稍后", false)
        presenter.beginRequestOrderStatus(orderNum, false, true, true)
    }

    private fun setResultAndFinish(isLoginSuccess: Boolean) {
        // true maps to RESULT_OK and false to RESULT_CANCELED, before finish logs the close event.
        setResult(if (isLoginSuccess) RESULT_OK else RESULT_CANCELED)
        finish()
    }

    override fun finish() {
        // Every exit path goes through here, including the back press, so the close event is
        // logged each time.
        getMobClickAgentService()?.onEventObject(this@SplashVipCenterActivity, "splash_vip_center.close")

        super.finish()
    }


    /**
     *弹出登录弹窗，登录后关闭当前页面
     */
    private fun startUserLogin() {
        //跳转登录bottom弹窗
        this@SplashVipCenterActivity.showMobileLoginPopup{
          // Runs only from the popup's callback, so the page stays open until that callback fires.
          setResultAndFinish(true)
        }
    }

    /**
     *@description : 延时展示
     */
    private fun showImageView(imageView : AppCompatImageView)
    {
        // Showing the close button also re-enables the back press in onBackPressed.
        imageView.visibility = View.VISIBLE
        imageView.isEnabled = true
    }
}
