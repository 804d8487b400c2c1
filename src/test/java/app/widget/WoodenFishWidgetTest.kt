package app.widget

import android.appwidget.AppWidgetManager
import android.widget.TextView
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.widget.appwidget.provider.WiWidgetProvider22
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo
import com.talnovex.androidacts.implement_module_widget.widget.service.WiVoiceService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Tapping a placed wooden fish counts up, saves the count and plays its sound. */
@RunWith(RobolectricTestRunner::class)
class WoodenFishWidgetTest {
    @Test
    fun tapCountsUpAndPlaysTheSound() {
        WidgetPlacing.clear()
        val bean = WidgetPlacing.save(WiEditUpInfo().apply {
            type = 100; size = 0; timeStamp = 1_700_000_000_002; componentId = 32; titleColor = "#333333"
            music = "voice/wooden_fish_qy.mp3"
        })
        val id = WidgetPlacing.place(WiWidgetProvider22::class.java, R.layout.wi_widget_base_provider_22, bean)
        val manager = shadowOf(AppWidgetManager.getInstance(WidgetPlacing.app))
        assertEquals("0次", manager.getViewFor(id).findViewById<TextView>(R.id.tv_count)!!.text.toString())

        manager.getViewFor(id).findViewById<android.view.View>(R.id.default_main)!!.performClick()
        WidgetPlacing.idle()

        assertEquals(1, WidgetPlacing.saved(id)?.knockCount)
        assertEquals("1次", manager.getViewFor(id).findViewById<TextView>(R.id.tv_count)!!.text.toString())
        val voice = shadowOf(WidgetPlacing.app as android.app.Application).nextStartedService
        assertEquals(WiVoiceService::class.java.name, voice.component?.className)
        assertEquals("voice/wooden_fish_qy.mp3", voice.getStringExtra("woodenFishVoice"))
    }
}
