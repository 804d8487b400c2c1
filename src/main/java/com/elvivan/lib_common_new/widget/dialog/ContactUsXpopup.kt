/*
 * Shows a centered contact dialog whose copy button puts the text of the serial-number view on the
 * clipboard, shows a confirmation toast and closes the dialog.
 */
package com.elvivan.lib_common_new.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.blankj.utilcode.util.ClipboardUtils
import com.elvivan.module.common_new.R
import com.elvivan.module.common_new.databinding.XpopupContactUsBinding
import com.lxj.xpopup.core.CenterPopupView
import toast.ToastUtils2

/**
 * @Description:联系我们弹框
 */
class ContactUsXpopup(
    context: Context
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.xpopup_contact_us
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        val bind = XpopupContactUsBinding.bind(popupImplView)
        bind.tvCopy.setOnClickListener {
            ToastUtils2.show("复制成功！")
            // The text is read when the button is tapped, so it copies whatever the layout shows
            // at that moment.
            ClipboardUtils.copyText(bind.tvSerialNumber.text.toString())
            dismiss()
        }
    }
}
