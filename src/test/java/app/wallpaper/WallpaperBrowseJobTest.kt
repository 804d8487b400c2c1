package app.wallpaper

import app.main.Jobs
import app.start.StartApp
import com.alibaba.android.arouter.launcher.ARouter
import com.talnovex.androidacts.implement_module_widget.main.activity.WiMainActivity
import com.talnovex.androidacts.implement_module_widget.navigation.WiSmartNavigationLayout
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.wallpaper.entity.WiChildItemInfo
import com.talnovex.androidacts.implement_module_widget.wallpaper.fragment.WiWallpaperChildFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import gateway.GatewayStandIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The main screen's wallpaper tab lists the stand-in's static and dynamic wallpapers, one page per category. */
@RunWith(RobolectricTestRunner::class)
class WallpaperBrowseJobTest {

    @Test
    fun theWallpaperTabListsStaticAndDynamicWallpapers() {
        GatewayStandIn.start()
        StartApp.startWorkManager()
        StartApp.routeFromThisApplication()
        ARouter.getInstance().build("/widget/activity/WiMainActivity").navigation(RuntimeEnvironment.getApplication())
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val main = Robolectric.buildActivity(WiMainActivity::class.java, started).setup().visible().get()
        main.findViewById<WiSmartNavigationLayout>(R.id.tabBar)!!.performTabClick(2)

        Jobs.runUntil("both wallpaper pages have loaded") { shownIds(main.supportFragmentManager).size >= 3 }
        assertEquals(setOf("static_wallpaper:501", "static_wallpaper:503", "dynamic_wallpaper:502"), shownIds(main.supportFragmentManager))
    }

    /** "module:id" of every wallpaper the list pages show. */
    private fun shownIds(fm: FragmentManager): Set<String> = fm.fragments.flatMap { f: Fragment ->
        val here = if (f is WiWallpaperChildFragment && f.view != null)
            (f.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!.adapter as BaseQuickAdapter<*, *>).data
                .filterIsInstance<WiChildItemInfo>().filter { it.type != 2 }.map { "${it.module}:${it.id}" }
        else emptyList()
        here + shownIds(f.childFragmentManager)
    }.toSet()
}
