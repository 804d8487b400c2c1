/*
 * Sets this app's video live wallpaper and reports the outcome. applyLiveWallpaper first stores
 * the chosen path in AppSettings. If the app's wallpaper is not current, it opens a system
 * live-wallpaper screen through ActivityLauncher; if it is current, it sends a broadcast carrying
 * the path. Results from every launched screen come back into handleSetResult, which asks
 * WallpaperManager which wallpaper is now active. Launch and broadcast failures are caught and
 * printed.
 */
package app.wallpaper

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.route.postEvent
import app.settings.AppSettings
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.OSUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.wallpaper.service.WiVideoWallPaperService
import launcher.ActivityLauncher
import me.charity.core.bean.EventBusMessageEvent
import toast.ToastUtils2

internal object WallpaperUtil {
    const val THEME_PACKAGE = "com.bbk.theme"
    const val AOSP_LIVE_CHANGE_CLASS = "com.android.wallpaper.livepicker.LiveWallpaperChange"
    const val THEME_LIVE_CHANGE_CLASS = "com.bbk.theme.livewallpaper.LiveWallpaperChange"
    const val AOSP_LIVE_PICKER_PACKAGE = "com.android.wallpaper.livepicker"
    const val TAG = "WiWallPaperUtil"

    fun handleSetResult(
        activity: AppCompatActivity,
        resultCode: Int,
        data: Intent?,
    ) {
        // Even on RESULT_OK, the toast depends on which service WallpaperManager now reports: this
        // app's, or the Xiaomi theme-manager one.
        if (resultCode == Activity.RESULT_OK) {
            LogUtils.dTag(TAG, " WiWallPaperUtil : setResult")
            if (isLiveWallpaperActive(activity) || isXiaoMiWallpaperRunning(activity)) {
                ToastUtils2.show(R.string.wi_set_wallPaper_success)
            } else {
                ToastUtils2.show(R.string.wi_set_wallPaper_fail)
            }
        } else {
            // On any other result the saved path is cleared, except when RomUtils.isXiaomi() is
            // true, in which case it stays.
            if (!RomUtils.isXiaomi()) {
                resetVideoPath()
                LogUtils.dTag(TAG, " WiWallPaperUtil : 清空")
            }
        }
    }

