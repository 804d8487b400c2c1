/*
 * Bottom popup, at most as wide as the screen, that loads the payment agreement page into a
 * WebView and offers a pulsing "start next step" button. The page address carries tenant, product,
 * application, country and channel values, read from ConfigStore when onCreate runs. A progress
 * bar tracks the loading and hides once progress reaches 100. Tapping the button dismisses the
 * popup and runs the listener afterwards. onDestroy clears the listener and cancels the animation.
 */
package com.elvivan.lib_vip.widget.dialog

import android.animation.AnimatorSet
import android.content.Context
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.blankj.utilcode.util.ScreenUtils
import com.elvivan.lib_vip.R
import com.elvivan.lib_vip.databinding.XpopupPaymentAgreementBinding
import com.lxj.xpopup.core.BottomPopupView
import config.ConfigStore
import navigation.startPulse

class PaymentAgreementXPopup(context: Context) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.xpopup_payment_agreement

    override fun getMaxWidth(): Int = ScreenUtils.getScreenWidth()

    override fun getMaxHeight(): Int {
        return 0
    }

    private var binding: XpopupPaymentAgreementBinding? = null

    override fun onCreate() {
        super.onCreate()
        binding = XpopupPaymentAgreementBinding.bind(popupImplView)
        binding?.let {
            it.close.setOnClickListener {
                dismiss()
            }

            it.webView.loadUrl(
                "https://h5.agreement.example/#/agreement?" +
                        "type=3&tenantCode=${ConfigStore.tenantCode()}&productId=${ConfigStore.productId()}" +
                        "&applicationId=${ConfigStore.applicationId()}&os=android&country=${ConfigStore.country()}" +
                        "&channel=${ConfigStore.channel}"
            )

            it.webView.setWebChromeClient(object : WebChromeClient() {
                override fun onProgressChanged(
                    view: WebView?,
                    newProgress: Int
                ) {//newProgress加载进度 (0~100）
                    // Below 100 the bar is visible and follows the load; at 100 it is set full and
                    // hidden. For example, a value of 40 shows 40, and 100 hides the bar.
                    if (newProgress < 100) {
                        it.progressBar.visibility = View.VISIBLE
                        it.progressBar.progress = newProgress//更新进度条进度
                    } else {
                        it.progressBar.progress = 100
                        it.progressBar.visibility = View.GONE//加载完毕隐藏进度条
                    }
                }
            })
        }
        binding?.apply {
            //动画优化
            startNextStep.post {
                // Deferred with post so the pulse starts on a later UI message instead of inside
                // onCreate; the AnimatorSet is kept so it can be cancelled.
                bindStartNextAnimator(this)
            }

            //开始下一步
            startNextStep.setOnClickListener {
                // The listener fires from the dismiss completion callback, after the popup has
                // closed.
                dismissWith {
                    startNextStepListener?.invoke()
                }
            }
        }
    }

    /**
     * 绑定底部开始下一步动画
     * @param binding 页面的Binding对象
     */
    private fun bindStartNextAnimator(binding: XpopupPaymentAgreementBinding) {
        animatorSet = binding.startNextStep.startPulse()
    }

    /**
     * 开始下一步按钮动画
     */
    private var animatorSet: AnimatorSet? = null

    private var startNextStepListener: (() -> Unit)? = null

    override fun onDestroy() {
        super.onDestroy()
        // Clears the caller's listener and stops the pulse so neither outlives the popup.
        setOnStartNextStepClickListener(null)
        animatorSet?.cancel()
    }

    fun setOnStartNextStepClickListener(listener: (() -> Unit)? = null) {
        this.startNextStepListener = listener
    }
}
