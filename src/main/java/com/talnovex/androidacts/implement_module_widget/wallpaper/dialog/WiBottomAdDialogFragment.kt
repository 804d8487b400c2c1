/*
 * Shows a full-width bottom sheet of fixed height whose title, body and button label the caller
 * may replace before it is shown. The caller creates it through newInstance, then sets the text
 * fields and the two callbacks, and the content view applies them once when it is built. Confirm
 * only runs its callback, while cancel runs its callback and then dismisses; the close icon
 * dismisses with no callback.
 */
package com.talnovex.androidacts.implement_module_widget.wallpaper.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.viewbinding.ViewBindings
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiDialogBottomAdBinding
import com.talnovex.androidacts.lib_biz.widget.dialog.BaseDialogFragment

class WiBottomAdDialogFragment : BaseDialogFragment() {

    companion object {
        fun newInstance(): WiBottomAdDialogFragment {
            return WiBottomAdDialogFragment()
        }
    }

    /**
     * A null callback is skipped by the ?.invoke calls, so a button still does its other work when
     * none is set.
     */
    private var confirmListener: (() -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null

    /**
     * Read only while the content view is built, so a change made after that is not shown; null
     * keeps the layout's own text.
     */
    var buttonText: String? = null

    var title: String? = null

    var body: String? = null

    fun setOnConfirmListener(onClick: () -> Unit) {
        confirmListener = onClick
    }

    fun setOnCancelListener(onClick: () -> Unit) {
        cancelListener = onClick
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = LayoutInflater.from(context).inflate(R.layout.wi_dialog_bottom_ad, container, false)
        val binding = ViewBindings.bind(view, WiDialogBottomAdBinding::class.java)
        setWidth(ScreenUtils.getScreenWidth())
        setHeight(SizeUtils.dp2px(366f))
        setGravity(Gravity.BOTTOM)
        setCanceledOnTouchOutside(true)
        // Confirm keeps the dialog open
        binding.btnConfirm.setOnClickListener {
            confirmListener?.invoke()
        }
        title?.let { binding.tvTitle.text = it }
        buttonText?.let { binding.tvButton.text = it }
        body?.let { binding.tvBody.text = it }
        binding.btnCancel.setOnClickListener {
            cancelListener?.invoke()
            dismiss()
        }
        binding.ivClose.setOnClickListener { dismiss() }
        return view
    }
}
