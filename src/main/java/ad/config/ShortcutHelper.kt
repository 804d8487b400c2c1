/*
 * Pins app launch shortcuts for theme icons to the home screen. addShortcut either rebuilds an
 * already pinned shortcut in place and broadcasts UPDATE_SHORTCUT_ACTION, or asks the launcher to
 * pin a new one through requestPinShortcut. A confirmed pin later broadcasts ADD_SHORTCUT_ACTION
 * through a PendingIntent. Shortcut ids are the target package name, so each package maps to one
 * shortcut. Icons come from the image file at info.path, or fall back to the app launcher icon
 * when decoding fails.
 */
package ad.config

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import app.settings.PendingIntentFlags
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.ToastUtils
import com.elvivan.module.res.R
import com.talnovex.androidacts.implement_module_widget.theme.activity.WiOneProxyShortCutCommonActivity
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiThemeIconInfo
import java.util.UUID

object ShortcutHelper {
    /**
     * Broadcast actions other components can listen for; ADD is also sent directly on the Xiaomi
     * path.
     */
    const val UPDATE_SHORTCUT_ACTION = "update_shortCut_success"
    const val ADD_SHORTCUT_ACTION = "add_shortCut_success"

    /**
     * 判断shortcut是否已添加到桌面
     * @param context Context
     * @param shortId String
     * @return Boolean
     */
    fun isShortcutPinned(context: Context, shortId: String): Boolean {
        // Below API 25 this is never queried, so the result is false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val shortcuts =
                ShortcutManagerCompat.getShortcuts(context, ShortcutManagerCompat.FLAG_MATCH_PINNED)
            shortcuts.forEach {
                if (it.id == shortId) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 更新shortcut
     * @param context Context
     * @param shortcuts List<ShortcutInfoCompat>
     */
    fun updateShortcuts(context: Context, shortcuts: List<ShortcutInfoCompat>) {
        // Only shortcuts that already exist with the same ids are changed; nothing new is pinned.
        ShortcutManagerCompat.updateShortcuts(context, shortcuts)
    }

    /**
     * 添加baseShortcut,如果没有添加到桌面，就弹出请求固定窗口
     * 如果已经添加到了桌面，就更新shortcut
     * @param context Context?
     * @param info WiThemeIconInfo?
     */
    fun addShortcut(context: Context?, info: WiThemeIconInfo?) {
        // A null context or info, or a blank package name, does nothing, since the package name is
        // the shortcut id.
        if (info == null || context == null) return
        if (info.packageName.isNullOrBlank()) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            //判断是否已经添加该shortcut到桌面
            if (isShortcutPinned(context, info.packageName!!)) {
                //更新shortcut
                val launcherIntent =
                    com.blankj.utilcode.util.IntentUtils.getLaunchAppIntent(info.packageName)
                // If no launch intent is found for the package, nothing is updated and no
                // broadcast is sent.
                launcherIntent?.let {
                    val shortcut =
                        ShortcutInfoCompat.Builder(context, info.packageName!!)
                            .setShortLabel(info.name ?: "")
                            .setIcon(
                                BitmapFactory.decodeFile(info.path)?.let { IconCompat.createWithBitmap(it) }
                                    ?: IconCompat.createWithResource(context, R.mipmap.ic_launcher)
                            ).setIntent(
                                launcherIntent
                            ).build()
                    // The shortcut keeps the pinned shortcut's id, so its label, icon and intent
                    // are replaced in place.
                    updateShortcuts(context, listOf(shortcut))
                    val intent = Intent()
                    intent.action = UPDATE_SHORTCUT_ACTION
                    context.sendBroadcast(intent)
                }
            } else {
                // On Xiaomi, a shortcut for this app's own package skips the pin request and
                // reports ADD_SHORTCUT_ACTION at once.
                if (RomUtils.isXiaomi() && info.packageName == com.blankj.utilcode.util.AppUtils.getAppPackageName()) {
                    val intent = Intent()
                    intent.action = ADD_SHORTCUT_ACTION
                    context.sendBroadcast(intent)
                    return
                }
                //弹窗请求添加shortcut
                requestPinShortcut(info, context)
            }
        } else {
            ToastUtils.showShort("请升级android版本使用该功能")
        }
    }

    fun requestPinShortcut(info: WiThemeIconInfo, context: Context) {
        //创建主题图标shortcut
        if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            val launcherIntent =
                com.blankj.utilcode.util.IntentUtils.getLaunchAppIntent(info.packageName)
            launcherIntent?.let {
                // The non-null assertion relies on the caller; addShortcut checks for blank names
                // first, but direct callers must do the same.
                val shortcutBuilder = ShortcutInfoCompat.Builder(context, info.packageName!!)
                    .setShortLabel(info.name ?: "")
                    .setIcon(BitmapFactory.decodeFile(info.path)?.let { IconCompat.createWithBitmap(it) }
                        ?: IconCompat.createWithResource(context, R.mipmap.ic_launcher))
                    .setIntent(launcherIntent)
                // The empty disabled message and proxy activity are set only when RomUtils.isXiaomi() is
                // false.
                if (!RomUtils.isXiaomi()) {
                    shortcutBuilder.setDisabledMessage("")
                    shortcutBuilder.setActivity(
                        ComponentName(
                            context,
                            WiOneProxyShortCutCommonActivity::class.java
                        )
                    )
                }
                val shortcut = shortcutBuilder.build()
                val intent = Intent()
                //添加该action
                intent.action = ADD_SHORTCUT_ACTION
                // A random request code gives each request its own PendingIntent, so a new request
                // does not overwrite an earlier pending one.
                val pi = PendingIntent.getBroadcast(
                    context,
                    UUID.randomUUID().hashCode(),
                    intent,
                    PendingIntentFlags.flags()
                )
                // The intent sender fires only once the shortcut is actually pinned, which is when
                // ADD_SHORTCUT_ACTION is broadcast.
                ShortcutManagerCompat.requestPinShortcut(context, shortcut, pi.intentSender)
            }
        } else {
            ToastUtils.showShort("请升级android版本使用该功能")
        }
    }
}
