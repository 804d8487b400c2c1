/*
 * Creates the app list dialog fragment, lets the caller configure it, then shows it with the tag
 * "dialog".
 */
package app.widget.dialog

import androidx.fragment.app.FragmentManager
import com.talnovex.androidacts.implement_module_widget.widget.fragment.WiAppListFragment

/**
 * 显示应用列表 Dialog
 */
fun showAppListDialog(
    fragmentManager: FragmentManager,
    block: (WiAppListFragment) -> Unit
) {
    val fragment = WiAppListFragment.newInstance()
    // The block runs before show is called, so setup is done before the fragment transaction is
    // committed.
    block(fragment)
    fragment.show(fragmentManager, "dialog")
}
