/*
 * Shows a fixed-size dialog telling the user a widget was saved, with a title, a fixed message, a
 * close icon and one action button. The title and button label start from built-in strings and can
 * be replaced before the view is created. agreeClick sets the button label and its callback. Both
 * the close icon and the button run their callback first and then dismiss the dialog.
 */
package com.talnovex.androidacts.implement_module_widget.widgets.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiDialogWidgetBinding
import com.talnovex.androidacts.lib_biz.widget.dialog.BaseDialogFragment
import app.viewbinding.getBinding

open class WiWidgetDialogFragment : BaseDialogFragment() {
    var title: String? = "小组件设置教程"
    var buttonText: String? = "查看教程"
    private var viewCallback: (() -> Unit)? = null
    private var closeCallback: (() -> Unit)? = null

    companion object {
        fun newInstance(): WiWidgetDialogFragment {
            return WiWidgetDialogFragment()
        }
    }

    /**
     * A null buttonText keeps the current label. The label is only read in onCreateContentView, so
     * this must be called before the view is built for a new label to show.
     */
    fun agreeClick(buttonText: String? = null,
                  onClick: () -> Unit) {
        buttonText?.run { this@WiWidgetDialogFragment.buttonText = buttonText }
        this@WiWidgetDialogFragment.viewCallback = onClick
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LayoutInflater.from(context).inflate(R.layout.wi_dialog_widget, container, false)
        val binding = root.getBinding(WiDialogWidgetBinding::class.java)
        // The width leaves 78dp of horizontal margin in total, while the height is a fixed 320dp.
        dialogWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(78f)
        dialogHeight = SizeUtils.dp2px(320f)
        binding.tvTitle.text = title
        setCanceledOnTouchOutside(true)
        binding.tvMessage.text = "小组件已保存，需要到桌面进行添加哦~"
        binding.ivClose.setOnClickListener {
            closeCallback?.invoke()
            dismiss()
        }
        binding.btnView.text = buttonText
        // The dialog is dismissed whether or not a callback was set.
        binding.btnView.setOnClickListener {
            viewCallback?.invoke()
            dismiss()
        }
        return root
    }
}
