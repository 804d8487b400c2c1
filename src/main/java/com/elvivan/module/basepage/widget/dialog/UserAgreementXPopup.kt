/*
 * Shows a centered consent popup whose body text links to the user agreement and privacy policy,
 * and whose two buttons report the user's choice. getImplLayoutId and onCreate make the same
 * app-name comparison to pick the layout and its binding class, so the two tests must stay
 * identical. onCreate builds the styled text with SpanUtils. Each link tap goes through a
 * companion helper to agreementClickListener, while button taps go through onClick, which
 * dismisses the popup and then sends true or false to xPopupClickListener. The caller sets both
 * listeners, and either may stay null.
 */
package com.elvivan.module.basepage.widget.dialog

import app.route.ResourceLookup
import android.content.Context
import android.view.View
import aop.SingleClick as S3ClickCheck
import com.blankj.utilcode.util.SpanUtils
import com.elvivan.module.basepage.R
import com.elvivan.module.basepage.databinding.BasepageXpopupUserAgreementBinding
import com.elvivan.module.basepage.databinding.BasepageXpopupUserAgreementLingxiuBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 * 描述：
 * 用户协议弹窗
 */
class UserAgreementXPopup(context: Context) : CenterPopupView(context), View.OnClickListener {

    /**
     * Receives true for the start button and false for the exit button, only after the popup has
     * been dismissed.
     */
    private var xPopupClickListener: ((Boolean) -> Unit)? = null

    /** 协议点击回调：1=用户协议, 2=隐私政策 */
    private var agreementClickListener: ((Int) -> Unit)? = null

