package app.account

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.battery.BizConfigHolder
import app.battery.BizSettings
import app.main.Jobs
import app.user.UserInfoManager
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonObject
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.main.activity.WiMainActivity
import com.talnovex.androidacts.implement_module_widget.theme.activity.WiThemeBloggerActivity
import com.talnovex.androidacts.implement_module_widget.theme.activity.WiThemeDetailActivity
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiItemUserInfo
import gateway.GatewayStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/**
 * Applying an ad-unlocked theme (type 2) as a non-member: the reward video of the ad stand-in does not load;
 * once the day's free views are used up the "used up" sheet leads to the member page; the next day the count starts again.
 */
@RunWith(RobolectricTestRunner::class)
class RewardAdJobTest {

    /** The latest toast's text (blankj's toasts carry it in their own view). */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** The stand-in outlives the test: its ad config goes back to "ads off" for the tests after this one. */
    @After
    fun adsOff() {
        GatewayStandIn.rewardedVideoAd = JsonObject().apply { addProperty("status", 0); addProperty("count", 0) }
        BizConfigHolder.config = null
    }

    @Test
    fun theDailyFreeCountIsUsedUpAndResetsTheNextDay() {
        val app = RuntimeEnvironment.getApplication()
        Jobs.tourist("reward-ad")
        UserInfoManager.isMember = false
        GatewayStandIn.rewardedVideoAd = JsonObject().apply { addProperty("status", 1); addProperty("count", 2) }
        BizSettings.setAdJiLiCount(0)
        BizConfigHolder.config = null
        Robolectric.buildActivity(WiMainActivity::class.java).setup()               // the main screen loads the ad config
        Jobs.runUntil("the ad config is loaded") { BizConfigHolder.getRewardedVideoAd()?.isOpenAd() == true }

        val author = android.content.Intent(app, WiThemeBloggerActivity::class.java)
            .putExtra("userInfo", GsonUtils.toJson(WiItemUserInfo().apply { authorId = "7"; categoryId = "1" }))
        val blogger = Robolectric.buildActivity(WiThemeBloggerActivity::class.java, author).setup().get()
        val list = blogger.findViewById<RecyclerView>(R.id.recyclerView)!!
        Jobs.runUntil("the themes are listed") { (list.adapter?.itemCount ?: 0) == 3 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()        // the ad-unlocked theme
        Jobs.runUntil("the detail opens") { shadowOf(app).peekNextStartedActivity() != null }
        val detail = Robolectric.buildActivity(WiThemeDetailActivity::class.java,
            shadowOf(app).nextStartedActivity.setClass(app, WiThemeDetailActivity::class.java)).setup().get()
        val apply = { detail.findViewById<View>(R.id.btnApply)!!.performClick() }

        apply()                                                                   // a free view left: the video does not load
        Jobs.runUntil("the video fails to load") { toast() == "视频加载失败，请稍后重试！" }
        assertEquals(0, BizSettings.getAdJiLiCount())
        assertNull(shadowOf(app).nextStartedActivity)

        BizSettings.setAdJiLiCount(2)                                             // today's free views used up
        apply()
        Jobs.runUntil("the used-up sheet shows") { detail.supportFragmentManager.findFragmentByTag("dialog")?.view != null }
        detail.supportFragmentManager.findFragmentByTag("dialog")!!.requireView().findViewById<View>(R.id.btnConfirm)!!.performClick()
        Jobs.runUntil("the member page opens") { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals("com.elvivan.lib_vip.activity.VIPCenterActivity", shadowOf(app).nextStartedActivity.component!!.className)

        BizSettings.setAdJiLiTime(LocalDate.now().minusDays(1).toString())          // the next day
        ShadowToast.reset()
        apply()
        Jobs.runUntil("the video is tried again") { toast() == "视频加载失败，请稍后重试！" }
        assertEquals(0, BizSettings.getAdJiLiCount())

        BizSettings.setAdJiLiCount(2)                                             // used up on the same day of the year a year ago
        BizSettings.setAdJiLiTime(LocalDate.now().let { LocalDate.ofYearDay(it.year - 1, minOf(it.dayOfYear, 365)) }.toString())
        ShadowToast.reset()
        apply()
        Jobs.runUntil("the video is tried after a year") { toast() == "视频加载失败，请稍后重试！" }
        assertEquals(0, BizSettings.getAdJiLiCount())
    }
}
