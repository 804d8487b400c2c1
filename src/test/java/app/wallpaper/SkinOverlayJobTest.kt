package app.wallpaper

import android.Manifest
import android.app.AppOpsManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.PowerManager
import android.os.Process
import android.provider.Settings
import android.view.View
import app.floating.SkinFloatManager
import app.main.Jobs
import app.start.StartApp
import app.theme.ThemeJobs
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.wallpaper.activity.WiSkinDetailActivity
import com.talnovex.androidacts.implement_module_widget.widgets.floating.WiSkinFloatView
import com.talnovex.androidacts.implement_module_widget.widgets.floating.WiWatchDogService
import http.HttpClient
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

/** A member applies a WeChat skin from the skin detail; when WeChat comes to the front, its overlay shows. */
@RunWith(RobolectricTestRunner::class)
class SkinOverlayJobTest {

    @Test
    fun anAppliedSkinShowsOverWeChat() {
        val app = RuntimeEnvironment.getApplication()
        StartApp.startWorkManager()
        StartApp.routeFromThisApplication()
        WiWatchDogService.isRunning = false                  // a new process: no watchdog runs yet
        SkinFloatManager.getInstance()!!.hide()
        WallpaperJobs.member("skin-member")
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)

        val skins = ThemeJobs.offMain {
            HttpClient.get("open/widget/wallpaper/list").add("id", "31").add("page", "1").add("limit", "5")
                .toObservableResponse<JsonObject>(JsonObject::class.java).blockingFirst().getAsJsonArray("list")
        }
        ARouter.getInstance().build("/widget/activity/WiSkinDetailActivity")
            .withString("jsonData", skins.toString()).withInt("index", 0).navigation(app)
        val detail = Robolectric.buildActivity(WiSkinDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible().get()
        Jobs.runUntil("the skin page shows") { detail.findViewById<View>(R.id.adapterButton)?.isShown == true }
        detail.findViewById<View>(R.id.adapterButton)!!.performClick()
        Jobs.runUntil("the skin watchdog runs") { WiWatchDogService.isRunning }

        // WeChat comes to the front; the app may read usage stats and draw over other apps; the screen is on
        ShadowSettings.setCanDrawOverlays(true)
        val appOps = shadowOf(app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
        for (uid in setOf(Process.myUid(), app.applicationInfo.uid))
            appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "UsageAccess" } })
        shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager).setIsInteractive(true)
        shadowOf(app.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager).addEvent("com.tencent.mm",
            System.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND)

        Jobs.runUntil("the skin overlay shows") { !SkinFloatManager.getInstance()!!.isHidden }
        val wm = shadowOf(app.getSystemService(Context.WINDOW_SERVICE) as android.view.WindowManager) as ShadowWindowManagerImpl
        assertTrue(wm.views.any { it is WiSkinFloatView })
    }
}