    fun startLiveWallpaperService(
        activity: AppCompatActivity,
        activityLauncher: ActivityLauncher,
    ) {
        try {
            LogUtils.dTag(TAG, " WiWallPaperUtil : setNewWallPager")
            // This standard extra names the live wallpaper service the system screen should offer,
            // here this app's WiVideoWallPaperService.
            val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
            intent.putExtra(
                WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                ComponentName(
                    activity,
                    WiVideoWallPaperService::class.java,
                ),
            )
            launchForResult(intent, activity, activityLauncher)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }


    fun startLiveWallpaperChange(
        activity: AppCompatActivity,
        activityLauncher: ActivityLauncher,
    ) {
        try {
            LogUtils.dTag(TAG, " WiWallPaperUtil : startLiveWallpaperChange")
            val intent = Intent()
            // RomUtils.isXiaomi() picks which LiveWallpaperChange activity to target.
            if (RomUtils.isXiaomi()) {
                intent.setClassName(
                    THEME_PACKAGE, THEME_LIVE_CHANGE_CLASS
                )
            } else {
                intent.setClassName(
                    AOSP_LIVE_PICKER_PACKAGE, AOSP_LIVE_CHANGE_CLASS
                )
            }
            val c = ComponentName(
                activity, WiVideoWallPaperService::class.java
            )
            val args = Bundle()
            // This key is the literal value of WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT. It
            // is passed in a Bundle that is merged into the explicit intent.
            args.putParcelable("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT", c)
            intent.putExtras(args)
            launchForResult(intent, activity, activityLauncher)
        } catch (e: Throwable) {
            // If the explicit change activity cannot be started, this falls back to the generic
            // ACTION_CHANGE_LIVE_WALLPAPER request. The error is printed after the fallback runs.
            startLiveWallpaperService(activity, activityLauncher)
            e.printStackTrace()
        }
    }

    fun resetVideoPath() {
        AppSettings.keyFilePath = ""
    }

    fun applyLiveWallpaper(
        activity: AppCompatActivity,
        activityLauncher: ActivityLauncher,
        filePath: String?,
    ) {
        // The path is stored before any screen opens or broadcast goes out. A null path is saved
        // as an empty string.
        saveVideoPath(filePath)
        if (!isLiveWallpaperActive(activity)) {
            startLiveWallpaperChange(activity, activityLauncher)
            // On Xiaomi the update broadcast is sent straight after the launch call, without
            // waiting for that screen's result.
            if (RomUtils.isXiaomi()) {
                updateVideo(activity, activityLauncher)
            }
        } else {
            changeVideo(activity, filePath, activityLauncher)
        }
    }

    /**
     * 启动壁纸设置页面，并处理返回结果
     */
    fun launchForResult(
        intent: Intent,
        activity: AppCompatActivity,
        activityLauncher: ActivityLauncher,
    ) {
        // Every screen opened here sends its result code into handleSetResult for the same
        // activity.
        activityLauncher.launch(intent) { resultCode, data ->
            handleSetResult(activity, resultCode, data)
        }
    }

    fun saveVideoPath(filePath: String?) {
        AppSettings.keyFilePath = filePath.orEmpty()
    }

    /**
     * 检测小米主题的视频壁纸是否为当前壁纸
     */
    fun isXiaoMiWallpaperRunning(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        val wallpaperManager = WallpaperManager.getInstance(context)
        val wallpaperInfo = wallpaperManager.wallpaperInfo
        // A true result needs all three: a live wallpaper must be set, and its package and service
        // names must both equal these theme-manager values. A static wallpaper gives null info and
        // returns false.
        if (wallpaperInfo == null
            || wallpaperInfo.packageName != "com.android.thememanager" // 小米统一主题
            || wallpaperInfo.serviceName != "com.android.thememanager.service.WiVideoWallPaperService" // 小米 动态视频
        ) {
            LogUtils.dTag(TAG, "===isXiaoMiWallPaperRunning")
            return false
        }
        return true
    }

    /**
     * 检测本应用的视频壁纸是否为当前壁纸
     */
    fun isLiveWallpaperActive(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        val wallpaperManager = WallpaperManager.getInstance(context)
        val wallpaperInfo = wallpaperManager.wallpaperInfo
        LogUtils.dTag(
            TAG,
            "====" + wallpaperInfo?.packageName + "===name2==" + context.packageName + "==s1===" + wallpaperInfo?.serviceName + "===s2==" + WiVideoWallPaperService::class.java.canonicalName
        )
        // The package is compared with this context's own and the service with
        // WiVideoWallPaperService's canonical name. As a result, the same class name in another
        // app still fails the check.
        if (wallpaperInfo == null
            || wallpaperInfo.packageName != context.packageName // 包名不符，所以不是自身
            || wallpaperInfo.serviceName != WiVideoWallPaperService::class.java.canonicalName // 服务名不符
        ) {
            return false
        }
        return true
    }

    fun updateVideo(
        activity: AppCompatActivity,
        activityLauncher: ActivityLauncher,
    ) {
        try {
            LogUtils.dTag(TAG, " WiWallPaperUtil updateVideo")
            val intent = Intent()
            intent.action = "action_set_video_wall_paper"
            // Sent with extra value 101 and no path, unlike changeVideo, which sends 100 together
            // with the path and voice setting.
            intent.putExtra("action_wallpaper", 101)
            activity.sendBroadcast(intent)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun isMiuiOreo(): Boolean {
        // True only on MIUI at exactly API 26; O_MR1 does not match.
        return OSUtils.isMIUI() && Build.VERSION.SDK_INT == Build.VERSION_CODES.O
    }

    fun changeVideo(
        activity: AppCompatActivity,
        wallpaperPath: String?,
        activityLauncher: ActivityLauncher,
    ) {
        LogUtils.dTag(TAG, " WiWallPaperUtil changeVideo")
        try {
            val intent = Intent()
            intent.action = "action_set_video_wall_paper"
            intent.putExtra("action_wallpaper", 100)
            intent.putExtra("current_wallpaper_path", wallpaperPath)
            intent.putExtra("current_wallpaper_voice_type", AppSettings.wallpaperIsHaveVoice)
            activity.sendBroadcast(intent)
            // The EventBus message is posted only after the broadcast; if the broadcast throws,
            // the event is skipped.
            activity.postEvent(EventBusMessageEvent("biz_1007"))
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
