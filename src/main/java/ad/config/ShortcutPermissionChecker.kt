package ad.config

import android.app.AppOpsManager
import android.content.Context
import androidx.core.content.pm.ShortcutManagerCompat
import android.os.Process
import com.gyf.immersionbar.OSUtils

/** Whether the launcher lets this app add home-screen shortcuts: 0 allowed, 1 refused, 2 not known. */
object ShortcutPermissionChecker {
    @JvmStatic
    fun check(context: Context): Int {
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) return 1
        if (!OSUtils.isMIUI()) return 0
        return when (miuiOpMode(context, 10017)) {
            AppOpsManager.MODE_ALLOWED -> 0
            AppOpsManager.MODE_IGNORED -> 1
            else -> 2
        }
    }

    /** A MIUI app-op (MIUI guards some actions with its own ops); null when it cannot be read. */
    @JvmStatic
    fun miuiOpMode(context: Context, op: Int): Int? = try {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val check = AppOpsManager::class.java.getMethod(
            "checkOpNoThrow", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java
        )
        check.invoke(appOps, op, Process.myUid(), context.packageName) as Int
    } catch (e: Exception) {
        null
    }
}
