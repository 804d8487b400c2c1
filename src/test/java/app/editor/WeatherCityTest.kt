package app.editor

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.main.Jobs
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.widget.fragment.WiCitySearchFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The weather widget's city is searched at the gateway and chosen in the editor; the saved widget keeps it. */
@RunWith(RobolectricTestRunner::class)
class WeatherCityTest {


    @Test
    fun searchAndChooseACityThenSave() {
        val user = Jobs.tourist("weather-device")

        // the weather widget, opened as the gallery opens it
        val editor = Editor.open(401L)
        val rows = editor.findViewById<ViewGroup>(R.id.recycler_view)!!
        Jobs.runUntil("the city row") { Editor.all(rows, TextView::class.java).any { it.text.toString() == "北京" } }

        Editor.all(rows, TextView::class.java).first { it.text.toString() == "北京" }.performClick()
        Jobs.runUntil("the city sheet") { editor.supportFragmentManager.fragments.any { it is WiCitySearchFragment && it.view != null } }
        val sheet = editor.supportFragmentManager.fragments.first { it is WiCitySearchFragment } as WiCitySearchFragment
        Editor.all(sheet.requireView(), EditText::class.java).first().setText("上海")
        val results = sheet.requireView().findViewById<RecyclerView>(R.id.pjhmx)!!
        Jobs.runUntil("the search result") { (results.adapter?.itemCount ?: 0) > 0 && results.childCount > 0 }
        results.getChildAt(0).performClick()
        Jobs.runUntil("the chosen city in its row") { Editor.all(rows, TextView::class.java).any { it.text.contains("上海") } }
        val preview = editor.findViewById<View>(R.id.view_pager)!!
        Jobs.runUntil("the chosen city's weather in the preview") { Editor.all(preview, TextView::class.java).any { it.text.contains("上海") } }

        editor.findViewById<View>(R.id.tv_save)!!.performClick()
        Jobs.runUntil("the save at the gateway") { user.widgets.isNotEmpty() }
        val saved = user.widgets.single().get("saveComponent").asString
        assertTrue(saved, saved.contains("上海"))
        assertTrue(saved, saved.contains("weatherdays"))
    }
}