    /**
     * Compares the resolved app_name string with a fixed literal to choose the layout; onCreate
     * repeats this test to pick the matching binding, and binding the other layout's class would
     * not find its views.
     */
    override fun getImplLayoutId(): Int {
        val isLingxiu = "灵秀" == ResourceLookup.getString(this, com.elvivan.module.res.R.string.app_name)
        return if (isLingxiu) R.layout.basepage_xpopup_user_agreement_lingxiu
        else R.layout.basepage_xpopup_user_agreement
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    override fun onCreate() {
        super.onCreate()
        val isLingxiu = "灵秀" == ResourceLookup.getString(this, com.elvivan.module.res.R.string.app_name)
        if (isLingxiu) {
            // Binds to the view XPopup already inflated from getImplLayoutId instead of inflating
            // a second copy.
            val mBinding = BasepageXpopupUserAgreementLingxiuBinding.bind(popupImplView)
            // Text is appended in order: grey lead-in, clickable agreement title, grey joiner,
            // clickable privacy title, then the permission notice; the false passed to each
            // setClickSpan leaves the links without underline.
            SpanUtils.with(mBinding.tvContent)
                .append("欢迎使用本产品！我们将通过")
                .setForegroundColor(
                    ResourceLookup.getColor(
                        this, me.charity.core.R.color.c_999999
                    )
                )
                .append("《用户协议》")
                .setClickSpan(
                    ResourceLookup.getColor(
                        this, me.charity.core.R.color.c_666666
                    ), false
                ) { view: View? -> onLingxiuUserAgreementClick(this, view) }
                .append("与")
                .setForegroundColor(
                    ResourceLookup.getColor(
                        this, me.charity.core.R.color.c_999999
                    )
                )
                .append("《隐私政策》")
                .setClickSpan(
                    ResourceLookup.getColor(
                        this, me.charity.core.R.color.c_666666
                    ), false
                ) { view: View? -> onLingxiuPrivacyClick(this, view) }
                .append(
                    "帮助你了解我们提供的服务，及收集、处理个人信息的方式。\n为了给您提供更好的服务，我们将会向您申请以下权限和信息:\n1.我们会申请系统设备权限收集国际移动设备识别码以及收集其他设备信息如网络设备硬件地址，日志信息，用于识别设备，进行信息推送和安全风控。\n2.我们会申请存储权限，用于下载及缓存相关文件。\n3.上述权限以及摄像头、相册、存储空间敏感权限均不会默认或强制开启收集信息。您可以随时在系统中关闭授权，或进入APP内设置、取消。"
                )
                .create()
            // A transparent highlight colour keeps the pressed link from showing a tinted
            // background.
            mBinding.tvContent.setHighlightColor(
                ResourceLookup.getColor(
                    this,
                    me.charity.core.R.color.transparent
                )
            )
            mBinding.exitApp.setOnClickListener(this)
            mBinding.startApp.setOnClickListener(this)
        } else {
            val mBinding = BasepageXpopupUserAgreementBinding.bind(popupImplView)
            // Same text, colours and link codes as the other branch; only the binding class and
            // the click helpers differ.
            SpanUtils.with(mBinding.tvContent)
                .append("欢迎使用本产品！我们将通过")
                .setForegroundColor(
                    ResourceLookup.getColor(
                        this, me.charity.core.R.color.c_999999
                    )
                )
                .append("《用户协议》")
                .setClickSpan(
                    ResourceLookup.getColor(
                        this, me.charity.core.R.color.c_666666
                    ), false
                ) { view: View? -> onUserAgreementClick(this, view) }
                .append("与")
                .setForegroundColor(
                    ResourceLookup.getColor(
                        this, me.charity.core.R.color.c_999999
                    )
                )
                .append("《隐私政策》")
                .setClickSpan(
                    ResourceLookup.getColor(
                        this, me.charity.core.R.color.c_666666
                    ), false
                ) { view: View? -> onPrivacyPolicyClick(this, view) }
                .append(
                    "帮助你了解我们提供的服务，及收集、处理个人信息的方式。\n为了给您提供更好的服务，我们将会向您申请以下权限和信息:\n1.我们会申请系统设备权限收集国际移动设备识别码以及收集其他设备信息如网络设备硬件地址，日志信息，用于识别设备，进行信息推送和安全风控。\n2.我们会申请存储权限，用于下载及缓存相关文件。\n3.上述权限以及摄像头、相册、存储空间敏感权限均不会默认或强制开启收集信息。您可以随时在系统中关闭授权，或进入APP内设置、取消。"
                )
                .create()
            mBinding.tvContent.setHighlightColor(
                ResourceLookup.getColor(
                    this,
                    me.charity.core.R.color.transparent
                )
            )
            mBinding.exitApp.setOnClickListener(this)
            mBinding.startApp.setOnClickListener(this)
        }
    }

    @S3ClickCheck
    override fun onClick(view: View?) {
        // Any other id, or a null view, matches no branch and leaves the popup open.
        when (view?.id) {
            // dismissWith runs the callback after the dismissal completes, so the listener acts
            // once the popup is gone.
            R.id.start_app -> dismissWith { notifyAgreed(this) }
            R.id.exit_app -> dismissWith { notifyDisagreed(this) }
        }
    }

    /**
     * Calling with no argument clears the listener, after which link taps do nothing.
     */
    fun setOnAgreementClickListener(listener: ((Int) -> Unit)? = null) {
        agreementClickListener = listener
    }

    fun setOnXPopupClickListener(listener: ((Boolean) -> Unit)? = null) {
        xPopupClickListener = listener
    }

    private fun notifyAgreed(view: UserAgreementXPopup) {
        view.xPopupClickListener?.invoke(true)
    }

    private fun notifyDisagreed(view: UserAgreementXPopup) {
        view.xPopupClickListener?.invoke(false)
    }

    /**
     * These helpers receive the popup explicitly because companion functions have no instance; the
     * second pair sends the same codes, 1 and 2, as the first.
     */
    companion object {
        private fun onUserAgreementClick(view: UserAgreementXPopup, innerView: View?) {
            view.agreementClickListener?.invoke(1)
        }

        private fun onPrivacyPolicyClick(view: UserAgreementXPopup, innerView: View?) {
            view.agreementClickListener?.invoke(2)
        }

        private fun onLingxiuUserAgreementClick(view: UserAgreementXPopup, innerView: View?) {
            view.agreementClickListener?.invoke(1)
        }

        private fun onLingxiuPrivacyClick(view: UserAgreementXPopup, innerView: View?) {
            view.agreementClickListener?.invoke(2)
        }
    }

}
