package app.dialog

import androidx.fragment.app.FragmentManager
import com.talnovex.androidacts.implement_module_widget.widgets.dialog.WiCopyRightDialogFragment

/**
 * 显示版权信息弹框
 */
fun showCopyRightDialog(
    fragmentManager: FragmentManager,
    block: (WiCopyRightDialogFragment) -> Unit
) {
    WiCopyRightDialogFragment.newInstance().apply {
        // The block runs before show, so the caller's settings are in place before the fragment is
        // added.
        block(this)
        show(fragmentManager, "dialog")
    }
}
