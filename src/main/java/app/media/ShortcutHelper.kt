/*
 * Builds launcher dynamic shortcuts from ReloadingBean entries and replaces or clears the app's
 * dynamic shortcut set through ShortcutManager. Each ShortcutManager call runs only on API 25
 * (N_MR1) or later, and any exception from the manager is swallowed. Callers create ShortcutInfo
 * objects with createShortcutInfo and then hand the list to updateShortcuts.
 */
package app.media

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.elvivan.module.res.R

object ShortcutHelper {
    @JvmStatic
    var shortcutInfoList: MutableList<ShortcutInfo> = mutableListOf()


    @JvmStatic
    fun init() {
    }


    /**
     * 创建ShortCutInfo
     */
    @JvmStatic
    @RequiresApi(api = Build.VERSION_CODES.N_MR1)
    fun createShortcutInfo(
        context: Context,
        shortCutInfoBean: ReloadingBean
    ): ShortcutInfo {
        return ShortcutInfo.Builder(context, "short_cut_" + shortCutInfoBean.id)
            .setShortLabel(shortCutInfoBean.content ?: "大量优惠活动")
            .setIcon(
                (if (!shortCutInfoBean.imageDesPath.isNullOrEmpty() && FileUtils.isFileExists(
                        shortCutInfoBean.imageDesPath
                    )
                ) ImageUtils.getBitmap(shortCutInfoBean.imageDesPath) else null)
                    ?.let { Icon.createWithBitmap(it) }
                    ?: Icon.createWithResource(context, R.mipmap.ic_launcher)
            ).setIntent(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("elvivan://" + context.packageName + "/push?routePath=" + shortCutInfoBean.realRoutePath + "&isUninstall=1&" + shortCutInfoBean.routeParamId)
                )
            ).build()
    }

    /**
     * Removes only dynamic shortcuts, and does nothing below API 25. A missing manager or any
     * thrown exception is silently ignored.
     */
    @JvmStatic
    fun removeAllShortcuts(context: Context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                val shortcutManager =
                    ContextCompat.getSystemService<ShortcutManager>(
                        context,
                        ShortcutManager::class.java
                    )
                shortcutManager?.removeAllDynamicShortcuts()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 刷新Shortcuts
     */
    @JvmStatic
    fun updateShortcuts(context: Context, shortCutInfoList: List<ShortcutInfo>) {
        // An empty list returns early, so it never clears the current shortcuts. Use
        // removeAllShortcuts for that.
        if (shortCutInfoList.isEmpty()) return
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                val shortcutManager = ContextCompat.getSystemService<ShortcutManager>(
                    context, ShortcutManager::class.java
                )
                // Assigning dynamicShortcuts replaces the whole dynamic set. If the manager
                // rejects the list, for example when it is over the per-app limit, the catch below
                // swallows the error.
                shortcutManager?.dynamicShortcuts = shortCutInfoList
            }
        } catch (e: Exception) {
        }
    }
    
}
