package ad.config

import android.app.AppOpsManager
import android.content.Context
import androidx.core.content.pm.ShortcutManagerCompat
import app.floating.PermissionChecker
import com.gyf.immersionbar.OSUtils

/** Whether the launcher lets this app add home-screen shortcuts: 0 allowed, 1 refused, 2 not known. */
object ShortcutPermissionChecker {
    @JvmStatic
    fun check(context: Context): Int {
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) return 1
        if (!OSUtils.isMIUI()) return 0
        return when (PermissionChecker.miuiOpMode(context, 10017)) {
            AppOpsManager.MODE_ALLOWED -> 0
            AppOpsManager.MODE_IGNORED -> 1
            else -> 2
        }
    }
}
