package app.theme

import androidx.recyclerview.widget.RecyclerView
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.theme.activity.WiThemeMineActivity
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiChildThemeInfo
import com.talnovex.androidacts.implement_module_widget.theme.adapter.WiThemeListAdapter
import com.talnovex.androidacts.lib_biz.widget.dialog.ConfirmDialogFragment
import http.HttpClient
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** My themes lists the themes the user applied (from the gateway) and deletes the selected ones there. */
@RunWith(RobolectricTestRunner::class)
class ThemeMineJobTest {

    @Test
    fun appliedThemeIsListedAndDeleted() {
        val user = ThemeJobs.tourist("theme-mine")
        for (id in listOf("1", "2")) ThemeJobs.offMain { HttpClient.postForm("open/widget/theme/applyTheme").addField("themeId", id).asString().blockingFirst() }

        val activity = Robolectric.buildActivity(WiThemeMineActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        val adapter = list.adapter as WiThemeListAdapter
        ThemeJobs.runUntil("my themes are listed") { adapter.data.size == 2 }
        assertEquals("极简黑白", adapter.data.first().name)

        fun deleteTheFirst() {
            activity.findViewById<View>(R.id.tvRight)!!.performClick()      // edit mode
            assertTrue(activity.findViewById<View>(R.id.llChecked)!!.isShown && activity.findViewById<View>(R.id.llRemove)!!.isShown)
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()        // select the theme
            assertTrue(adapter.data[0].isSelected)
            activity.findViewById<View>(R.id.llRemove)!!.performClick()
            ThemeJobs.runUntil("the confirm dialog shows") { activity.supportFragmentManager.findFragmentByTag("dialog") != null }
            val dialog = activity.supportFragmentManager.findFragmentByTag("dialog") as ConfirmDialogFragment
            dialog.requireView().findViewById<View>(com.talnovex.androidacts.lib_biz.R.id.tvConfirm)!!.performClick()
        }

        deleteTheFirst()
        ThemeJobs.runUntil("the gateway deleted it") { user.themes == setOf("2") }
        ThemeJobs.runUntil("the other theme is left, out of edit mode") { adapter.data.size == 1 }
        assertEquals("2", adapter.data[0].themeId)
        assertFalse(adapter.data[0].isEdited)
        assertFalse(activity.findViewById<View>(R.id.llRemove)!!.isShown)

        ThemeJobs.runUntil("the dialog is gone") { activity.supportFragmentManager.findFragmentByTag("dialog") == null }
        deleteTheFirst()
        ThemeJobs.runUntil("the gateway deleted it") { user.themes.isEmpty() }
        ThemeJobs.runUntil("the list shows the empty hint") { adapter.data.size == 1 && adapter.data[0].type == 3 }
    }
}
