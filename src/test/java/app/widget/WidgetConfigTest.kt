package app.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.widget.activity.WiConfig22Activity
import com.talnovex.androidacts.implement_module_widget.widget.appwidget.provider.WiWidgetProvider22
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiMyListInfo
import com.talnovex.androidacts.implement_module_widget.widget.service.WidgetService
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The launcher's configure screen lists the saved small widgets; choosing one places it and answers RESULT_OK. */
@RunWith(RobolectricTestRunner::class)
class WidgetConfigTest {
    @Before
    fun databaseAnswersAtOnce() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    @After
    fun reset() = RxJavaPlugins.reset()

    @Test
    fun choosingASavedWidgetPlacesItAndAnswersOk() {
        WidgetPlacing.clear()
        val bean = WidgetPlacing.save(WiEditUpInfo().apply {
            type = 160; size = 0; timeStamp = 1_700_000_000_005; componentId = 35; titleColor = "#FF0000"
        })
        val manager = shadowOf(AppWidgetManager.getInstance(WidgetPlacing.app))
        val id = manager.createWidget(WiWidgetProvider22::class.java, R.layout.wi_widget_base_provider_22)
        val activity = Robolectric.buildActivity(WiConfig22Activity::class.java,
            Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get()
        WidgetPlacing.idle()

        val adapter = activity.adapter
        val position = adapter.data.indexOfFirst { (it as? WiMyListInfo)?.editUpInfo?.timeStamp == bean.timeStamp }
        adapter.getOnItemClickListener()!!.onItemClick(adapter, activity.window.decorView, position)
        WidgetPlacing.idle()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(id, shadowOf(activity).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))
        val started = shadowOf(WidgetPlacing.app as android.app.Application).nextStartedService
        assertEquals(WidgetService::class.java.name, started.component?.className)
        Robolectric.buildService(WidgetService::class.java, started).create().startCommand(0, 1)
        assertEquals(bean.timeStamp, WidgetPlacing.saved(id)?.timeStamp)
    }
}
