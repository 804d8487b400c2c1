package app.wallpaper

import android.app.Application
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.main.Jobs
import app.settings.AppSettings
import app.start.StartApp
import com.alibaba.android.arouter.launcher.ARouter
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.wallpaper.activity.WiChargeActivity
import com.talnovex.androidacts.implement_module_widget.wallpaper.activity.WiChargeDetailActivity
import com.talnovex.androidacts.implement_module_widget.wallpaper.activity.WiLockActivity
import com.talnovex.androidacts.implement_module_widget.widgets.floating.WiWatchDogService
import gateway.GatewayStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl

/** A member picks a charging animation and turns it on; plugging in power on the locked phone then shows
 *  the charging screen with that animation. */
@RunWith(RobolectricTestRunner::class)
class ChargeAnimationJobTest {

    @Test
    fun pluggingInPowerShowsTheChosenChargingAnimation() {
        val app = turnOnAnAnimationAndPlugIn(locked = true)
        Jobs.runUntil("the charging screen opens") { shadowOf(app).peekNextStartedActivity() != null }
        val started = shadowOf(app).nextStartedActivity
        assertEquals(WiLockActivity::class.java.name, started.component!!.className)
        val lock = Robolectric.buildActivity(WiLockActivity::class.java, started).setup().visible().get()
        assertEquals("files/charge/701.mp4", lock.items[0].imagePic)
        assertEquals(2, lock.findViewById<ViewPager2>(R.id.viewPager)!!.adapter!!.itemCount)
    }

    /** On the unlocked phone the charging float shows; its voice switch shows and sets the charge voice alone. */
    @Test
    fun theFloatsVoiceSwitchSetsTheChargeVoice() {
        val app = turnOnAnAnimationAndPlugIn(locked = false)
        val windows = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE))
        Jobs.runUntil("the charging float shows") { windows.views.any { it.findViewById<View>(R.id.swChargeVoice) != null } }
        val float = windows.views.first { it.findViewById<View>(R.id.swChargeVoice) != null }
        float.findViewById<View>(R.id.ivSetting)!!.performClick()
        val voice = float.findViewById<CompoundButton>(R.id.swChargeVoice)!!
        assertEquals(AppSettings.isChargeVoice, voice.isChecked)
        voice.performClick()
        assertEquals(voice.isChecked, AppSettings.isChargeVoice)
        assertTrue(AppSettings.isChargeVoice)
        assertTrue(AppSettings.isChargeAnim)
    }

    @After
    fun unplug() {      // the float's manager outlives a test: unplugging closes the float, as on the phone
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(Intent.ACTION_POWER_DISCONNECTED))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun turnOnAnAnimationAndPlugIn(locked: Boolean): Application {
        val app = RuntimeEnvironment.getApplication()
        StartApp.startWorkManager()
        StartApp.routeFromThisApplication()
        WiWatchDogService.isRunning = false                  // a new process: no watchdog runs yet
        WallpaperJobs.member("charge-member")
        ShadowSettings.setCanDrawOverlays(true)
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)      // the phone's battery: half full, unplugged
            .putExtra(BatteryManager.EXTRA_LEVEL, 50).putExtra(BatteryManager.EXTRA_SCALE, 100))

        ARouter.getInstance().build("/widget/activity/WiChargeActivity").navigation(app)
        val list = Robolectric.buildActivity(WiChargeActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible().get()
        val rv = list.findViewById<RecyclerView>(R.id.recyclerView)!!
        Jobs.runUntil("the charging animations are listed") { rv.childCount > 0 }
        rv.getChildAt(0).performClick()
        val detail = Robolectric.buildActivity(WiChargeDetailActivity::class.java, shadowOf(list).nextStartedActivity).setup().visible().get()
        Jobs.runUntil("the animation page shows") { detail.findViewById<View>(R.id.tvStart)?.isShown == true }
        detail.findViewById<View>(R.id.tvStart)!!.performClick()
        Jobs.runUntil("the charge watchdog listens for power") {
            shadowOf(app).registeredReceivers.any { it.intentFilter.hasAction(Intent.ACTION_POWER_CONNECTED) }
        }

        shadowOf(app.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).setKeyguardLocked(locked)
        app.sendBroadcast(Intent(Intent.ACTION_POWER_CONNECTED))
        return app
    }
}
