package app.theme

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ShortcutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.theme.activity.WiThemeBloggerActivity
import com.talnovex.androidacts.implement_module_widget.theme.activity.WiThemeDetailActivity
import com.talnovex.androidacts.implement_module_widget.theme.activity.WiThemeSettingActivity
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiItemUserInfo
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiThemeConvertInfo
import app.settings.ViewUtils
import app.start.StartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The detail matches the pack's icons to installed apps; Apply is gated (a non-member is sent to the member
 * page), a member goes on to the settings page, whose install button requests a pinned shortcut per selected icon
 * and records the applied theme at the gateway (so it shows in my themes).
 */
@RunWith(RobolectricTestRunner::class)
class ThemeApplyJobTest {

    @Before
    fun startTheHost() {
        StartApp.startWorkManager()
        StartApp.routeFromThisApplication()
        ViewUtils.lastClickTime = 0     // the list's tap debounce is static; each test's clock starts afresh
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val started get() = shadowOf(app)      // ARouter starts screens from the application

    @Test
    fun aMemberAppliesTheThemeThroughPinnedShortcuts() {
        val user = ThemeJobs.tourist("theme-apply")
        installLauncherApp("com.tencent.mm", "微信")
        shadowOf(app.getSystemService(ShortcutManager::class.java)).setIsRequestPinShortcutSupported(true)

        val detail = ThemeJobs.openDetail()
        ThemeJobs.runUntil("the icon pack is matched to the installed apps") { GsonUtils.toJson(detailTheme(detail)).contains("com.tencent.mm") }

        detail.findViewById<android.view.View>(R.id.btnApply)!!.performClick()   // non-member, VIP theme
        ThemeJobs.runUntil("a page opens") { started.peekNextStartedActivity() != null }
        assertNotEquals(WiThemeSettingActivity::class.java.name, started.nextStartedActivity.component?.className)

        user.memberFlag = true                                                   // the test's own call: a member now
        detail.findViewById<android.view.View>(R.id.btnApply)!!.performClick()
        ThemeJobs.runUntil("the settings page opens") { started.peekNextStartedActivity() != null }
        val toSetting = started.nextStartedActivity
        assertEquals(WiThemeSettingActivity::class.java.name, toSetting.component?.className)

        val setting = Robolectric.buildActivity(WiThemeSettingActivity::class.java, toSetting).setup().get()
        ThemeJobs.runUntil("the gateway records the applied theme") { "1" in user.themes }
        setting.findViewById<android.view.View>(R.id.operateBtn)!!.performClick()
        val pinned = app.getSystemService(ShortcutManager::class.java)!!.pinnedShortcuts
        assertEquals(listOf("com.tencent.mm"), pinned.map { it.id })
        assertEquals("微信", pinned[0].shortLabel.toString())
    }

    private fun detailTheme(activity: WiThemeDetailActivity): WiThemeConvertInfo? {
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.flContainer) ?: return null
        val field = fragment.javaClass.getDeclaredField("themeInfo").apply { isAccessible = true }
        return field.get(fragment) as WiThemeConvertInfo?
    }

    private fun installLauncherApp(pkg: String, label: String) {
        val application = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
        val activity = ActivityInfo().apply {
            packageName = pkg; name = "$pkg.LauncherUI"; nonLocalizedLabel = label; applicationInfo = application; exported = true
        }
        val info = PackageInfo().apply { packageName = pkg; applicationInfo = application }
        val pm = shadowOf(app.packageManager)
        pm.installPackage(info)
        pm.addOrUpdateActivity(activity)
        pm.addIntentFilterForActivity(ComponentName(pkg, activity.name),
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        assertTrue(app.packageManager.queryIntentActivities(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)
            .any { it.activityInfo.packageName == pkg })
    }
}
