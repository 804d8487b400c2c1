/*
 * Shows a full-width bottom sheet with two toggleable options and reports their state on confirm.
 * Each option row flips the selected flag of its indicator view, and that flag is the only place
 * the choice is held. Confirm passes both flags to the selection callback, then runs the confirm
 * callback, then dismisses; the close icon dismisses without reporting anything.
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
import com.talnovex.androidacts.implement_module_widget.databinding.WiDialogBottomSettingSkinBinding
import com.talnovex.androidacts.lib_biz.widget.dialog.BaseDialogFragment

class WiBottomSettingSkinDialogFragment : BaseDialogFragment() {

    companion object {
        fun newInstance(): WiBottomSettingSkinDialogFragment {
            return WiBottomSettingSkinDialogFragment()
        }
    }

    /**
     * Receives the first and second option flags, in that order, when confirm is tapped.
     */
    private var selectionListener: ((Boolean, Boolean) -> Unit)? = null
    private var confirmListener: (() -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null

    fun setSelectionListener(onClick: ((Boolean, Boolean) -> Unit)) {
        selectionListener = onClick
    }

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
        val view = LayoutInflater.from(context).inflate(R.layout.wi_dialog_bottom_setting_skin, container, false)
        val binding = ViewBindings.bind(view, WiDialogBottomSettingSkinBinding::class.java)
        setWidth(ScreenUtils.getScreenWidth())
        // dp2px turns 242 dp into pixels for the device density, so at density 2 the sheet is 484
        // px tall.
        setHeight(SizeUtils.dp2px(242f))
        setGravity(Gravity.BOTTOM)
        setCanceledOnTouchOutside(true)
        // Both options start selected each time the view is built; tapping the first row once and
        // then confirming reports (false, true).
        binding.firstOption.isSelected = true
        binding.secondOption.isSelected = true

        binding.firstOptionLayout.setOnClickListener {
            binding.firstOption.isSelected = !binding.firstOption.isSelected
        }

        binding.secondOptionLayout.setOnClickListener {
            binding.secondOption.isSelected = !binding.secondOption.isSelected
        }

        binding.btnConfirm.setOnClickListener {
            // The flags are read at the moment of the tap, before dismiss, so they match what the
            // user last saw.
            selectionListener?.invoke(binding.firstOption.isSelected, binding.secondOption.isSelected)
            confirmListener?.invoke()
            dismiss()
        }
        binding.ivClose.setOnClickListener { dismiss() }
        return view
    }
}
