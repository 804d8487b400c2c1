/*
 * A centered consent popup built from a styled text with two clickable agreement links and two
 * buttons. In onCreate, SpanUtils assembles the text, and each link reports a type code to the
 * agreement listener. Both buttons route to onClick, which closes the popup and then passes true
 * or false to the confirm listener. Callers register both callbacks through the two setters;
 * either may be null, and then that event is ignored.
 */
package com.elvivan.implement_module_servicecenter.widget.dialog

import android.content.Context
import android.view.View
import app.route.getCompatColor
import aop.SingleClick as SingleDebounced
import com.blankj.utilcode.util.SpanUtils
import com.elvivan.implement_module_servicecenter.R
import com.elvivan.implement_module_servicecenter.databinding.XpopupUserAgreementBinding
import com.lxj.xpopup.core.CenterPopupView

/**
 * use: 用户协议
 */
class UserAgreementXPopup(context: Context) : CenterPopupView(context), View.OnClickListener {

    override fun getImplLayoutId(): Int {
        return R.layout.xpopup_user_agreement
    }

    override fun onCreate() {
        super.onCreate()

        XpopupUserAgreementBinding.bind(popupImplView).apply {

            // special 用户协议 span
            SpanUtils.with(textView)
                .append("\u6b22\u8fce\u4f7f\u7528\u672c\u4ea7\u54c1\uff01\u6211\u4eec\u5c06\u901a\u8fc7")
                .setForegroundColor(getCompatColor(R.color.c_999999))
                .append("\u300a\u7528\u6237\u534f\u8bae\u300b")
                .setClickSpan(getCompatColor(R.color.c_666666), false) {
                    // The first clickable span reports type 1; the false argument leaves the link
                    // text without an underline.
                    agreementClickListener?.invoke(1)
                }
                .append("\u4e0e").setForegroundColor(getCompatColor(R.color.c_999999))
                .append("\u300a\u9690\u79c1\u653f\u7b56\u300b")
                .setClickSpan(getCompatColor(R.color.c_666666), false) {
                    // The second clickable span reports type 2, so a listener can tell which of
                    // the two links was tapped.
                    agreementClickListener?.invoke(2)
                }
                .append("\u5e2e\u52a9\u4f60\u4e86\u89e3\u6211\u4eec\u63d0\u4f9b\u7684\u670d\u52a1\uff0c\u53ca\u6536\u96c6\u3001\u5904\u7406\u4e2a\u4eba\u4fe1\u606f\u7684\u65b9\u5f0f\u3002\n\u4e3a\u4e86\u7ed9\u60a8\u63d0\u4f9b\u66f4\u597d\u7684\u670d\u52a1\uff0c\u6211\u4eec\u5c06\u4f1a\u5411\u60a8\u7533\u8bf7\u4ee5\u4e0b\u6743\u9650\u548c\u4fe1\u606f:\n1.\u6211\u4eec\u4f1a\u7533\u8bf7\u7cfb\u7edf\u8bbe\u5907\u6743\u9650\u6536\u96c6\u56fd\u9645\u79fb\u52a8\u8bbe\u5907\u8bc6\u7801\u4ee5\u53ca\u6536\u96c6\u5176\u4ed6\u8bbe\u5907\u4fe1\u606f\u5982\u7f51\u7edc\u8bbe\u5907\u786c\u4ef6\u5730\u5740\uff0c\u65e5\u5fd7\u4fe1\u606f\uff0c\u7528\u4e8e\u8bc6\u522b\u8bbe\u5907\uff0c\u8fdb\u884c\u4fe1\u606f\u63a8\u9001\u548c\u5b89\u5168\u98ce\u63a7\u3002\n2.\u6211\u4eec\u4f1a\u7533\u8bf7\u5b58\u50a8\u6743\u9650\uff0c\u7528\u4e8e\u4e0b\u8f7d\u53ca\u7f13\u5b58\u76f8\u5173\u6587\u4ef6\u3002\n3.\u4e0a\u8ff0\u6743\u9650\u4ee5\u53ca\u6444\u50cf\u5934\u3001\u76f8\u518c\u3001\u5b58\u50a8\u7a7a\u95f4\u654f\u611f\u6743\u9650\u5747\u4e0d\u4f1a\u9ed8\u8ba4\u6216\u5f3a\u5236\u5f00\u542f\u6536\u96c6\u4fe1\u606f\u3002\u60a8\u53ef\u4ee5\u968f\u65f6\u5728\u7cfb\u7edf\u4e2d\u5173\u95ed\u6388\u6743\uff0c\u6216\u8fdb\u5165APP\u5185\u8bbe\u7f6e\u3001\u53d6\u6d88\u3002")
                .create()

            // 设置 点击 textview span 背景为透明色
            textView.highlightColor = getCompatColor(R.color.transparent)
            // Both buttons share this popup as their click handler, which dispatches by view id.
            startApp.setOnClickListener(this@UserAgreementXPopup)
            exitApp.setOnClickListener(this@UserAgreementXPopup)
        }
    }

    /**
     * Both size caps return 0 in place of the base class values.
     */
    override fun getMaxWidth(): Int {
        return 0
    }

    override fun getMaxHeight(): Int {
        return 0
    }


    /**
     * Receives true from start_app and false from exit_app; set through setOnXPopupClickListener.
     */
    private var confirmListener: ((confirm: Boolean) -> Unit)? = null
    /**
     * Receives 1 or 2 from the text's link spans; set through setOnAgreementClickListener.
     */
    private var agreementClickListener: ((type: Int) -> Unit)? = null


    @SingleDebounced
    override fun onClick(v: View?) {

        // Taps on other views, or a null view, fall through without closing the popup.
        when(v?.id) {
            // dismissWith defers the callback until the dismissal finishes, so the popup is gone
            // before the caller reacts to the choice.
            R.id.start_app -> dismissWith {
                confirmListener?.invoke(true)
            }
            R.id.exit_app -> dismissWith {
                confirmListener?.invoke(false)
            }
        }
    }

    /**
     * 设置 xPopup 监听
     */
    fun setOnXPopupClickListener(action: ((confirm: Boolean) -> Unit)? = null) {
        confirmListener = action
    }

    /**
     * 设置 协议点击事件
     */
    fun setOnAgreementClickListener(action: ((type: Int ) -> Unit)? = null) {
        agreementClickListener = action
    }
}
