/*
 * Creates a new widget dialog fragment, lets the caller set it up, then shows it.
 */
package app.dialog

import androidx.fragment.app.FragmentManager
import com.talnovex.androidacts.implement_module_widget.widgets.dialog.WiWidgetDialogFragment

/**
 * 显示小部件弹框
 */
fun showWidgetDialog(
    fragmentManager: FragmentManager,
    block: (WiWidgetDialogFragment) -> Unit
) {
    WiWidgetDialogFragment.newInstance().apply {
        block(this)
        show(fragmentManager, "dialog")
    }
}
