/*
 * Builds and shows two dialogs, and each does nothing when the FragmentManager is null. The
 * permission dialog lists two rows: tapping the first opens usage-access settings if access is
 * missing, and tapping the second requests overlay permission and redraws that row afterward. The
 * theme tips dialog shows a resource title, a keyword and three fixed tip lines with a click
 * handler that does nothing.
 */
package ad.config

import android.content.Context
import android.provider.Settings
import androidx.fragment.app.FragmentManager
import app.floating.PermissionChecker
import app.viewbinding.ViewBindings
import com.blankj.utilcode.util.PermissionUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiItemPermissionListBinding
import com.talnovex.androidacts.implement_module_widget.wallpaper.entity.WiItemInfo
import com.talnovex.androidacts.implement_module_widget.widgets.dialog.WiPermissionDialogFragment
import com.talnovex.androidacts.implement_module_widget.widgets.dialog.WiThemeTipsDialogFragment

object PermissionTipsHelper {
    /**-----------------------------打开权限页面------------------------------------*/
    /**
     * 权限提示弹窗：查看应用情况、悬浮窗权限
     */
    fun showPermissionDialog(manager: FragmentManager?) {
        if (manager == null) return
        val dialogFragment = WiPermissionDialogFragment.newInstance()
        dialogFragment.setTitle("为了保证皮肤的正常使用请开启以下权限")
        // Rows are added in the order the click handler expects, usage access at position 0 and
        // overlay at position 1.
        dialogFragment.configureItems({
            add(WiItemInfo(R.mipmap.wi_ic_permiss_app, "查看应用情况"))
            add(WiItemInfo(R.mipmap.wi_ic_permiss_float, "悬浮窗权限"))
        }, { view, position ->
            when (position) {
                0 -> {//应用
                    // Access is checked again on every tap, so once it is granted the tap does
                    // nothing.
                    if (!PermissionChecker.hasUsageAccess(dialogFragment.requireContext())) {
                        PermissionChecker.openSettingsPage(dialogFragment.requireContext(), Settings.ACTION_USAGE_ACCESS_SETTINGS)
                    }
                }
                //在其它应用上显示
                1 -> {
                    // The permission request starts only while overlay permission is missing.
                    // Either outcome redraws the row at position 1.
                    if (!PermissionChecker.hasOverlayPermission(dialogFragment.requireContext())) {
                        // The utilcode request sends the user to overlay settings and calls back
                        // with the result.
                        PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
                            override fun onDenied() {
                                dialogFragment.adapter.notifyItemChanged(1)
                            }

                            override fun onGranted() {
                                val bind = ViewBindings.bind(view, WiItemPermissionListBinding::class.java)
                                dialogFragment.adapter.notifyItemChanged(1)
                            }
                        })
                    }
                }
            }
        })
        // The tag is the name the dialog is registered under in the FragmentManager.
        dialogFragment.show(manager, "permissionDialog")
    }

    fun showThemeTipsDialog(context: Context, manager: FragmentManager?) {
        if (manager == null) return
        val tipsDialog = WiThemeTipsDialogFragment.newInstance()
        tipsDialog.setTitle(context.resources.getString(R.string.wi_theme_tips_desc))
        // The keyword matches the phrase quoted in the first tip line.
        tipsDialog.setKeyword("桌面快捷方式")
        tipsDialog.bindItems({
            // The embedded newline breaks each tip at a fixed point rather than leaving the
            // wrapping to the layout.
            add("安装图标需要开启“桌面快捷方式”权${"\n"}限，请前往设置中允许该权限")
            add("新添加的图标并不会覆盖、替换原来的${"\n"}图标")
            add("请不要卸载原App，会导致新添加的图${"\n"}标打不开")
        }, { _, _ ->

        })
        tipsDialog.show(manager, "themeTipsDialog")
    }
}
