/*
 * Shows a full-width bottom sheet with three action buttons plus a close icon. Confirm, cancel and
 * extra each run their own optional callback and then dismiss; the close icon dismisses without
 * any callback. Unlike the other sheets in this package, no height is set here.
 */
package com.talnovex.androidacts.implement_module_widget.wallpaper.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.viewbinding.ViewBindings
import com.blankj.utilcode.util.ScreenUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiDialogBottomWallpaperBinding
import com.talnovex.androidacts.lib_biz.widget.dialog.BaseDialogFragment

class WiBottomWallPaperDialogFragment : BaseDialogFragment() {

    companion object {
        fun newInstance(): WiBottomWallPaperDialogFragment {
            return WiBottomWallPaperDialogFragment()
        }
    }

    private var confirmListener: (() -> Unit)? = null
    /**
     * Backs the third button, btnExtra, which is handled just like confirm and cancel.
     */
    private var extraListener: (() -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null

    fun setOnCancelListener(onClick: () -> Unit) {
        cancelListener = onClick
    }

    fun setExtraListener(onClick: () -> Unit) {
        extraListener = onClick
    }

    fun setOnConfirmListener(onClick: () -> Unit) {
        confirmListener = onClick
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = LayoutInflater.from(context).inflate(R.layout.wi_dialog_bottom_wallpaper, container, false)
        val binding = ViewBindings.bind(view, WiDialogBottomWallpaperBinding::class.java)
        // Only the width is set; the height comes from the base class and the inflated layout,
        // since setHeight is never called.
        setWidth(ScreenUtils.getScreenWidth())
        setGravity(Gravity.BOTTOM)
        setCanceledOnTouchOutside(true)
        binding.btnConfirm.setOnClickListener {
            confirmListener?.invoke()
            dismiss()
        }
        binding.btnCancel.setOnClickListener {
            cancelListener?.invoke()
            dismiss()
        }
        binding.btnExtra.setOnClickListener {
            extraListener?.invoke()
            dismiss()
        }
        binding.ivClose.setOnClickListener { dismiss() }
        return view
    }

}
