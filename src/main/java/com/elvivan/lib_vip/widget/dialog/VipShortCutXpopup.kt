/*
 * Shows a centred payment popup with two payment-type choices and a 30-minute countdown. onCreate
 * binds the layout, routes every clickable view to onClick, shows the image URL stored earlier,
 * then starts a timer whose ticks write minutes, seconds and hundredths into three text views.
 * Tapping a pay layout changes hasLoaded and re-marks the selection. Start-pay reports (true,
 * type), while close dismisses first and then reports (false, type). setXPopupImage must be called
 * before the popup is created, and onDestroy cancels the timer and clears the callback.
 */
package com.elvivan.lib_vip.widget.dialog

import aop.SingleClick

import app.route.display

import android.content.Context
import android.view.View

import com.elvivan.lib_common_new.util.timer.CountDownTimer
import com.elvivan.lib_vip.R
import com.elvivan.lib_vip.databinding.VipXpopupShortcutBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 * Description:VIP 支付弹窗，带支付倒计时
 */
class VipShortCutXpopup(context: Context) : CenterPopupView(context), View.OnClickListener {
    /*支付方式定义 1:微信 2:支付宝*/
    private var hasLoaded = 2

    /*开始支付回调*/
    private var onStartPayClickListener: ((Boolean, Int) -> Unit)? = null
    /**
     * Image URL stored by setXPopupImage and read only once, in onCreate, so a later call does not
     * change an already created popup.
     */
    private var lastRequestedPage: String? = null

    /**
     * UI ViewBinding
     */
    private var binding: VipXpopupShortcutBinding? = null

    /**
     * 付款时间
     */
    private var countDownTimer: CountDownTimer? = null

    override fun getImplLayoutId(): Int = R.layout.vip_xpopup_shortcut

    /**
     * Marks at most one layout as selected, matching hasLoaded; any value other than 1 or 2 leaves
     * both unselected.
     */
    private fun refreshPayTypeSelection() {
        binding?.wxPayLayout?.isSelected = hasLoaded == 1
        binding?.aliPayLayout?.isSelected = hasLoaded == 2
    }

    @SingleClick
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.xpopup_close -> {
                // The callback runs only after dismissal finishes, and false tells the caller the
                // user closed without paying.
                dismissWith {
                    onStartPayClickListener?.invoke(false, hasLoaded)
                }
            }

            R.id.wx_pay_layout -> {
                hasLoaded = 1
                refreshPayTypeSelection()
            }

            R.id.ali_pay_layout -> {
                hasLoaded = 2
                refreshPayTypeSelection()
            }

            R.id.start_pay -> {
                // The popup stays open here; closing it is left to whoever handles the callback.
                onStartPayClickListener?.invoke(true, hasLoaded)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        binding = VipXpopupShortcutBinding.bind(getPopupImplView())
        // 为点击事件绑定监听器
        binding?.let {
            it.xpopupClose.setOnClickListener(this)
            it.wxPayLayout.setOnClickListener(this)
            it.aliPayLayout.setOnClickListener(this)
            it.startPay.setOnClickListener(this)
            it.xpopupImage.display(lastRequestedPage)
        }

        refreshPayTypeSelection()
        // 开始定时
        countDownTimer = CountDownTimer(
            null,
            30 * 60 * 1000L,
            10L
        ).apply {
            setOnCountDownListener(object : CountDownTimer.OnCountDownListener {
                override fun onTick(millis: Long) {
                    // For example, millis = 754321 gives millisecond 32 (321 / 10), second 34 and
                    // minute 12, shown as "12", "34" and "32".
                    val millisecond: Long = millis % 1000 / 10
                    val second: Long = (millis / 1000) % 60
                    val minute: Long = (millis / 1000) / 60 % 60
                    binding?.apply {
                        tvMinute.text = if (minute < 10) "0$minute" else "$minute"
                        tvSecond.text = if (second < 10) "0$second" else "$second"
                        tvMillisecond.text = if (millisecond < 10) "0$millisecond" else "$millisecond"
                    }
                }

                override fun onFinish() {
                    // 定时器结束后取消定时
                    countDownTimer?.cancel()
                }
            })
        }
        countDownTimer?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops ticks from writing into the binding after the popup is gone, and drops the
        // caller's lambda.
        countDownTimer?.cancel()
        setOnStartPayClickListener(null)
    }

    /**
     * 设置点击关闭与开始支付的监听
     */
    fun setOnStartPayClickListener(callback: ((Boolean, Int) -> Unit)? = null) {
        this.onStartPayClickListener = callback
    }

    fun setXPopupImage(url: String?) {
        this.lastRequestedPage = url
    }
}
