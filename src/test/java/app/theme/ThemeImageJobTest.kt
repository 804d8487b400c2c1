package app.theme

import android.content.Intent
import com.blankj.utilcode.util.GsonUtils
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.theme.activity.WiThemeImageActivity
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiItemThemeInfo
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiThemeConvertInfo
import com.talnovex.androidacts.implement_module_widget.theme.fragment.WiThemeImageFragment
import com.talnovex.androidacts.implement_module_widget.theme.view.WiThemeImageBannerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The one-image preview hosts WiThemeImageFragment, which pages through the theme's cover images. */
@RunWith(RobolectricTestRunner::class)
class ThemeImageJobTest {

    @Test
    fun previewShowsTheThemeCoverImages() {
        val theme = WiItemThemeInfo.Builder().itemType(0)
            .coverInfo(WiThemeConvertInfo().apply { coverImg = mutableListOf("a.png", "b.png", "c.png") }).build()
        val intent = Intent(RuntimeEnvironment.getApplication(), WiThemeImageActivity::class.java)
            .putExtra("themeInfoJson", GsonUtils.toJson(theme)).putExtra("position", 1)
        val activity = Robolectric.buildActivity(WiThemeImageActivity::class.java, intent).setup().get()

        val fragment = activity.supportFragmentManager.findFragmentById(R.id.flContainer)
        assertTrue(fragment is WiThemeImageFragment)
        val banner = activity.findViewById<WiThemeImageBannerView>(R.id.themeImageBanner)!!
        assertEquals(3, banner.bannerView!!.itemCount)
    }
}
