/*
 * Runs a VIP membership purchase screen whose views come from subclasses through abstract getters.
 * Goods arrive from the presenter and are filtered by the chosen pay channel. Each selection is
 * matched to a cached subscribe rule, and a purchase passes through agreement, rule or shortcut
 * popups before a WeChat or Alipay request is made. onCreate attaches the injected presenter, may
 * send tourists to login first, and then runs initView and loadParams in that order. Presenter
 * callbacks such as onGoodsListLoaded, onSubscribeRule and paySuccess write into shared state:
 * goodsList, subscribeRules, selectedGoods, selectedRule, payType and the two pop types. A
 * carousel of generated opening records loops on mainHandler until the activity finishes.
 */
package com.elvivan.lib_vip.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ResourceUtils
import com.elvivan.lib_common_new.bean.SchemeInfoBean
import com.elvivan.lib_vip.R
import com.elvivan.lib_vip.adapter.MemberPackageHorizontalAdapter
import com.elvivan.lib_vip.bean.CarouselOpeningRecordBean
import com.elvivan.lib_vip.bean.GoodsListBean
import com.elvivan.lib_vip.bean.RulePopWindowInfoBean
import com.elvivan.lib_vip.bean.SubscribeRuleBean
import com.elvivan.lib_vip.widget.dialog.PaymentAgreementDescXPopup
import com.elvivan.lib_vip.widget.dialog.PaymentAgreementXPopup
import com.elvivan.lib_vip.widget.dialog.VipShortCutXpopup
import app.vip2.GoodsCallbacks
import javax.inject.Inject
import app.route.getColorCompat
import app.route.getDimen
import app.route.getDimenPx
import app.route.loadImage
import app.route.navigateForResult
import app.route.postEvent
import app.route.visibleView
import app.login.showMobileLoginPopup
import me.charity.core.base.activity.BaseMvpActivity
import me.charity.core.bean.EventBusMessageEvent
import me.charity.core.frame.decoration.SpacesItemDecoration
import mvp.BasePresenter
import mvp.BaseView
import app.route.navigateFromView
import com.lxj.xpopup.XPopup
import app.vip.VipSubscribePresenter
import app.servicecenter2.getMobClickAgentService
import toast.showToast
import app.user.UserInfoManager
import app.media.SwitchConfigManager
import app.media.MaskedPhoneGenerator
import app.media.ShortcutHelper
import java.util.Random

/**
 * Through BaseMvpActivity it is the GoodsListener view of a VipSubscribePresenter. V and P type
 * the separately injected mVipCenterPresenter, which onCreate attaches by casting this to V, so a
 * subclass must also implement V.
 */
