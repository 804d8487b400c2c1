package app.theme

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.theme.activity.WiThemeBloggerActivity
import com.talnovex.androidacts.implement_module_widget.theme.activity.WiThemeDetailActivity
import com.talnovex.androidacts.implement_module_widget.theme.adapter.WiThemeListAdapter
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiItemUserInfo
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiThemeConvertInfo
import app.settings.ViewUtils
import app.start.StartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** An author's page lists the author's themes from the gateway; tapping
 *  one downloads and unzips its pack, then opens the theme detail with it. */
@RunWith(RobolectricTestRunner::class)
class ThemeBloggerJobTest {

    @Before
    fun startTheHost() {
        StartApp.startWorkManager()
        StartApp.routeFromThisApplication()
        ViewUtils.lastClickTime = 0     // the list's tap debounce is static; each test's clock starts afresh
    }

    @Test
    fun authorThemesAreListedAndATapDownloadsThePack() {
        ThemeJobs.tourist("theme-blogger")
        val author = WiItemUserInfo().apply { authorId = "7"; authorName = "本地作者"; categoryId = "1" }
        val intent = Intent(RuntimeEnvironment.getApplication(), WiThemeBloggerActivity::class.java)
            .putExtra("userInfo", GsonUtils.toJson(author))
        val activity = Robolectric.buildActivity(WiThemeBloggerActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        val adapter = list.adapter as WiThemeListAdapter
        ThemeJobs.runUntil("the author's themes are listed") { adapter.data.size == 3 }
        assertEquals(1, adapter.data[0].type)                       // the author header
        assertEquals(listOf("极简黑白", "清新绿意"), adapter.data.drop(1).map { it.name })

        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val shadow = shadowOf(RuntimeEnvironment.getApplication())  // ARouter starts screens from the application
        ThemeJobs.runUntil("the theme detail opens") { shadow.peekNextStartedActivity() != null }
        val detail = shadow.nextStartedActivity
        assertEquals(WiThemeDetailActivity::class.java.name, detail.component?.className)
        val theme = GsonUtils.fromJson(detail.getStringExtra("themeJson"), WiThemeConvertInfo::class.java)
        assertEquals("1", detail.getStringExtra("currentId"))
        assertTrue(File(theme.bgImg!!).isFile)                      // unzipped from the downloaded pack
        assertEquals(2, theme.coverImg!!.size)
    }
}
