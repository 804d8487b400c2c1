package app.theme

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.main.Jobs
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.main.activity.WiMainActivity
import com.talnovex.androidacts.implement_module_widget.navigation.WiSmartNavigationLayout
import com.talnovex.androidacts.implement_module_widget.theme.adapter.WiThemeListAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The theme tab lists the gateway's theme categories, and the first category's themes. */
@RunWith(RobolectricTestRunner::class)
class ThemeTabJobTest {
    @Test
    fun themeTabListsCategoriesAndThemes() {
        Jobs.tourist("theme-tab")
        val screen = Robolectric.buildActivity(WiMainActivity::class.java).setup()
        val main = screen.get()
        main.findViewById<WiSmartNavigationLayout>(R.id.tabBar)!!.performTabClick(1)

        lateinit var pages: ViewPager2
        ThemeJobs.runUntil("the theme categories show") {
            pages = main.findViewById(R.id.viewPagerHome) ?: return@runUntil false
            pages.adapter?.itemCount == 2
        }
        lateinit var adapter: WiThemeListAdapter
        ThemeJobs.runUntil("the first category's themes show") {
            adapter = pages.findViewById<RecyclerView>(R.id.recyclerView)?.adapter as? WiThemeListAdapter ?: return@runUntil false
            adapter.data.any { it.name == "极简黑白" }
        }
        assertEquals(listOf("极简黑白"), adapter.data.map { it.name })
        screen.pause().stop().destroy()     // left: the other tabs' lists still loading are dropped, not drawn in the next test
    }
}
