package app.editor

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.WidgetEditController
import app.main.Jobs
import app.service.WidgetDbHelper
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.widget.adapter.itemAdapter.WiIItemFontAdapter
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo
import com.talnovex.androidacts.implement_module_widget.widget.views.WiBorderAndBgView
import com.talnovex.androidacts.implement_module_widget.widget.views.WiColorView
import app.settings.ViewUtils
import com.elvivan.lib_vip.activity.VIPCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A free widget opens in the editor by its route, as the gallery opens it; text, colour, font and background change the
 *  preview; save stores it at the gateway and in the local database. */
@RunWith(RobolectricTestRunner::class)
class WidgetEditorTest {

    @Before
    fun freshTapClock() { ViewUtils.lastClickTime = 0 }     // both tap the font list, whose tap debounce is static

    @Test
    fun editTextColourFontAndBackgroundThenSave() {
        val app = RuntimeEnvironment.getApplication()
        val user = Jobs.tourist("editor-device")
        val editor = Editor.open(301L)
        val rows = editor.findViewById<ViewGroup>(R.id.recycler_view)!!
        val preview = editor.findViewById<View>(R.id.view_pager)!!
        Jobs.runUntil("the edit rows and the preview") {
            Editor.all(rows, EditText::class.java).isNotEmpty() && Editor.all(preview, TextView::class.java).isNotEmpty()
        }

        Editor.all(rows, EditText::class.java).first().setText("毕业")
        Jobs.runUntil("the title in the preview") { Editor.all(preview, TextView::class.java).any { it.text.startsWith("毕业") } }

        Editor.all(rows, WiColorView::class.java).last().performClick()
        Jobs.runUntil("the picked colour in the preview") { Editor.all(preview, TextView::class.java).any { it.currentTextColor == Color.RED } }

        val fonts = Editor.scrollTo(rows as RecyclerView) { editor.findViewById<RecyclerView>(R.id.rvFont) }
        val fontItems = (fonts.adapter as WiIItemFontAdapter).data
        val free = fontItems.indices.first { it > 0 && !fontItems[it].isVip }
        fonts.scrollToPosition(free)
        Jobs.runUntil("the free font laid out") { fonts.findViewHolderForAdapterPosition(free) != null }
        val before = Editor.all(preview, TextView::class.java).map { it.typeface }
        fonts.findViewHolderForAdapterPosition(free)!!.itemView.findViewById<View>(R.id.content)!!.performClick()
        Jobs.runUntil("the picked font in the preview") { Editor.all(preview, TextView::class.java).map { it.typeface } != before }
        Jobs.runUntil("the picked font's row, downloaded, without the download animation") { fonts.findViewHolderForAdapterPosition(free)?.itemView
            ?.let { it.findViewById<View>(R.id.content)!!.isSelected && it.findViewById<View>(R.id.lottieView)!!.visibility != View.VISIBLE } == true }

        Editor.scrollTo(rows) { Editor.all(rows, WiBorderAndBgView::class.java).lastOrNull() }.performClick()
        Jobs.runUntil("the picked background in the preview") {
            Editor.all(preview, ImageView::class.java).any { (it.drawable as? ColorDrawable)?.color == Color.parseColor("#3366CC") } ||
                Editor.all(preview, View::class.java).any { (it.background as? ColorDrawable)?.color == Color.parseColor("#3366CC") }
        }

        editor.findViewById<View>(R.id.tv_save)!!.performClick()
        Jobs.runUntil("the save at the gateway, and the editor closes") { user.widgets.isNotEmpty() && editor.isFinishing }
        val saved = user.widgets.single()
        assertEquals("301", saved.get("componentId").asString)
        assertTrue(saved.get("saveComponent").asString.contains("毕业"))
        val db = WidgetDbHelper.getInstance(app)
        Jobs.runUntil("the local row") { !db.getWidgetsByTimeStamp(saved.get("saveTime").asLong).isNullOrEmpty() }
        val row = db.getWidgetsByTimeStamp(saved.get("saveTime").asLong)!!.single()
        assertEquals("毕业", row.title)
        assertEquals("#FF0000", row.titleColor)
        assertEquals("#3366CC", row.bgColor)
        assertTrue(row.titleFont, row.titleFont!!.endsWith(".ttf"))
    }

    @Test
    fun aNonMembersVipFontIsRefusedAtSave() {
        val user = Jobs.tourist("editor-vip-device")
        val started = shadowOf(RuntimeEnvironment.getApplication())
        val editor = Editor.open(301L)
        val fonts = Editor.scrollTo(editor.findViewById(R.id.recycler_view)!!) { editor.findViewById<RecyclerView>(R.id.rvFont) }
        Jobs.runUntil("the fonts") { (fonts.adapter as WiIItemFontAdapter).data.any { it.isVip } }
        val items = (fonts.adapter as WiIItemFontAdapter).data
        val vip = items.indices.first { items[it].isVip }
        fonts.scrollToPosition(vip)
        Jobs.runUntil("the VIP font laid out") { fonts.findViewHolderForAdapterPosition(vip) != null }
        fonts.findViewHolderForAdapterPosition(vip)!!.itemView.findViewById<View>(R.id.content)!!.performClick()

        editor.findViewById<View>(R.id.tv_save)!!.performClick()
        Jobs.runUntil("the member page opens") { started.peekNextStartedActivity() != null }
        assertEquals(VIPCenterActivity::class.java.name, started.nextStartedActivity.component?.className)
        assertTrue(user.widgets.isEmpty())
        assertFalse(editor.isFinishing)
    }

    /** The air conditioner's preview blows (its wind shows) from the first tap on its switch, and stops at the second. */
    @Test
    fun theAirConditionersSwitchTurnsItOnAtTheFirstTap() {
        Jobs.tourist("editor-air-device")
        val editor = Editor.open(301L)
        val info = WiEditUpInfo().apply { type = 105 }
        val holder = WidgetEditController(editor, editor).createUpHolder(null, info, 1f)!!
        holder.updateSelection(info)
        val wind = holder.itemView.findViewById<ViewGroup>(R.id.hasLoaded)!!
        assertEquals(0, wind.childCount)
        holder.itemView.findViewById<View>(R.id.airToggle)!!.performClick()
        assertEquals(1, wind.childCount)
        holder.itemView.findViewById<View>(R.id.airToggle)!!.performClick()
        assertEquals(0, wind.childCount)
    }
}
