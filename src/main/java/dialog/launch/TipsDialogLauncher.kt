/*
 * Makes a TipsDialogFragment, configures it through the block, and only afterwards shows it under
 * the shared "dialog" tag.
 */
package dialog.launch

import androidx.fragment.app.FragmentManager
import com.talnovex.androidacts.lib_biz.widget.dialog.TipsDialogFragment

/**
 *  显示信息提示弹框
 */
fun showTipsDialog(fragmentManager: FragmentManager, block: TipsDialogFragment.() -> Unit) {
    val tipsDialog = TipsDialogFragment.newInstance()
    block.invoke(tipsDialog)
    tipsDialog.show(fragmentManager,"dialog")
}
