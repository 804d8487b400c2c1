/*
 * Shows a confirmation dialog about storage access unless read and write storage permissions are
 * both already granted, and reports the user's choice through PermissionCallback.
 */
package ad.config

import android.Manifest
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.PermissionUtils
import com.talnovex.androidacts.lib_biz.widget.dialog.ConfirmDialogFragment

object PermissionHelper {
    fun requestStoragePermission(
        supportFragmentManager: FragmentManager,
        callback: PermissionCallback,
    ) {
        // The dialog is skipped only when both permissions are granted, and success is then called
        // at once.
        if (PermissionUtils.isGranted(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            )
        ) {
            callback.success()
            return
        }
        val newInstance = ConfirmDialogFragment.newInstance().apply {
            title = "权限申请"
            message = "读写存储权限：用于下载壁纸，用户上传本地照片等"
            // Confirming calls success and cancelling calls fail.
            confirmClick("申请权限") { callback.success() }
            cancelClick("取消") { callback.fail() }
        }
        newInstance.show(supportFragmentManager, "dialog")
    }

    interface PermissionCallback {
        fun success()
        fun fail()
    }
}
