/*
 * Creates a new permission dialog fragment, lets the caller set it up, then shows it.
 */
package app.dialog

import androidx.fragment.app.FragmentManager
import com.talnovex.androidacts.implement_module_widget.widgets.dialog.WiPermissionDialogFragment

/**
 * 显示权限弹框
 */
fun showPermissionDialog(
    fragmentManager: FragmentManager,
    block: (WiPermissionDialogFragment) -> Unit
) {
    WiPermissionDialogFragment.newInstance().apply {
        // The caller sets up the fragment here, before show adds it to the manager.
        block(this)
        show(fragmentManager, "permissionDialog")
    }
}
