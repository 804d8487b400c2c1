package settings

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.PermissionUtils
import dialog.launch.showTipsDialog

/** The permission guide some phone makers need before widgets can be added: a tips dialog leading to the app's settings page. */
object PermissionGuide {

    fun show(context: Context, fragmentManager: FragmentManager?) {
        if (fragmentManager == null) return
        showTipsDialog(fragmentManager) {
            text = "添加组件前，请在设置中允许“桌面快捷方式”和“后台弹出界面”权限"
            setItems({ it.add("去设置") }, { _, _ -> PermissionUtils.launchAppDetailsSettings() })
        }
    }
}
