/*
 * Shows a full-width bottom sheet 242 dp tall with confirm, cancel and close controls. The caller
 * sets the optional callbacks before showing it; confirm and cancel each run their callback and
 * then dismiss, while the close icon dismisses without calling either.
 */
package com.talnovex.androidacts.implement_module_widget.wallpaper.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiDialogBottomSkinBinding
import com.talnovex.androidacts.lib_biz.widget.dialog.BaseDialogFragment
import app.viewbinding.ViewBindings

class WiBottomSkinDialogFragment : BaseDialogFragment() {

    companion object {
        fun newInstance(): WiBottomSkinDialogFragment {
            return WiBottomSkinDialogFragment()
        }
    }

    private var confirmListener: (() -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null

    fun setOnCancelListener(onClick: () -> Unit) {
        cancelListener = onClick
    }

    fun setOnConfirmListener(onClick: () -> Unit) {
        confirmListener = onClick
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = LayoutInflater.from(context).inflate(R.layout.wi_dialog_bottom_skin, container, false)
        val binding = ViewBindings.bind(view, WiDialogBottomSkinBinding::class.java)
        setWidth(ScreenUtils.getScreenWidth())
        setHeight(SizeUtils.dp2px(242f))
        setGravity(Gravity.BOTTOM)
        // A tap outside the sheet may close it, and like the close icon it runs neither callback
        // held here, since both are private to this class.
        setCanceledOnTouchOutside(true)
        binding.btnConfirm.setOnClickListener {
            // The callback runs before dismiss is requested, so the caller's code executes while
            // the sheet is still attached.
            confirmListener?.invoke()
            dismiss()
        }
        binding.btnCancel.setOnClickListener {
            cancelListener?.invoke()
            dismiss()
        }
        binding.ivClose.setOnClickListener { dismiss() }
        return view
    }
}
