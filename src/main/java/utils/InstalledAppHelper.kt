package utils

import android.content.Context
import android.content.Intent
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiAppInfo

/** The apps on the device that have a launcher entry: label and package name. */
object InstalledAppHelper {

    @JvmStatic
    fun getInstalledApps(context: Context): MutableList<WiAppInfo> {
        val pm = context.packageManager
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        return pm.queryIntentActivities(launcher, 0).map {
            WiAppInfo().apply {
                appName = it.loadLabel(pm).toString()
                packageName = it.activityInfo.packageName
            }
        }.distinctBy { it.packageName }.toMutableList()
    }
}
