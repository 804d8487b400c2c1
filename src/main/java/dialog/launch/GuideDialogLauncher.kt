/*
 * Creates a GuideDialogFragment, lets the block configure it first, then shows it via the
 * FragmentManager under tag "dialog".
 */
package dialog.launch

import androidx.fragment.app.FragmentManager
import com.talnovex.androidacts.lib_biz.widget.dialog.GuideDialogFragment

/**
 * 显示引导弹框
 */
fun showGuideDialog(fragmentManager: FragmentManager,block: GuideDialogFragment.()->Unit){
    val guideDialog = GuideDialogFragment.newInstance()
    block.invoke(guideDialog)
    guideDialog.show(fragmentManager,"dialog")
}
