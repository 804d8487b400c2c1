package appinfo

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.Utils
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiAppInfo

/**
 * Apps a quick-start widget can open: every launchable app on the device, and among them the
 * common ones offered first.
 */
object AppInfoRepository {
    private val COMMON = listOf(
        "com.tencent.mm", "com.eg.android.AlipayGphone", "com.tencent.mobileqq", "com.taobao.taobao",
        "com.ss.android.ugc.aweme", "com.sina.weibo", "com.xingin.xhs", "com.jingdong.app.mall"
    )

    fun getAllAppList(): List<WiAppInfo> {
        val pm = Utils.getApp().packageManager
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        return pm.queryIntentActivities(intent, 0).map { ri ->
            WiAppInfo().apply {
                appName = ri.loadLabel(pm).toString()
                packageName = ri.activityInfo.packageName
                itemValue = appName
            }
        }.distinctBy { it.packageName }
    }

    fun getSelectedAppList(context: Context): List<WiAppInfo> {
        val installed = getAllAppList()
        return COMMON.mapNotNull { pkg -> installed.firstOrNull { it.packageName == pkg } }
    }
}
