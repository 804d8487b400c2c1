/*
 * Bottom-sheet dialog base that opens already expanded with the sheet as tall as the display minus
 * bottomInset. onCreateDialog builds the dialog with a transparent sheet style. onStart then finds
 * the material sheet container, sets its height and expands it. The behavior it finds is kept in
 * sheetBehavior for subclasses to drive later.
 */
package com.talnovex.androidacts.lib_biz.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.talnovex.androidacts.lib_biz.R

open class BaseFullBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Null until onStart has located the sheet container.
     */
    var sheetBehavior: BottomSheetBehavior<FrameLayout>? = null
        private set
    /**
     * Pixels subtracted from the display height, e.g. a 2400 px display with bottomInset 120 gives
     * a 2280 px sheet; it must be set before onStart to take effect.
     */
    var bottomInset: Int = 0
    var sheetHeight = ScreenUtils.getScreenHeight()
        private set

    /**
     * Without a context it returns the last stored value, initially the screen height from
     * ScreenUtils.
     */
    private fun computeSheetHeight(): Int {
        if (context != null) {
            val wm = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val metrics = Point()
            wm.defaultDisplay.getSize(metrics)
            sheetHeight = (metrics.y - bottomInset)
        }
        return sheetHeight
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return if (context == null)  super.onCreateDialog(savedInstanceState) else BottomSheetDialog(requireContext(), R.style.TransparentBottomSheetStyle)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Keeps the soft keyboard hidden when the sheet first appears.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            // Both branches of onCreateDialog produce a BottomSheetDialog, so this cast holds for
            // dialogs created here.
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.delegate.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let {
                (it.layoutParams as CoordinatorLayout.LayoutParams).height = computeSheetHeight()
                val behavior = BottomSheetBehavior.from(it)
                sheetBehavior = behavior
                // Forces full expansion instead of the default peek height.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }


}
