/*
 * Builds a ConfirmDialogFragment, applies the caller's configuration block before showing, then
 * shows it with tag "dialog" on the given FragmentManager.
 */
package dialog.launch

import androidx.fragment.app.FragmentManager
import com.talnovex.androidacts.lib_biz.widget.dialog.ConfirmDialogFragment

/**
 *  展示确认提示弹框
 */
fun showConfirmDialog(fragmentManager: FragmentManager, block: ConfirmDialogFragment.() -> Unit) {
    val confirmDialog = ConfirmDialogFragment.newInstance()
    block.invoke(confirmDialog)
    confirmDialog.show(fragmentManager,"dialog")
}
