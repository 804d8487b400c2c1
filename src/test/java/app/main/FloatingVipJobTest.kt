package app.main

import android.view.View
import android.view.ViewGroup
import com.elvivan.lib_vip.activity.VIPCenterActivity
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.main.activity.WiMainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A non-member sees the floating "become VIP" entry on the list tabs; it opens the member page; a member's is cleared. */
@RunWith(RobolectricTestRunner::class)
class FloatingVipJobTest {
    @Test
    fun entryShowsForANonMemberAndOpensTheMemberPage() {
        val user = Jobs.tourist("floating-vip")
        val controller = Robolectric.buildActivity(WiMainActivity::class.java).setup()
        val floatView = controller.get().findViewById<ViewGroup>(R.id.floatView)!!
        Jobs.runUntil("the floating entry shows") { floatView.childCount == 1 }

        floatView.findViewById<View>(R.id.floatConfirm)!!.performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        Jobs.runUntil("the member page opens") {
            generateSequence { app.nextStartedActivity }.any { it.component?.className == VIPCenterActivity::class.java.name }
        }

        user.memberFlag = true                       // the gateway now answers a member
        controller.pause().resume()
        Jobs.runUntil("a member's entry is cleared") { floatView.childCount == 0 }
    }
}
