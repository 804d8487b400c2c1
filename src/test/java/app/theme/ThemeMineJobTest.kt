package app.theme

import androidx.recyclerview.widget.RecyclerView
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.theme.activity.WiThemeMineActivity
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiChildThemeInfo
import com.talnovex.androidacts.implement_module_widget.theme.adapter.WiThemeListAdapter
import com.talnovex.androidacts.lib_biz.widget.dialog.ConfirmDialogFragment
import http.HttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** My themes lists the theme the user applied (from the gateway) and deletes the selected one there. */
@RunWith(RobolectricTestRunner::class)
class ThemeMineJobTest {

    @Test
    fun appliedThemeIsListedAndDeleted() {
        val user = ThemeJobs.tourist("theme-mine")
        ThemeJobs.offMain { HttpClient.postForm("open/widget/theme/applyTheme").addField("themeId", "1").asString().blockingFirst() }

        val activity = Robolectric.buildActivity(WiThemeMineActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        val adapter = list.adapter as WiThemeListAdapter
        ThemeJobs.runUntil("my themes are listed") { adapter.data.any { it.themeId == "1" } }
        assertEquals("极简黑白", adapter.data.first().name)

        activity.findViewById<android.view.View>(R.id.tvRight)!!.performClick()      // edit mode
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()        // select the theme
        assertTrue(adapter.data[0].isSelected)
        activity.findViewById<android.view.View>(R.id.llRemove)!!.performClick()
        ThemeJobs.runUntil("the confirm dialog shows") { activity.supportFragmentManager.findFragmentByTag("dialog") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("dialog") as ConfirmDialogFragment
        dialog.requireView().findViewById<android.view.View>(com.talnovex.androidacts.lib_biz.R.id.tvConfirm)!!.performClick()

        ThemeJobs.runUntil("the gateway deleted it") { user.themes.isEmpty() }
        ThemeJobs.runUntil("the list shows the empty hint") { adapter.data.size == 1 && adapter.data[0].type == 3 }
    }
}