abstract class BaseVIPCenterMVPActivity<VB : ViewBinding, V : BaseView, P : BasePresenter<V>> :
    BaseMvpActivity<VB, GoodsCallbacks.GoodsListener, VipSubscribePresenter>(), GoodsCallbacks.GoodsListener {

    /**
     * Goods payType strings are searched for the PAY_TYPE values as substrings, and rule payTypes
     * are compared with them directly; the two window-type strings are the tags onGoodsSelected
     * switches on.
     */
    companion object {
        // 支付方式
        const val PAY_TYPE_ALI = "ali"
        const val PAY_TYPE_WECHAT = "wechat"

        // 弹窗类型标识
        const val SHORT_CUT_TYPE = "shortCut"
        const val RETAIN_WINDOW_TYPE = "retainWindown"

        /**
         * Values of a rule's renewPop and subPop: 2 leads to a popup or rule query, 3 skips it and
         * pays directly, and 1 only makes the renew check visible in updateGoodsDisplay.
         */
        const val POP_TYPE_ONE = 1
        const val POP_TYPE_SUB = 2 // 弹查询
        const val POP_TYPE_THREE = 3 // 不弹，直接支付
    }

    /**
     * 根据位置从商品列表中选中商品，并更新UI显示
     */
    private fun selectGoodsAndRefreshUI(position: Int) {
        // The position is set first so selectedItem reflects the tapped item. tryAutoSubscribe
        // runs last, so the display is drawn from any cached rule, or hidden when there is none,
        // before a missing rule is requested.
        mMemberPackageHorizontalAdapter.selectedPosition = position
        selectedGoods = mMemberPackageHorizontalAdapter.selectedItem
        getGoodsRecyclerView()?.smoothScrollToPosition(position)
        updateDoctrineText()
        updateGoodsDisplay()
        tryAutoSubscribe()
    }

    /**
     * Shows the next record and moves the carousel from dp_30 below its place up to 0 while fading
     * it in. The animation end schedules slideOutCarousel, which schedules this method again, and
     * that forms the loop.
     */
    private fun slideInCarousel() {
        showNextCarouselRecord()

        getCarouselView()?.let { carouselView ->
            val slideUp = ObjectAnimator.ofFloat(
                carouselView, "translationY",
                carouselView.getDimen(me.charity.core.R.dimen.dp_30), 0f
            )
            val fadeIn = ObjectAnimator.ofFloat(carouselView, "alpha", 0f, 1f)
            AnimatorSet().apply {
                play(slideUp).with(fadeIn)
                duration = 1000
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Each record takes 1000 ms in, a 500 ms pause, 1000 ms out and another
                        // 500 ms pause, so a new record appears every 3 s. The loop stops once
                        // the activity is finishing or destroyed.
                        if (isFinishing || isDestroyed) return
                        mainHandler.postDelayed({ slideOutCarousel() }, 500)
                    }
                })
            }.start()
        }
    }

    @SuppressLint("SetTextI18n")
    fun showNextCarouselRecord() {
        // Posted steps can arrive after finish, so the views are left alone then.
        if (isFinishing || isDestroyed) return

        // Wraps the index so records repeat; with 30 records, the 31st call shows record 0 again.
        // The list must not be empty, because index 0 is read right after.
        if (carouselIndex >= mMemberOpeningRecordList.size) {
            carouselIndex = 0
        }

        val currentRecord = mMemberOpeningRecordList[carouselIndex]

        getRecordAvatarView()?.loadImage(currentRecord.userAvatar)
        getRecordNameView()?.text = "${currentRecord.userMobile} 开通了 ${currentRecord.memberName}"
        getRecordTimeView()?.text = currentRecord.recordTime
        // Alpha starts at 0 so the record stays hidden until the slide-in fades it in.
        getCarouselView()?.apply {
            visibility = View.VISIBLE
            alpha = 0f
        }

        // Advanced after use, so the next call shows the following record.
        carouselIndex++
    }

    /**
     * Moves the carousel from 0 to minus dp_30 while fading it out. The next slide-in starts again
     * at plus dp_30, so each record leaves upward and the next one enters from below.
     */
    private fun slideOutCarousel() {
        getCarouselView()?.let { carouselView ->
            val slideDown = ObjectAnimator.ofFloat(
                carouselView, "translationY",
                0f, -carouselView.getDimen(me.charity.core.R.dimen.dp_30)
            )
            val fadeOut = ObjectAnimator.ofFloat(carouselView, "alpha", 1f, 0f)
            AnimatorSet().apply {
                play(slideDown).with(fadeOut)
                duration = 1000
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        if (isFinishing || isDestroyed) return
                        mainHandler.postDelayed({ slideInCarousel() }, 500)
                    }
                })
            }.start()
        }
    }

    /**
     * With no selected goods, or no cached rule that matches its id, the current pay type and its
     * gType, the agreement text, renew check and subscribe button are hidden and the method
     * returns early.
     */
    fun updateGoodsDisplay() {
        selectedGoods ?: run {
            getRenewCheckView()?.visibility = View.GONE
            getAgreementTextView()?.visibility = View.GONE
            getSubscribeButton()?.visibility = View.GONE
            return
        }

        // All three keys must match, so after a pay type switch the controls stay hidden until
        // onSubscribeRule stores a rule for the new channel.
        val rule = subscribeRules.firstOrNull {
            it.goodsId == selectedGoods!!.id &&
                    getPayType() == it.payType &&
                    it.gType == selectedGoods!!.gType
        } ?: run {
            getRenewCheckView()?.visibility = View.GONE
            // The hidden check is still marked selected, so the pay button's check test in
            // bindClickListeners passes while no rule is known.
            getRenewCheckView()?.isSelected = true
            getAgreementTextView()?.visibility = View.GONE
            getSubscribeButton()?.visibility = View.GONE
            return
        }
        // Kept for showRulePopup, which reads its subCount.
        selectedRule = rule

        getAgreementTextView()?.let { agreementView ->
            agreementView.visibility = View.VISIBLE

            // Fills the placeholder with price and period. For example, a price of 30.00 becomes
            // "30" through stripTrailingZeros and toPlainString, and with duration 3 and
            // showTimeUnit "个月" the text reads "30元/3个月". Price must not be null; a null afterText
            // leaves the tail empty.
            val afterText = rule.afterText?.replace(
                "{{price}}/{{period}}",
                "${selectedGoods!!.price!!.stripTrailingZeros().toPlainString()}元/${selectedGoods!!.duration}${selectedGoods!!.showTimeUnit}"
            )

            val boldText = rule.type
            // Splits the rule type at its first 《. With "我已阅读并同意《自动续费协议》" the plain part is
            // "我已阅读并同意" and the clickable part is "《自动续费协议》". Without a 《 the whole text is plain
            // and the clickable part is empty.
            val specialIndex = boldText.indexOf('《')
            val textPart = if (specialIndex != -1) {
                boldText.substring(0, specialIndex)
            } else {
                boldText
            }
            val specialPart = if (specialIndex != -1) {
                rule.type.substring(specialIndex, rule.type.length)
            } else {
                ""
            }

            val normalColor = com.elvivan.lib_vip_res.R.color.payment_agreement_normal_color
            SpanUtils.with(agreementView)
                .append(textPart)
                .setFontSize(11, true)
                .setForegroundColor(agreementView.getColorCompat(normalColor))
                .append(specialPart)
                .setFontSize(11, true)
                .setClickSpan(
                    agreementView.getColorCompat(com.elvivan.lib_vip_res.R.color.payment_agreement_color),
                    true
                ) {
                    // selectedGoods is read at tap time, so the link opens the agreement for the
                    // goods selected then: type 3 for subscription goods, 1 otherwise, with the
                    // goods id passed as a string businessId.
                    navigateFromView(
                        agreementView,
                        "/servicecenter/entrance/AgreementActivity",
                        bundleOf(
                            "type" to if (selectedGoods!!.isSubscribe) 3 else 1,
                            "businessId" to selectedGoods!!.id.toString()
                        )
                    )
                }
                .append(afterText ?: "")
                .setForegroundColor(agreementView.getColorCompat(normalColor))
                .setFontSize(11, true)
                .create()
        }

        // Kept for bindClickListeners and the agreement popup, which branch on these values when
        // paying. Both keep their last values when a later selection finds no rule.
        renewPopType = rule.renewPop
        subPopType = rule.subPop

        // Mode 1 always shows the check and hides the subscribe button. Other modes show the check
        // for renewPop 1 or 2 and hide it for 3, with the selection following renewSelect in each
        // case. Any other renewPop leaves the check untouched.
        if (rule.mode == 1) {
            getRenewCheckView()?.apply {
                visibility = View.VISIBLE
                isSelected = rule.renewSelect == 1
            }
            getSubscribeButton()?.visibility = View.GONE
        } else {
            getRenewCheckView()?.apply {
                when (renewPopType) {
                    POP_TYPE_ONE, POP_TYPE_SUB -> {
                        visibility = View.VISIBLE
                        isSelected = rule.renewSelect == 1
                    }

                    POP_TYPE_THREE -> {
                        visibility = View.GONE
                        isSelected = rule.renewSelect == 1
                    }
                }
            }

            // The subscribe button appears for every subPop except 3.
            getSubscribeButton()?.visibility = if (subPopType != 3) View.VISIBLE else View.GONE
        }
    }

    /**
     * Rules are cached across selections and pay types, looked up by goodsId, payType and gType,
     * and only ever added to.
     */
    private var subscribeRules = mutableSetOf<SubscribeRuleBean>()

    /**
     * Main-thread handler that carries the carousel's delayed steps; onDestroy clears it.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Goods behind the shortcut popup, set by onGoodsSelected for SHORT_CUT_TYPE and paid when
     * that popup confirms.
     */
    private var retainGoods: GoodsListBean? = null

    @Inject
    lateinit var mMemberPackageHorizontalAdapter: MemberPackageHorizontalAdapter

    /**
     * Route extras: isCustomAnim picks the exit transition in finish, isStartFromGuide hides the
     * back button for 3 s in initView, and orderFrom is sent as the source of the open event.
     */
    @Autowired(name = "isCustomAnim")
    @JvmField
    var mIsCustomAnim: Boolean = false

    @Autowired(name = "isStartFromGuide")
    @JvmField
    var mIsStartFromGuide: Boolean = false

    @Autowired(name = "orderFrom")
    @JvmField
    var mOrderFrom: String? = null

    @Inject
    lateinit var mVipCenterPresenter: P

    /**
     * Channel that filters goods and matches rules. It starts as Alipay and is forced to WeChat
     * when no loaded goods offers Alipay.
     */
    private var payType: String = PAY_TYPE_ALI

    /**
     * True when any loaded goods lists Alipay. The channel switch views get the opposite
     * visibility flag to the free tip view.
     */
    private var hasAvailableGoods: Boolean = true

    private var goodsList = mutableListOf<GoodsListBean>()

    private var schemeInfo: SchemeInfoBean? = null

    private var carouselIndex = 0

    /**
     * loadParams must assign this before the carousel starts, because showNextCarouselRecord reads
     * it.
     */
    lateinit var mMemberOpeningRecordList: List<CarouselOpeningRecordBean>

    private var selectedRule: SubscribeRuleBean? = null

    private var renewPopType = 3 // 2 弹查询， 3 不弹，直接支付
    private var subPopType = 3 // 2 弹查询， 3 不弹，直接支付

    private var selectedGoods: GoodsListBean? = null

    /**
     * On confirm with isSelect true, pays retainGoods with WeChat when the popup's payType is 1
     * and with Alipay otherwise, whatever the activity's payType is. Nothing happens when isSelect
     * is false or retainGoods is null.
     */
    private val shortCutPopup: VipShortCutXpopup by lazy {
        VipShortCutXpopup(this).apply {
            setOnStartPayClickListener { isSelect, payType ->
                if (isSelect) {
                    retainGoods?.let {
                        if (payType == 1) {
                            mPresenter.requestWeChatPay(
                                it.realPrice,
                                it.id,
                                it.discountAmount,
                                "member",
                                it.gType
                            )

                        } else {
                            mPresenter.requestAliPay(
                                it.realPrice,
                                it.id,
                                it.discountAmount,
                                "member",
                                it.gType,
                                it.isSubscribe
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The next step asks for the rule popup when subPop is 2 and otherwise pays at once; either
     * way selectedGoods must be set.
     */
    private val paymentAgreementPopup: PaymentAgreementXPopup by lazy {
        PaymentAgreementXPopup(this).apply {
            setOnStartNextStepClickListener {
                if (subPopType == 2) {
                    mPresenter.requestRulePopWindow(
                        selectedGoods!!.id,
                        selectedGoods!!.gType
                    )
                } else {
                    payCurrentGoods()
                }
            }
        }
    }

    /**
     * Filled by showRulePopup; confirming it pays the selected goods.
     */
    private val paymentAgreementDescPopup: PaymentAgreementDescXPopup by lazy {
        PaymentAgreementDescXPopup(this).apply {
            setOnStartNextStepClickListener { payCurrentGoods() }
        }
    }

    /**
     * SHORT_CUT_TYPE opens the shortcut popup for the goods. RETAIN_WINDOW_TYPE pays at once, and
     * for it a null goods toasts and closes the screen. Null shortcut goods and unknown types are
     * ignored.
     */
    override fun onGoodsSelected(goods: GoodsListBean?, type: String) {

        when (type) {
            SHORT_CUT_TYPE -> {
                goods?.let {
                    retainGoods = it
                    showShortCutPopup()
                }
            }

            RETAIN_WINDOW_TYPE -> {
                goods?.let {
                    startPayment(it)
                } ?: run {
                    showToast("套餐信息获取失败")
                    finish()
                }
            }
        }
    }

    override fun onRulePopWindow(ruleInfo: RulePopWindowInfoBean?) {
        showRulePopup(ruleInfo)
    }

    /**
     * A null rule adds nothing but still redraws the display from the rules already cached.
     */
    override fun onSubscribeRule(ruleModel: SubscribeRuleBean?) {
        ruleModel?.let {
            subscribeRules.add(it)
        }
        updateGoodsDisplay()
    }


    /**
     * Tourists under login method 1 are offered mobile login first, and the screen closes with
     * success in that popup's callback; all others close with success at once.
     */
    override fun memberUpgradeSuccess() {
        if (UserInfoManager.isTourist && SwitchConfigManager.touristLoginMethod == 1) {
            showOpenSuccessDialog()
        } else {
            finishWithResult(true)
        }
    }

    /**
     * Same path as paySuccess apart from the message: log, close the shortcut popup, remove all
     * shortcuts, mark the user a member, then close or offer login.
     */
    override fun signedSuccess() {
        getMobClickAgentService(this)?.onEventObject(this, "vipcenter.pay")
        dismissShortCutPopup()
        ShortcutHelper.removeAllShortcuts(this)
        UserInfoManager.isMember = true
        showSuccess("签约成功")
        if (UserInfoManager.isTourist && SwitchConfigManager.touristLoginMethod == 1) {
            showOpenSuccessDialog()
        } else {
            finishWithResult(true)
        }
    }

    override fun paySuccess() {
        getMobClickAgentService(this)?.onEventObject(this, "vipcenter.pay")
        dismissShortCutPopup()
        ShortcutHelper.removeAllShortcuts(this)
        UserInfoManager.isMember = true
        showSuccess("开通成功")
        if (UserInfoManager.isTourist && SwitchConfigManager.touristLoginMethod == 1) {
            showOpenSuccessDialog()
        } else {
            finishWithResult(true)
        }
    }

    /**
     * Proceeds only when the Alipay package is installed and the URL is not empty. Whatever result
     * comes back, the order status is then polled behind a loading view. If launching throws,
     * Alipay payment is requested again and a toast is shown.
     */
    override fun startAliPayAppSign(url: String?, orderNo: String?) {
        if (!com.blankj.utilcode.util.AppUtils.isAppInstalled("com.eg.android.AlipayGphone")) {
            showToast("请先安装支付宝")
            return
        }
        if (url.isNullOrEmpty()) {
            showToast("订单信息异常，请稍后再试")
            return
        }
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            mStartActivityLauncher.launch(intent) { _, _ ->
                showLoading("正在校验订单，请稍后", false)
                mPresenter.beginRequestOrderStatus(orderNo, false, true, true)
            }
        } catch (e: Exception) {
            mPresenter.requestPayment(PAY_TYPE_ALI)
            showToast("拉起支付宝失败，请稍后再试")
            e.printStackTrace()
        }
    }

    /**
     * An empty list leaves the previous goods and display untouched.
     */
    override fun onGoodsListLoaded(vipCenterBean: List<GoodsListBean>) {
        if (vipCenterBean.isEmpty()) {
            return
        }

        // Each goods is tagged with the current show style before it is stored.
        vipCenterBean.forEach { it.dataType = SwitchConfigManager.vipGoodsShowStyle }

        // goodsList is replaced whole, so refreshGoodsList always filters the latest load.
        if (!goodsList.isEmpty()) goodsList.clear()
        goodsList.addAll(vipCenterBean)

        // Alipay counts as available when any goods' payType contains "ali".
        val isAliAvailable =
            vipCenterBean.filter { it.payType?.isNotEmpty() == true && it.payType!!.contains(PAY_TYPE_ALI) }.isNotEmpty()
        hasAvailableGoods = isAliAvailable

        getWechatPayView()?.visibleView(!hasAvailableGoods)
        getAliPayView()?.visibleView(!hasAvailableGoods)
        getFreeTipView()?.visibleView(hasAvailableGoods)
        if (!hasAvailableGoods) {
            payType = PAY_TYPE_WECHAT
        }
        refreshGoodsList()
    }

    /**
     * Logs the open event with orderFrom, or 未知 when it is null, as the source. For guide launches
     * the back button is hidden and disabled for 3000 ms, and onBackPressed ignores presses while
     * it is INVISIBLE.
     */
    open fun initView() {
        getMobClickAgentService(this)?.let { service ->
            val params = LinkedHashMap<String, Any>().apply {
                put("source", mOrderFrom ?: "未知")
            }
            service.onEventObject(this, "vipcenter.open", params)
        }
        bindClickListeners()
        if (mIsStartFromGuide) {
            getBackView()?.let { backView ->
                backView.visibility = View.INVISIBLE
                backView.isEnabled = false
                Handler(Looper.getMainLooper()).postDelayed({
                    backView.visibility = View.VISIBLE
                    backView.isEnabled = true
                }, 3000)
            }
        }
        // Posted so the setup runs once the view is attached. It fixes the height at dp_135, lays
        // items out horizontally and sends item child clicks to selectGoodsAndRefreshUI. Show
        // style 1 spaces items with dp_17 at the start and between; any other style uses dp_23 and
        // dp_20.
        getGoodsRecyclerView()?.post {
            getGoodsRecyclerView()?.let { recyclerView ->
                val layoutParams = recyclerView.layoutParams
                layoutParams.height = recyclerView.getDimenPx(me.charity.core.R.dimen.dp_135)
                recyclerView.layoutParams = layoutParams
                recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
                val adapter = mMemberPackageHorizontalAdapter
                adapter.setOnItemChildClickListener { _, _, position ->
                    selectGoodsAndRefreshUI(position)
                }
                recyclerView.adapter = adapter
                val startSpace = if (SwitchConfigManager.vipGoodsShowStyle == 1)
                    me.charity.core.R.dimen.dp_17
                else
                    me.charity.core.R.dimen.dp_23
                val itemSpace = if (SwitchConfigManager.vipGoodsShowStyle == 1)
                    me.charity.core.R.dimen.dp_17
                else
                    me.charity.core.R.dimen.dp_20
                val decoration = SpacesItemDecoration(this, 0)
                decoration.setSpace(me.charity.core.R.color.transparent, startSpace, itemSpace, itemSpace)
                recyclerView.addItemDecoration(decoration)
            }
        }
    }

    /**
     * Subclasses may override this to change how the screen exits; by default it finishes.
     */
    open fun handleExit() {
        finish()
    }

    override fun onBackPressed() {
        // 返回按钮隐藏期间不响应返回
        if (getBackView()?.visibility == View.INVISIBLE) {
            return
        }
        handleExit()
    }

    /**
     * Returns the opposite of the base class's answer.
     */
    override fun isCreateBaseTitleBar(): Boolean = !super.isCreateBaseTitleBar()

    /**
     * A channel click that changes payType reselects the channel views and refilters the goods; a
     * click on the channel already chosen does nothing.
     */
    private fun bindClickListeners() {
        getWechatPayView()?.setOnClickListener {
            if (payType != PAY_TYPE_WECHAT) {
                payType = PAY_TYPE_WECHAT
                updatePayType()
                refreshGoodsList()
            }
        }
        getAliPayView()?.setOnClickListener {
            if (payType != PAY_TYPE_ALI) {
                payType = PAY_TYPE_ALI
                updatePayType()
                refreshGoodsList()
            }
        }

        getBackView()?.setOnClickListener { onBackPressed() }

        // The pay button logs the click and needs a selected goods before it follows the branches
        // below.
        getDoctrineView()?.setOnClickListener {
            getMobClickAgentService(this)?.onEventObject(this, "vipcenter.order.button_click")
            val currentGoods = selectedGoods
            if (currentGoods == null) {
                ToastUtils.showShort("请选择套餐")
                return@setOnClickListener
            }
            // With exchange == 2 and the check selected, renewPop 2 opens the agreement popup.
            // Otherwise subPop 2 requests the rule popup, and any other value pays at once. With the
            // check unselected, the popup always opens. Other goods pay only when the check is
            // selected.
            if (currentGoods.exchange == 2) {
                val checkView = getRenewCheckView()
                if (checkView != null && checkView.isSelected) {
                    // 已勾选，直接走对应popType
                    if (renewPopType == 2) {
                        showOrderPopup()
                    } else {
                        if (subPopType == 2) {
                            mPresenter.requestRulePopWindow(
                                selectedGoods!!.id,
                                selectedGoods!!.gType
                            )
                        } else {
                            payCurrentGoods()
                        }
                    }
                } else {
                    // 未勾选，弹协议弹窗
                    showOrderPopup()
                }
            } else {
                // Other goods pay directly only when the check is selected; otherwise the user is
                // asked to tick it.
                val checkView = getRenewCheckView()
                if (checkView != null && checkView.isSelected) {
                    payCurrentGoods()
                } else {
                    showToast("请先勾选同意协议")
                }
            }
        }

        // The check's selected state is the consent that the pay button reads.
        getRenewCheckView()?.setOnClickListener { it.isSelected = !it.isSelected }

        // updateGoodsDisplay shows this button only after it matches a rule, which needs a
        // selected goods. The click asks for the rule popup that onRulePopWindow then shows.
        getSubscribeButton()?.setOnClickListener {
            mPresenter.requestRulePopWindow(selectedGoods!!.id, selectedGoods!!.gType)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached before anything else can reach the presenter.
        mVipCenterPresenter.attachView(this as V)

        // Screenshots and screen recording are blocked with FLAG_SECURE unless either recording
        // switch is on.
        if (!SwitchConfigManager.isScreenRecordingOn && !SwitchConfigManager.isKolScreenRecordingOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        // Tourists under login method 3 must log in first. Setup waits for RESULT_OK from the
        // login screen, and any other result closes this screen as a failure. The early return
        // keeps setup from running before login.
        if (UserInfoManager.isTourist && SwitchConfigManager.touristLoginMethod == 3) {

            navigateForResult(
                "/login/entrance/LoginActivity",
                mStartActivityLauncher,
                { code, _ ->
                    if (code == RESULT_OK) {
                        initView() // 登录成功之后，需要刷新列表和支付方式
                        loadParams()
                    } else {
                        finishWithResult(false)
                    }
                },
                bundleOf("type" to 2)
            )
            return
        }

        initView()
        loadParams()
    }

    /**
     * Order matters: schemeInfo must be read before initSchemeGoods and the shortcut popup use it,
     * and the record list must exist before slideInCarousel starts.
     */
    open fun loadParams() {
        // API 33 and later use the typed getSerializableExtra. Older versions cast instead, which
        // yields null when the extra is missing or of another type.
        schemeInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("schemeInfoBean", SchemeInfoBean::class.java)
        } else {
            intent.getSerializableExtra("schemeInfoBean") as? SchemeInfoBean
        }
        initSchemeGoods()
        mMemberOpeningRecordList = buildCarouselRecords()
        slideInCarousel()
        mPresenter.loadGoodsList()
    }

    /**
     * Detaches the injected presenter, releases the adapter, drops pending handler work and
     * destroys mPresenter.
     */
    override fun onDestroy() {
        super.onDestroy()
        mVipCenterPresenter.detachView()
        mMemberPackageHorizontalAdapter.release()
        // Removing all callbacks drops a pending carousel step; an animation still running stops
        // the loop at its end.
        mainHandler.removeCallbacksAndMessages(null)
        mPresenter.destroy()
    }

    /**
     * WeChat is used when the current pay type equals PAY_TYPE_WECHAT and Alipay otherwise; only
     * Alipay also passes isSubscribe. Both tag the order as member.
     */
    protected fun startPayment(goods: GoodsListBean) {
        getMobClickAgentService(this)?.onEventObject(this, "vipcenter.order")
        if (getPayType() == PAY_TYPE_WECHAT) {
            mPresenter.requestWeChatPay(
                goods.realPrice,
                goods.id,
                goods.discountAmount,
                "member",
                goods.gType
            )
        } else {
            mPresenter.requestAliPay(
                goods.realPrice,
                goods.id,
                goods.discountAmount,
                "member",
                goods.gType,
                goods.isSubscribe
            )
        }
    }

    /**
     * A null or empty goodsId requests nothing. Any other goodsId must be numeric, because toLong
     * throws NumberFormatException otherwise.
     */
    private fun initSchemeGoods() {
        schemeInfo?.let {
            val sid = it.goodsId
            if (!sid.isNullOrEmpty()) {
                mPresenter.requestGoodsInfo(sid.toLong())
            }
        }
    }

    /**
     * Without doctrine the button reads 立即开通. Otherwise the text is split on the literal
     * backslash-n sequence, and the first piece is set bold at 16sp while the rest are 12sp.
     * Exactly two pieces get a real line break between them; three or more are joined with no
     * break.
     */
    fun updateDoctrineText() {

        getDoctrineView()?.let {

            val doctrine = selectedGoods?.doctrine
            if (doctrine.isNullOrEmpty()) {
                it.text = "立即开通"
            } else {
                val goodsContent = selectedGoods?.doctrine?.split("\\n")!!.toMutableList()

                if (goodsContent.isNotEmpty() && goodsContent.size == 2) {
                    goodsContent[1] = "\n${goodsContent[1]}"
                }

                val spanUtils = SpanUtils.with(it)
                goodsContent.forEachIndexed { index, item ->
                    spanUtils
                        .append(item)
                        .setFontSize(if (index == 0) 16 else 12, true)

                    if ((index == 0)) {
                        spanUtils.setBold()
                    }
                }
                spanUtils.create()
            }
        }
    }

    /**
     * Marks the channel view that matches payType as selected and the other as not.
     */
    fun updatePayType() {
        getWechatPayView()?.isSelected = payType == PAY_TYPE_WECHAT
        getAliPayView()?.isSelected = payType == PAY_TYPE_ALI
    }

    /**
     * Reloads when nothing is cached. Otherwise it shows only the goods whose payType contains the
     * current channel.
     */
    protected fun refreshGoodsList() {
        updatePayType()
        if (goodsList.isEmpty()) {
            mPresenter.loadGoodsList()
            return
        }

        val goods = goodsList.filter {
            it.payType?.isNotEmpty() == true && it.payType!!.contains(getPayType())
        }

        mMemberPackageHorizontalAdapter.setList(goods)

        // Runs after setList has been applied. A kept selection stays and other items with
        // is_check 1 are cleared with payload 101; with no selection, the first item is chosen.
        // The list then scrolls, a missing rule is requested and the display is redrawn. This part
        // runs only when getGoodsRecyclerView returns a view.
        getGoodsRecyclerView()?.post {
            val adapter = mMemberPackageHorizontalAdapter
            selectedGoods = adapter.selectedItem
            if (selectedGoods == null) {
                adapter.selectFirst()
                selectedGoods = adapter.selectedItem
            } else {
                adapter.data.forEachIndexed { i, item ->
                    if (selectedGoods!!.id != item.id && item.is_check == 1) {
                        item.is_check = 0
                        adapter.notifyItemChanged(i, 101)
                    }
                }
            }

            if (adapter.selectedPosition != -1) {
                getGoodsRecyclerView()?.smoothScrollToPosition(adapter.selectedPosition)
            }

            tryAutoSubscribe()

            updateDoctrineText()
            updateGoodsDisplay()
        }
    }

    /**
     * Requests a rule only when none is cached for the selected goods, pay type and gType, so the
     * same combination is asked for again on each call until a rule is stored.
     */
    fun tryAutoSubscribe() {
        selectedGoods ?: run { return }

        val rule = subscribeRules.find {
            it.goodsId == selectedGoods!!.id
                    && getPayType() == it.payType
                    && it.gType == selectedGoods!!.gType
        }
        if (rule == null) {
            mPresenter.subscribeGoods(getPayType(), selectedGoods!!.id, selectedGoods!!.gType)
        }
    }

    /**
     * Builds 30 records. Avatars run from a random start in 0..35 and wrap to 0 after 36, so names
     * span vip_header_image_0 to _36. Records 0–17 use the first member name, 18–23 the second and
     * 24–29 the third. Times are i / 3 + 1 minutes, so records 0–2 read 1分钟前 and record 29 reads
     * 10分钟前. The generated phone list needs at least 30 entries.
     */
    fun buildCarouselRecords(): List<CarouselOpeningRecordBean> {
        val memberName = listOf("终身会员", "季卡会员", "年卡会员")
        val mobiles = MaskedPhoneGenerator.generatePhoneNumbers()
        var index = Random().nextInt(36)
        return List(30) { i ->
            if (index >= 37) index = 0
            CarouselOpeningRecordBean(
                ResourceUtils.getDrawableIdByName("vip_header_image_$index"),
                mobiles[i], when (i) {
                    in 0..17 -> {
                        memberName[0]
                    }

                    in 18..23 -> {
                        memberName[1]
                    }

                    else -> {
                        memberName[2]
                    }
                }, "${i / 3 + 1}分钟前"
            ).apply { index += 1 }
        }
    }

    /**
     * 展示订单弹窗
     */
    fun showOrderPopup() {
        getMobClickAgentService(this)?.onEventObject(this, "vipcenter.order.pop-up.1")

        // The same lazily built popup is reused on every show.
        XPopup.Builder(this).asCustom(paymentAgreementPopup).show()
    }

    /**
     * 支付订单
     */
    private fun payCurrentGoods() {
        // The direct-pay branches of the pay button and both agreement popups end here; a goods
        // must be selected.
        startPayment(selectedGoods!!)
    }

    /**
     * 展示订阅规则说明
     */
    fun showRulePopup(ruleInfo: RulePopWindowInfoBean?) {
        getMobClickAgentService(this)?.onEventObject(this, "vipcenter.order.pop-up.2")
        // Needs both selectedGoods and selectedRule; subCount comes from the rule last matched in
        // updateGoodsDisplay.
        paymentAgreementDescPopup.setData(
            selectedGoods!!,
            ruleInfo,
            selectedRule!!.subCount
        )
        XPopup.Builder(this).asCustom(paymentAgreementDescPopup).show()
    }

    fun showOpenSuccessDialog() {
        showMobileLoginPopup(this) {
            finishWithResult(true)
        }
    }

    fun showShortCutPopup() {

        // Skips when the popup is already showing. schemeInfo must be set, since its image URL is
        // read with !!. The popup cannot be closed with back or by touching outside.
        if (shortCutPopup.isShow) return

        shortCutPopup.run {
            setXPopupImage(schemeInfo!!.imageUrl)
        }

        XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(shortCutPopup)
            .show()
    }

    fun dismissShortCutPopup() {
        // Called on payment or signing success so the popup does not stay over a closing screen.
        if (shortCutPopup.isShow) shortCutPopup.dismiss()
    }

    private fun finishWithResult(result: Boolean) {
        // Posts CS_1 on success or CS_2 on failure and sets RESULT_OK or RESULT_CANCELED to match,
        // then finishes.
        postEvent(EventBusMessageEvent(if (result) "CS_1" else "CS_2"))
        setResult(if (result) RESULT_OK else RESULT_CANCELED)
        finish()
    }

    override fun finish() {
        // Every close, finishWithResult included, logs the close event. The custom transition is
        // applied after super.finish only when isCustomAnim was passed.
        getMobClickAgentService(this)?.onEventObject(this, "vipcenter.close")
        super.finish()
        if (mIsCustomAnim) {
            overridePendingTransition(
                R.anim.cs_activity_anim_silent,
                R.anim.cs_activity_anim_down_out
            )
        }
    }

    fun retainPayment(id: Long, payType: String) {
        // The pay type is stored first, so when the requested goods comes back to onGoodsSelected
        // as RETAIN_WINDOW_TYPE, startPayment uses it.
        this.payType = payType
        mPresenter.requestGoodsInfo(id, RETAIN_WINDOW_TYPE, true)
    }

    fun getPayType(): String = payType

    // ===== Abstract methods for sub-classes to provide views =====

    /** 微信支付按钮 */
    abstract fun getWechatPayView(): View?

    /** 支付宝支付按钮 */
    abstract fun getAliPayView(): View?

    /** 返回按钮 */
    abstract fun getBackView(): View?

    /** 商品列表RecyclerView */
    abstract fun getGoodsRecyclerView(): RecyclerView?

    /** 支付按钮（底部购买按钮） */
    abstract fun getDoctrineView(): TextView?

    /** 续费协议同意Check */
    abstract fun getRenewCheckView(): View?

    /** 协议文字显示 */
    abstract fun getAgreementTextView(): TextView?

    /** 订阅按钮 */
    abstract fun getSubscribeButton(): View?

    /** 有支付宝商品时显示的视图 */
    abstract fun getFreeTipView(): View?

    /** 轮播记录区域 */
    abstract fun getCarouselView(): View?

    /** 轮播用户头像 */
    abstract fun getRecordAvatarView(): AppCompatImageView?

    /** 轮播用户名 */
    abstract fun getRecordNameView(): TextView?

    /** 轮播时间 */
    abstract fun getRecordTimeView(): TextView?

}
