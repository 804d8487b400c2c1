/*
 * Decides whether the skin overlay should appear by finding the package that most recently moved
 * to the foreground in the last week of usage events and comparing it with the QQ and WeChat
 * package names. checkFloat() drives the flow: getUsageAppPackage() supplies the package, then
 * showFloat() or hideFloat() forwards to the shared SkinFloatManager singleton, reading per-app
 * alpha, skin path and on/off switches from AppSettings. canShowFloat() is a separate check on
 * screen state, the skin switch and two permissions; checkFloat() does not call it.
 */
package app.floating

import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.PowerManager
import android.provider.Settings
import com.blankj.utilcode.util.Utils
import environment.AppEnvironment
import app.settings.AppSettings

/**
 * 检查应用。
 */

object AppUsageChecker {

    fun hideFloat() {
        SkinFloatManager.getInstance()?.hide()
    }

    /**
     * 通过UsageStats方式进行查询
     * 无权限时打开【应用使用情况】界面
     *
     * @return 包名
     */
    @SuppressLint("WrongConstant")
    private fun getUsageAppPackage(): String? {
        // Returns an empty string on every failure path: no activity handles the usage-access
        // settings intent, access is still not granted, or an exception occurs while querying.
        val packageManager = Utils.getApp().packageManager
        val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
        val list: List<ResolveInfo> = packageManager.queryIntentActivities(
            intent, PackageManager.MATCH_DEFAULT_ONLY
        )
        if (list.size > 0) {
            try {
                val info: ApplicationInfo = packageManager.getApplicationInfo(
                    Utils.getApp().packageName, 0
                )
                val aom =
                    Utils.getApp().getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                // When the usage-stats app op is not allowed, the settings screen is launched from
                // the application context, which needs FLAG_ACTIVITY_NEW_TASK because it is not an
                // Activity.
                if (aom.checkOpNoThrow(
                        AppOpsManager.OPSTR_GET_USAGE_STATS, info.uid, info.packageName
                    ) != AppOpsManager.MODE_ALLOWED
                ) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    Utils.getApp().startActivity(intent)
                }
                // startActivity returns without waiting for the user, so this recheck sees the
                // same denied state unless access changed in between; the attempt then ends empty
                // and a later call can try again.
                if (aom.checkOpNoThrow(
                        AppOpsManager.OPSTR_GET_USAGE_STATS, info.uid, info.packageName
                    ) != AppOpsManager.MODE_ALLOWED
                ) { // 如果还没有权限，忽略该次尝试
                    return ""
                }
                val usageStatsManager = Utils.getApp().getSystemService(
                    "usagestats"
                ) as UsageStatsManager

                // 时间毫秒值 天数毫秒值
                val time = System.currentTimeMillis()
                // The window is 1000 * 60 * 60 * 24 * 7 = 604,800,000 ms, computed in Long.
                val usageStatsList: UsageEvents = usageStatsManager.queryEvents(
                    time - 1000L * 60L * 60L * 24L * 7L, time
                )
                var packageName = ""
                // getNextEvent fills this one Event object on every iteration rather than
                // allocating a new one per event.
                val event = UsageEvents.Event()
                // Each MOVE_TO_FOREGROUND overwrites packageName, so the loop ends holding the
                // last one in iteration order; with no such event in the window the result stays
                // empty.
                while (usageStatsList.hasNextEvent()) {
                    usageStatsList.getNextEvent(event)
                    if (event.eventType == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                        packageName = event.packageName
                    }
                }
                return packageName
            } catch (e: Exception) {
                // Exceptions are only logged; control then reaches the empty return below.
                e.printStackTrace()
            }
        }
        return ""
    }


    private var qqPackageName = "com.tencent.mobileqq"
    private var wechatPackageName = "com.tencent.mm"

    const val TYPE_QQ = 1
    const val TYPE_WECHAT = 2

    /**
     * type：1：qq,2:微信
     */
    private fun showFloat(type: Int) {
        // Any type other than TYPE_QQ or TYPE_WECHAT matches no branch and leaves the overlay
        // unchanged.
        when (type) {
            TYPE_QQ -> {
                SkinFloatManager.getInstance()?.show(AppSettings.getSkinQqAlpha(),AppSettings.getSkinQqUrl())
            }

            TYPE_WECHAT -> {
                SkinFloatManager.getInstance()?.show(AppSettings.getSkinWxAlpha(),AppSettings.getSkinWxUrl())
            }
        }
    }

    fun checkFloat() {
        // This call may open the usage-access settings screen as a side effect when access is
        // missing.
        val mUsageAppPackage = getUsageAppPackage()
        // A blank result skips every branch, so the overlay keeps whatever state it had instead of
        // being hidden.
        if (!mUsageAppPackage.isNullOrBlank()) {
            // QQ is checked first, and each app triggers its skin only when its own switch is on;
            // for example, WeChat in front with the WeChat switch off falls to the else branch and
            // hides the overlay.
            if (AppSettings.getSkinCheckedQq() && mUsageAppPackage == qqPackageName) {
                this.showFloat(TYPE_QQ)
                // 调试文本，未输出
                "====11==${AppSettings.getSkinCheckedQq()}===wx==${AppSettings.getSkinCheckedWx()}"
            } else if (AppSettings.getSkinCheckedWx() && mUsageAppPackage == wechatPackageName) {
                this.showFloat(TYPE_WECHAT)
                // 调试文本，未输出
                "====22==${AppSettings.getSkinCheckedQq()}===wx==${AppSettings.getSkinCheckedWx()}"
            } else {
                hideFloat()
            }
        }
    }

    /**
     * 是否可以展示浮窗
     */
    fun canShowFloat(context: Context): Boolean {
        val powerManager =
            AppEnvironment.getContext().getSystemService(Context.POWER_SERVICE)
        if (powerManager is PowerManager) {
            // True only when the screen is interactive, the skin switch is on and both
            // PermissionChecker checks pass; if the service is not a PowerManager the result is
            // false.
            if (powerManager.isInteractive && AppSettings.getIsOpenSkin()
                && PermissionChecker.hasOverlayPermission(
                    context
                ) && PermissionChecker.hasUsagePermission(context)
            ) {
                return true
            }
        }
        return false
    }
}
