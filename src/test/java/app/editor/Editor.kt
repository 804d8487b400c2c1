package app.editor

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import app.main.Jobs
import com.alibaba.android.arouter.launcher.ARouter
import com.talnovex.androidacts.implement_module_widget.widget.activity.WiEditActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The editor tests' common steps: opening a widget in the editor as the gallery does, and finding views by type. */
object Editor {

    /** Opens widget [id] by the editor's route with the extras the gallery gives a free widget. */
    fun open(id: Long): WiEditActivity {
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/widget/activity/WiEditActivity")
            .with(bundleOf("id" to id, "widget_type" to 0, "fromType" to 1)).navigation(app)
        return Robolectric.buildActivity(WiEditActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible().get()
    }

    /** Scrolls the editor's rows down, as a user does, until [find] gives a view (rows below the screen are not laid out). */
    fun <T : View> scrollTo(rows: RecyclerView, find: () -> T?): T {
        Jobs.runUntil("the edit rows") { (rows.adapter?.itemCount ?: 0) > 0 }
        for (position in 0 until rows.adapter!!.itemCount) {
            find()?.let { return it }
            rows.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return find()!!
    }

    /** Every view of [type] under [root], root included. */
    fun <T : View> all(root: View, type: Class<T>): List<T> =
        if (type.isInstance(root)) listOf(type.cast(root)!!)
        else (root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it), type) } } ?: emptyList()
}
