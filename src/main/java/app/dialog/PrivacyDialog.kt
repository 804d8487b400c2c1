/*
 * Creates a new privacy policy dialog fragment, lets the caller set it up, then shows it.
 */
package app.dialog

import androidx.fragment.app.FragmentManager
import com.talnovex.androidacts.implement_module_widget.widgets.dialog.WiPrivacyDialogFragment

/**
 * 显示隐私政策弹框
 */
fun showPrivacyDialog(
    fragmentManager: FragmentManager,
    block: (WiPrivacyDialogFragment) -> Unit
) {
    WiPrivacyDialogFragment.newInstance().apply {
        block(this)
        show(fragmentManager, "dialog")
    }
}
