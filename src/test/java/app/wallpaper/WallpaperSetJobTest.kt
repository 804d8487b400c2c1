package app.wallpaper

import android.Manifest
import android.app.Activity
import android.app.WallpaperManager
import android.view.SurfaceHolder
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talnovex.androidacts.implement_module_widget.wallpaper.entity.WiChildItemInfo
import app.main.Jobs
import app.start.StartApp
import app.theme.ThemeJobs
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.wallpaper.activity.WiWallPaperDetailActivity
import com.talnovex.androidacts.implement_module_widget.wallpaper.service.WiVideoWallPaperService
import com.talnovex.androidacts.implement_module_widget.wallpaper.dialog.WiBottomWallPaperDialogFragment
import gateway.GatewayStandIn
import http.HttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.settings.AppSettings
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The wallpaper detail's "set as wallpaper": a member sets a VIP picture on both screens and a live video
 *  wallpaper (the picker gets the app's service, whose engine starts); a non-member meets the member page. */
@RunWith(RobolectricTestRunner::class)
class WallpaperSetJobTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val wallpapers get() = shadowOf(WallpaperManager.getInstance(app))

    @Before
    fun start() {
        GatewayStandIn.start()
        StartApp.startWorkManager()
        StartApp.routeFromThisApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /** Opens the detail by its route as the wallpaper list does, on the list of one category, at [id]. */
    private fun detail(categoryId: String, id: String): WiWallPaperDetailActivity {
        val list = ThemeJobs.offMain {
            HttpClient.get("open/widget/wallpaper/list").add("id", categoryId).add("page", "1").add("limit", "5")
                .toObservableResponse<JsonObject>(JsonObject::class.java).blockingFirst().getAsJsonArray("list")
        }
        val index = list.indexOfFirst { it.asJsonObject.get("id").asString == id }
        ARouter.getInstance().build("/widget/activity/WiWallPaperDetailActivity")
            .withString("jsonData", list.toString()).withInt("index", index).navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        val a = Robolectric.buildActivity(WiWallPaperDetailActivity::class.java, intent).setup().visible().get()
        while (shadowOf(a).nextStartedActivityForResult != null) { }   // the record of the detail's own start
        return a
    }

    /** Taps "set as wallpaper" on the page of wallpaper [id]. */
    private fun tapSet(a: Activity, id: String) {
        val pages = a.findViewById<RecyclerView>(R.id.recyclerView)!!
        val page = { (pages.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { (it as WiChildItemInfo).id == id }
            .let { pages.findViewHolderForAdapterPosition(it)?.itemView } }
        Jobs.runUntil("the wallpaper page shows") { page()?.findViewById<View>(R.id.setWallpaperButton)?.isShown == true }
        page()!!.findViewById<View>(R.id.setWallpaperButton)!!.performClick()
    }

    private fun sheet(a: FragmentActivity) =
        a.supportFragmentManager.fragments.filterIsInstance<WiBottomWallPaperDialogFragment>().firstOrNull { it.view != null }

    @Test
    fun aMemberSetsAPictureOnBothScreens() {
        WallpaperJobs.member("wall-member")
        val a = detail("21", "503")
        tapSet(a, "503")
        Jobs.runUntil("the where-to-set sheet shows") { sheet(a) != null }
        sheet(a)!!.requireView().findViewById<View>(R.id.btnExtra)!!.performClick()     // home and lock screen
        Jobs.runUntil("the picture is the home and lock wallpaper") {
            wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM) != null && wallpapers.getBitmap(WallpaperManager.FLAG_LOCK) != null
        }
    }

    @Test
    fun aMemberSetsTheLiveVideoWallpaperAndItsEngineStarts() {
        WallpaperJobs.member("wall-live")
        val a = detail("22", "502")
        tapSet(a, "502")
        Jobs.runUntil("the live wallpaper picker opens") { shadowOf(a).peekNextStartedActivityForResult() != null }
        val picker = shadowOf(a).nextStartedActivityForResult.intent
        assertEquals(WiVideoWallPaperService::class.java.name,
            picker.getParcelableExtra<android.content.ComponentName>("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT")!!.className)

        val service = Robolectric.buildService(WiVideoWallPaperService::class.java).create().get()
        val engine = service.onCreateEngine() as WiVideoWallPaperService.WallPaperEngine
        engine.onSurfaceCreated(null as SurfaceHolder?)
        engine.onVisibilityChanged(true)
        // the engine listens for new videos and plays the downloaded one (a blank path would clear the wallpaper)
        assertTrue(shadowOf(app).registeredReceivers.any { it.intentFilter.hasAction("action_set_video_wall_paper") })
        assertTrue(java.io.File(AppSettings.keyFilePath).isFile)
    }

    @Test
    fun aNonMemberMeetsTheMemberPage() {
        ThemeJobs.tourist("wall-tourist")
        val a = detail("21", "503")
        tapSet(a, "503")
        Jobs.runUntil("the member page opens") { shadowOf(a).peekNextStartedActivityForResult() != null }
        val page = shadowOf(a).nextStartedActivityForResult.intent.component!!.className
        assertTrue(page, page.endsWith("VIPCenterActivity"))
        assertNull(sheet(a))
        assertNull(wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM))
    }
}
