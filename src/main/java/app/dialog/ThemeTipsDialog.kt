/*
 * Creates a new theme tips dialog fragment, lets the caller set it up, then shows it.
 */
package app.dialog

import androidx.fragment.app.FragmentManager
import com.talnovex.androidacts.implement_module_widget.widgets.dialog.WiThemeTipsDialogFragment

/**
 * 显示主题提示弹框
 */
fun showThemeTipsDialog(
    fragmentManager: FragmentManager,
    block: (WiThemeTipsDialogFragment) -> Unit
) {
    WiThemeTipsDialogFragment.newInstance().apply {
        // The caller sets up the fragment here, before show adds it to the manager.
        block(this)
        show(fragmentManager, "themeTipsDialog")
    }
}
