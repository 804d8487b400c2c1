package app.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.main.Jobs
import app.service.WidgetDbHelper
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.widget.activity.WiMyWidgetActivity
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo
import com.talnovex.androidacts.lib_biz.widget.dialog.ConfirmDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** My widgets lists the saved small widget, and deleting it (manage, delete, confirm) removes it. */
@RunWith(RobolectricTestRunner::class)
class MyWidgetsTest {
    @Test
    fun savedWidgetIsListedAndDeleted() {
        WidgetPlacing.clear()
        val bean = WidgetPlacing.save(WiEditUpInfo().apply { type = 138; size = 0; timeStamp = 1_700_000_000_007; componentId = 37; title = "mine" })

        val activity = Robolectric.buildActivity(WiMyWidgetActivity::class.java).setup().get()
        lateinit var list: RecyclerView
        Jobs.runUntil("the small widgets are listed") {
            list = activity.findViewById(R.id.recyclerView) ?: return@runUntil false
            (list.adapter?.itemCount ?: 0) > 0 && list.findViewHolderForAdapterPosition(0) != null
        }
        activity.findViewById<View>(R.id.tvManage)!!.performClick()
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.delete)!!.performClick()
        Jobs.runUntil("the confirm dialog shows") { activity.supportFragmentManager.findFragmentByTag("dialog")?.view != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("dialog") as ConfirmDialogFragment
        dialog.requireView().findViewById<View>(com.talnovex.androidacts.lib_biz.R.id.tvConfirm)!!.performClick()

        val db = WidgetDbHelper.getInstance(WidgetPlacing.app)
        Jobs.runUntil("the widget is deleted") { db.getWidgetsByTimeStamp(bean.timeStamp).isNullOrEmpty() }
        assertEquals(0, db.getAppWidgetIds()?.size ?: 0)
    }
}
