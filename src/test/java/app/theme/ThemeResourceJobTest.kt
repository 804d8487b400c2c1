package app.theme

import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.settings.ViewUtils
import app.main.Jobs
import com.elvivan.lib_vip.activity.VIPCenterActivity
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.theme.activity.WiThemeResourceActivity
import com.talnovex.androidacts.implement_module_widget.theme.adapter.WiThemeDetailAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A VIP theme's resources page sends a non-member to the member page, and saves the illustrations for a member. */
@RunWith(RobolectricTestRunner::class)
class ThemeResourceJobTest {
    @Test
    fun aMemberSavesTheIllustrations() {
        ViewUtils.lastClickTime = 0     // the list's tap debounce is static; each test's clock starts afresh
        val user = Jobs.tourist("theme-resource")
        val started = shadowOf(RuntimeEnvironment.getApplication())
        val detail = ThemeJobs.openDetail()
        val shown = (detail.findViewById<RecyclerView>(R.id.rvThemeDetail)!!.adapter as WiThemeDetailAdapter).data[0].coverThemeInfo!!
        ThemeJobs.runUntil("the detail's illustration pack is unpacked") { !shown.illustration.isNullOrEmpty() }
        detail.findViewById<ViewGroup>(R.id.titleBar)!!.getChildAt(2).performClick()     // the title bar's right: resources
        ThemeJobs.runUntil("the resources page opens") { started.peekNextStartedActivity() != null }
        val resources = Robolectric.buildActivity(WiThemeResourceActivity::class.java, started.nextStartedActivity).setup().get()

        resources.findViewById<View>(R.id.saveResource)!!.performClick()
        ThemeJobs.runUntil("the member page opens") { started.peekNextStartedActivity() != null }
        assertEquals(VIPCenterActivity::class.java.name, started.nextStartedActivity.component?.className)

        user.memberFlag = true                                       // the test's own call: a member now
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))  // back from the member page, past the tap debounce
        resources.findViewById<View>(R.id.saveResource)!!.performClick()
        val media = shadowOf(RuntimeEnvironment.getApplication().contentResolver)
        val saved = { media.insertStatements.map { it.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) } }
        ThemeJobs.runUntil("the illustrations are saved") { saved().containsAll(listOf("a1.png", "a2.png")) }
    }
}
