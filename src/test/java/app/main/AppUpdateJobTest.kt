package app.main

import android.content.Intent
import android.widget.TextView
import app.start.StartApp
import com.blankj.utilcode.util.AppUtils
import com.talnovex.androidacts.implement_module_widget.main.activity.WiMainActivity
import com.talnovex.androidacts.lib_biz.R
import com.talnovex.androidacts.lib_biz.widget.dialog.AppUpgradeDialogFragment
import gateway.GatewayStandIn
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import upgrade.AppStorage

/** With a newer build at the gateway the main screen offers it; agreeing downloads it (not taking an earlier file left
 *  where it goes) and hands it to the installer. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateJobTest {
    @Test
    fun newerBuildIsOfferedDownloadedAndInstalled() {
        GatewayStandIn.start()
        StartApp.startWorkManager()
        val apk = "a newer build".toByteArray()
        GatewayStandIn.publishApp(AppUtils.getAppVersionCode() + 1, apk, "修复已知问题")
        AppStorage.getFile(AppUpgradeDialogFragment.apkPath).writeBytes("an earlier, partly downloaded build".toByteArray())

        val activity = Robolectric.buildActivity(WiMainActivity::class.java).setup().get()
        Jobs.runUntil("the upgrade dialog shows") { activity.supportFragmentManager.findFragmentByTag("app_upgrade")?.view != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("app_upgrade")!!.requireView()
        assertEquals("修复已知问题", dialog.findViewById<TextView>(R.id.tvDesc)!!.text.toString())
        dialog.findViewById<TextView>(R.id.tvAgree)!!.performClick()

        val app = shadowOf(RuntimeEnvironment.getApplication())
        var install: Intent? = null
        Jobs.runUntil("the installer is started") {
            generateSequence { app.nextStartedActivity }.firstOrNull { it.type == "application/vnd.android.package-archive" }?.let { install = it }
            install != null
        }
        assertArrayEquals(apk, AppStorage.getFile(AppUpgradeDialogFragment.apkPath).readBytes())
    }
}
