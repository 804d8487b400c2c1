/*
 * Shows a centered login consent dialog whose text links to the user agreement and to the privacy
 * policy; both open the same agreement screen with a different type. Cancel only closes the
 * dialog. Confirm closes it and then calls the login listener, which callers set through
 * setOnStartLoginClickListener and which onDestroy clears.
 */
package com.elvivan.lib_common_new.widget.dialog

import android.content.Context
import android.view.View
import androidx.core.os.bundleOf
import aop.SingleClick as Intercept
import app.route.navigateFromView
import app.route.resColor
import app.route.resString
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ColorUtils
import com.elvivan.module.common_new.R
import com.elvivan.module.common_new.databinding.XpopupLoginUserAgreementBinding
import com.lxj.xpopup.core.CenterPopupView

class LoginUserAgreementXPopup(context: Context) : CenterPopupView(context) {
    private var binding: XpopupLoginUserAgreementBinding? = null
    override fun getImplLayoutId(): Int {
        return R.layout.xpopup_login_user_agreement
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun onCreate() {
        super.onCreate()
        binding = XpopupLoginUserAgreementBinding.bind(popupImplView)
        // Builds the text from the tips, the app name, and the bracketed user agreement and
        // privacy policy titles; each setClickSpan applies to the piece appended just before it,
        // so the two links stay separate.
        SpanUtils.with(binding!!.tvTips)
            .append(
                resString(
                    R.string.login_agreement_tips
                )
            )
            .append(
                resString(
                    com.elvivan.module.res.R.string.app_name
                )
            )
            .append("《" + resString(R.string.user_agreement) + "》")
            .setClickSpan(ColorUtils.getColor(com.elvivan.module.res.R.color.theme_color),
                false,
                View.OnClickListener {
                    startAgreementActivity(true)
                })
            .append(resString(R.string.and))
            .append("《" + resString(R.string.privacy_policy) + "》")
            .setClickSpan(ColorUtils.getColor(com.elvivan.module.res.R.color.theme_color),
                false,
                View.OnClickListener {
                    startAgreementActivity(false)
                }).create()
        // A transparent highlight stops a tapped link from showing a colored background.
        binding?.tvTips?.highlightColor = resColor(me.charity.core.R.color.transparent)
        binding?.tvCancel?.setOnClickListener { v: View? -> dismiss() }
        // Dismisses first, then notifies the listener, so the login flow starts while the dialog
        // is closing.
        binding?.tvConfirm?.setOnClickListener { v: View? ->
            dismiss()
            onStartLoginClickListener?.onLogin()
        }
        // The confirm text is dark when the app_name resource equals this fixed literal and white
        // otherwise.
        binding?.tvConfirm?.setTextColor(
            resColor(
                if ("灵秀" == resString(
                        com.elvivan.module.res.R.string.app_name
                    )
                ) R.color.c_333333 else R.color.white
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        onStartLoginClickListener = null
    }

    @Intercept
    private fun startAgreementActivity(isAgreement: Boolean) {
        // Type 1 opens the user agreement and type 2 opens the privacy policy, on the same route.
        if (isAgreement) {
            navigateFromView(
                "/servicecenter/entrance/AgreementActivity",
                bundleOf("type" to 1)
            )
        } else {
            navigateFromView(
                "/servicecenter/entrance/AgreementActivity",
                bundleOf("type" to 2)
            )
        }
    }

    /**
     * ログイン監听
     */
    var onStartLoginClickListener: LoginListener? = null

    /**
     * Wraps the lambda in a LoginListener and replaces any listener that was set before.
     */
    fun setOnStartLoginClickListener(listener: () -> Unit) {
        onStartLoginClickListener = object : LoginListener {
            override fun onLogin() = listener()
        }
    }

    interface LoginListener {
        fun onLogin()
    }
}
