/*
 * Instantiates a SuccessDialogFragment and runs the block on it so settings apply before display,
 * then shows it tagged "dialog".
 */
package dialog.launch

import androidx.fragment.app.FragmentManager
import com.talnovex.androidacts.lib_biz.widget.dialog.SuccessDialogFragment

/**
 * 显示成功提示弹框
 */
fun showSuccessDialog(fragmentManager: FragmentManager, block: SuccessDialogFragment.() -> Unit) {
    val successDialog = SuccessDialogFragment.newInstance()
    block.invoke(successDialog)
    successDialog.show(fragmentManager,"dialog")
}
