package app.search

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.main.Jobs
import app.start.StartApp
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.widget.activity.WiSearchActivity
import com.talnovex.androidacts.implement_module_widget.widget.fragment.WiResultSearchWidgetFragment
import gateway.GatewayStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Search lists the hot words by name, and a word typed and searched finds the widgets whose name holds it; the
 *  results pane then shows instead of the hot words, which come back with the history (the searched word's chip) when the text is cleared. */
@RunWith(RobolectricTestRunner::class)
class SearchJobTest {
    @Test
    fun typedWordFindsTheWidget() {
        GatewayStandIn.start()
        StartApp.routeFromThisApplication()
        val activity = Robolectric.buildActivity(WiSearchActivity::class.java).setup().get()
        val hotWords = activity.findViewById<ViewGroup>(R.id.rvHotSearch)!!
        Jobs.runUntil("the hot words are listed") { hotWords.childCount == 3 }
        assertEquals(listOf("时钟", "天气", "简约"), shownTexts(hotWords, R.id.tvHotTitle))
        val field = activity.findViewById<EditText>(R.id.etSearch)!!
        field.setText("时钟")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        lateinit var results: WiResultSearchWidgetFragment
        Jobs.runUntil("the widget results show") {
            results = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                .filterIsInstance<WiResultSearchWidgetFragment>().firstOrNull() ?: return@runUntil false
            results.mAdapter?.data?.any { it.itemComponentInfo != null } == true
        }
        assertEquals(listOf("简约时钟", "翻页时钟"), results.mAdapter!!.data.mapNotNull { it.itemComponentInfo?.title })
        assertEquals(listOf(1, 1), results.mAdapter!!.data.filter { it.itemComponentInfo != null }.map { it.itemType })  // the large rows the gateway types them
        val hot = activity.findViewById<View>(R.id.fl_hotContainer)!!
        val found = activity.findViewById<View>(R.id.fl_resultContainer)!!
        assertTrue(found.isShown && !hot.isShown)

        field.setText("")                                   // cleared: the hot words, and the history with this search
        Jobs.runUntil("the hot words and the history show") { hot.isShown && activity.findViewById<View>(R.id.tvHistory)!!.isShown }
        assertFalse(found.isShown)
        assertEquals(listOf("时钟"), shownTexts(activity.findViewById(R.id.wlFlowHistory)!!, R.id.tv_title))
    }

    /** The texts with this id that show in the list's rows. */
    private fun shownTexts(list: ViewGroup, id: Int) =
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(id) }.filter { it.isShown }.map { it.text.toString() }
}
