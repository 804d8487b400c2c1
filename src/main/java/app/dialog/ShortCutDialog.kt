/*
 * Creates a new shortcut dialog fragment, lets the caller set it up, then shows it.
 */
package app.dialog

import androidx.fragment.app.FragmentManager
import com.talnovex.androidacts.implement_module_widget.widgets.dialog.WiShortCutDialogFragment

/**
 * 显示快捷方式弹框
 */
fun showShortCutDialog(
    fragmentManager: FragmentManager,
    block: (WiShortCutDialogFragment) -> Unit
) {
    WiShortCutDialogFragment.newInstance().apply {
        // The caller sets up the fragment here, before show adds it to the manager.
        block(this)
        show(fragmentManager, "shortCutDialog")
    }
}
