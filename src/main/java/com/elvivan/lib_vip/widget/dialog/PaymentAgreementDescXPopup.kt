/*
 * Bottom popup that shows payment-rule text and a "start next step" button, which stays disabled
 * for a countdown before it can be used. setData stores the goods, rule text and countdown length,
 * and it may come before or after onCreate because both call bindRuleInfo. On show, the button is
 * enabled at once when the seconds are zero; otherwise a one-second countdown relabels it and
 * enables it at the end. Tapping the button dismisses the popup and only then runs the listener.
 * onDestroy drops the listener and cancels the pulse animation.
 */
package com.elvivan.lib_vip.widget.dialog

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.content.Context
import com.elvivan.lib_common_new.util.timer.CountDownTimer
import com.elvivan.lib_vip.R
import com.elvivan.lib_vip.bean.GoodsListBean
import com.elvivan.lib_vip.bean.RulePopWindowInfoBean
import com.elvivan.lib_vip.databinding.XpopupPaymentAgreementDescBinding
import com.lxj.xpopup.core.BottomPopupView
import navigation.startPulse

/**
 * Describe:支付协议说明弹窗
 */
class PaymentAgreementDescXPopup(context: Context) : BottomPopupView(context) {

    private var startNextStepListener: (() -> Unit)? = null
    private var ruleInfo: RulePopWindowInfoBean? = null

    /**
     * 当前的商品信息
     */
    private var goodsInfo: GoodsListBean? = null

    /**
     * 布局Binding
     */
    private var binding: XpopupPaymentAgreementDescBinding? = null

    /**
     * 立即开始试用文字动画
     */
    private var animatorSet: AnimatorSet? = null

    /**
     * 立即开始试用跳过的总时间
     */
    private var trialSeconds: Int = 3

    override fun getImplLayoutId(): Int = R.layout.xpopup_payment_agreement_desc

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    /**
     * 注入数据
     * @param vipPackageBean 商品信息
     * @param seconds 立即开始试用的跳过时间
     * @param ruleInfo 规则弹窗
     */
    fun setData(
        vipPackageBean: GoodsListBean,
        ruleInfo: RulePopWindowInfoBean?,
        seconds: Int,
    ) {
        this.goodsInfo = vipPackageBean
        this.trialSeconds = seconds
        this.ruleInfo = ruleInfo

        //绑定规则文案
        bindRuleInfo()
    }

    override fun onCreate() {
        super.onCreate()
        binding = XpopupPaymentAgreementDescBinding.bind(popupImplView)
        binding?.apply {
            //关闭事件
            svgClose.setOnClickListener {
                dismiss()
            }

            //动画优化
            startNextStep.post {
                // Deferred with post so the pulse animation starts on a later UI message instead
                // of inside onCreate; the returned AnimatorSet is kept so onDestroy can cancel it.
                bindStartNextAnimator(this)
            }

            //开始下一步
            startNextStep.setOnClickListener {
                // The listener runs in the dismiss completion callback, so the next step begins
                // only after the popup has closed.
                dismissWith {
                    startNextStepListener?.invoke()
                }
            }
        }

        //绑定说明
        bindRuleInfo()
    }

    /**
     * 绑定关闭的弹窗文字信息
     */
    private fun bindRuleInfo() {
        // No-op while either ruleInfo or binding is null, so whichever of setData and onCreate
        // runs second fills the texts.
        ruleInfo?.let { ruleInfo ->
            binding?.apply {
                tvDate.text = ruleInfo.currentDate
                tvStartDesc.text = ruleInfo.startDesc
                tvStep1.text = ruleInfo.step1Desc
                tvStep2.text = ruleInfo.step2Desc
                tvStep2Time.text = ruleInfo.firstDeductTime
                tvDescriptionThree.text = ruleInfo.endDesc
            }
        }
    }

    /**
     * 绑定底部开始下一步动画
     * @param binding 页面的Binding对象
     */
    private fun bindStartNextAnimator(binding: XpopupPaymentAgreementDescBinding) {
        animatorSet = binding.startNextStep.startPulse()
    }

    /**
     * 立即开始试用的前三秒禁用，禁用倒计时
     */
    private val startNextTimer: CountDownTimer by lazy {
        // Built lazily on the first start, so its length is fixed from trialSeconds at that
        // moment; for example, 3 gives 3000 ms in total with 1000 ms ticks. A later setData does
        // not resize it.
        CountDownTimer(null, 1000L * trialSeconds, 1000L).apply {
            setOnCountDownListener(object : CountDownTimer.OnCountDownListener {
                @SuppressLint("SetTextI18n")
                override fun onTick(millisUntilFinished: Long) {
                    // Remaining time is shown in whole seconds by integer division; for example,
                    // 2500 ms remaining shows 2.
                    binding?.startNextStep?.text =
                        "立即开始试用${millisUntilFinished / 1000}s"
                }

                override fun onFinish() {
                    binding?.apply {
                        startNextStep.text = "立即开始试用"
                        startNextStep.isEnabled = true
                    }
                }
            })
        }
    }

    override fun onShow() {
        binding?.apply {
            // Zero seconds means no countdown: the button is enabled immediately and the lazy
            // timer is never created.
            startNextStep.isEnabled = trialSeconds == 0
            //只有按钮倒计时时才执行
            if (trialSeconds != 0) startNextTimer.start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        setOnStartNextStepClickListener(null)
        animatorSet?.cancel()
    }

    fun setOnStartNextStepClickListener(listener: (() -> Unit)? = null) {
        this.startNextStepListener = listener
    }
}
