package app.floating

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.Settings
import androidx.core.content.ContextCompat
import ad.config.ShortcutPermissionChecker
import com.gyf.immersionbar.OSUtils

/** The permission checks of the floating views, the lock screen and the skin service. */
object PermissionChecker {
    /** Drawing over other apps (always allowed before API 23). */
    @JvmStatic
    fun canDrawOverlays(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)

    @JvmStatic fun hasOverlayPermission(context: Context): Boolean = canDrawOverlays(context)
    @JvmStatic fun hasFloatPermission(context: Context): Boolean = canDrawOverlays(context)
    @JvmStatic fun isGranted(context: Context): Boolean = canDrawOverlays(context)

    /** Access to the usage statistics (which app is in front). */
    @JvmStatic
    fun hasUsageAccess(context: Context): Boolean {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as? AppOpsManager ?: return false
        @Suppress("DEPRECATION")
        val mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName)
        return mode == AppOpsManager.MODE_ALLOWED
    }

    @JvmStatic fun hasUsagePermission(context: Context): Boolean = hasUsageAccess(context)
    @JvmStatic fun hasServicePermission(context: Context): Boolean = hasUsageAccess(context)
    @JvmStatic fun isEnabled(context: Context): Boolean = hasUsageAccess(context)

    @JvmStatic
    fun hasStorage(context: Context): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) granted(context, Manifest.permission.READ_MEDIA_IMAGES)
        else granted(context, Manifest.permission.READ_EXTERNAL_STORAGE)

    @JvmStatic fun hasCamera(context: Context): Boolean = granted(context, Manifest.permission.CAMERA)

    /** Opens the system settings page of the action (for the overlay page, this app's entry). */
    @JvmStatic
    fun openSettingsPage(context: Context, action: String) {
        val intent = Intent(action).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (action == Settings.ACTION_MANAGE_OVERLAY_PERMISSION) intent.data = Uri.parse("package:" + context.packageName)
        context.startActivity(intent)
    }

    @JvmStatic fun openSettingsAction(context: Context, action: String) = openSettingsPage(context, action)

    private fun granted(context: Context, permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}

/** MIUI's own permissions for starting screens from the background and showing on the lock screen. */
object PopupPermissionChecker {
    @JvmStatic
    fun hasPopupPermission(context: Context): Boolean =
        !OSUtils.isMIUI() || ShortcutPermissionChecker.miuiOpMode(context, 10021) == AppOpsManager.MODE_ALLOWED

    @JvmStatic
    fun hasLockScreenPermission(context: Context): Boolean =
        !OSUtils.isMIUI() || ShortcutPermissionChecker.miuiOpMode(context, 10020) == AppOpsManager.MODE_ALLOWED
}
