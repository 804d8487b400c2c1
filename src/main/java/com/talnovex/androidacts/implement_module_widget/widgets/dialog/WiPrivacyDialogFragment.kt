/*
 * Shows a fixed-size privacy consent dialog with reject and agree buttons, whose body text carries
 * two tappable links that open web pages. Before the content view is built, a caller sets message
 * and uses rejectClick and agreeClick to set the button labels and callbacks, because
 * onCreateContentView copies these values into the views once. Either button runs its callback, if
 * one is set, and then dismisses the dialog. The links open pages without dismissing it. The
 * labels default to the shared agree and reject strings, read from the application when the
 * fragment is constructed.
 */
package com.talnovex.androidacts.implement_module_widget.widgets.dialog

import android.text.method.LinkMovementMethod
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.AppHolder
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.SizeUtils
import com.talnovex.androidacts.export_module_widget.provider.WebProvider
import com.talnovex.androidacts.implement_module_widget.databinding.WiDialogPrivacyBinding
import com.talnovex.androidacts.lib_biz.R
import com.talnovex.androidacts.lib_biz.widget.dialog.BaseDialogFragment
import app.route.getAppName
import app.viewbinding.bind

class WiPrivacyDialogFragment : BaseDialogFragment() {

    var agreeCallback: (() -> Unit)? = null
    var message: String? = null
    var rejectCallback: (() -> Unit)? = null

    /**
     * This is evaluated in the initializer, so AppHolder.holder must already hold the application
     * when the fragment is constructed.
     */
    var agreeText: String? =
        AppHolder.holder.application.getString(R.string.biz_dialog_agree)
    var rejectText: String? =
        AppHolder.holder.application.getString(R.string.biz_dialog_reject)

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val contentView = LayoutInflater.from(context)
            .inflate(com.talnovex.androidacts.implement_module_widget.R.layout.wi_dialog_privacy, container, false)
        val binding = contentView.bind(WiDialogPrivacyBinding::class.java)

        // The size is fixed at 298 by 412 dp, which at a density of 3 is 894 by 1236 pixels.
        setWidth(SizeUtils.dp2px(298f))
        setHeight(SizeUtils.dp2px(412f))
        binding.messageText.text = message
        binding.messageText.visibility = View.VISIBLE

        // Without LinkMovementMethod, the click spans below would show in color but would not
        // receive taps.
        binding.lastRequestedPage.movementMethod = LinkMovementMethod.getInstance()
        binding.lastRequestedPage.visibility = View.VISIBLE
        // Each setFontSize, setBold and setClickSpan call in SpanUtils styles the segment appended
        // just before it. So only the heading is bold at 14 dp converted to pixels, and only the
        // two bracketed titles are clickable, drawn in the wi_1D4788 color with no underline (the
        // false argument).
        binding.lastRequestedPage.text =
            SpanUtils().append("用户协议和隐私条款\n").setFontSize(SizeUtils.dp2px(14f))
                .setBold()
                .append(
                    "欢迎使用" + getContext()?.getAppName(com.elvivan.module.res.R.string.app_name) + "！" +
                            "我们非常重视用户个人信息的保护。\n" +
                            "为了给您提供更准确、更优质的服务，我们将根据国家相关法律法规，收集您的个人信息用于软件使用，包括:\n" +
                            "1.读写存储权限：用于下载壁纸，用户上传本地照片等;\n" +
                            "2.获取设备识别码：用于账户数据信息同步和账户安全鉴定;\n" +
                            "未经您的同意，我们不会和任何第三方分享您的个人信息。\n" +
                            "在使用本产品之前，请您阅读本产品相关的"
                )
                .append(
                    "《用户协议》"
                ).setClickSpan(
                    ContextCompat.getColor(
                        requireContext(),
                        com.talnovex.androidacts.implement_module_widget.R.color.wi_1D4788
                    ), false
                ) {
                    onUserAgreementClick(it)
                }
                .append("和")
                .append("《隐私政策》")
                .setClickSpan(
                    ContextCompat.getColor(
                        requireContext(),
                        com.talnovex.androidacts.implement_module_widget.R.color.wi_1D4788
                    ), false
                ) {
                    onPrivacyPolicyClick(it)
                }.append("，点击“同意”表示您已经完全清楚并接受各条款。")
                .create()
        // The labels are applied only here, so calling rejectClick or agreeClick with new text
        // after the view exists leaves the buttons unchanged.
        binding.lastVisiblePosition.text = rejectText
        binding.lastVisiblePosition.setOnClickListener { onRejectButtonClick(it) }

        binding.hasLoaded.text = agreeText
        binding.hasLoaded.setOnClickListener { onAgreeButtonClick(it) }

        return contentView
    }

    /**
     * A null text keeps the current label, and the callback replaces any earlier one.
     */
    fun rejectClick(text: String? = null, callback: () -> Unit) {
        if (text != null) {
            this.rejectText = text
        }
        rejectCallback = callback
    }

    fun agreeClick(text: String? = null, callback: () -> Unit) {
        if (text != null) {
            this.agreeText = text
        }
        agreeCallback = callback
    }

    private fun onRejectButtonClick(view: View) {
        // The callback runs before dismiss is requested. A missing callback still dismisses.
        rejectCallback?.invoke()
        dismiss()
    }

    private fun onAgreeButtonClick(view: View) {
        agreeCallback?.invoke()
        dismiss()
    }


    private fun onUserAgreementClick(view: View) {
        // The agreement link passes 0 and the privacy link below passes 1 to the same page opener.
        // Neither link dismisses the dialog.
        WebProvider.instance.openWebPage(requireContext(), 0)
    }

    private fun onPrivacyPolicyClick(it: View) {
        WebProvider.instance.openWebPage(requireContext(), 1)
    }

    companion object {
        /**
         * This takes no arguments; every setting is applied through the properties after creation.
         */
        fun newInstance(): WiPrivacyDialogFragment {
            val fragment = WiPrivacyDialogFragment()
            return fragment
        }
    }
}
