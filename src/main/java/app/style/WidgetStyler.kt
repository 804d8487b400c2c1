package app.style

import android.os.Build
import android.widget.RemoteViews
import com.talnovex.androidacts.implement_module_widget.R

/**
 * The style every widget root (wi_widget_base_provider_22/42/44) gets before its content is
 * added: the content is clipped to the launcher's rounded widget outline where the platform
 * offers one (API 31+). The renderers call it under several names; all come here.
 */
object WidgetStyler {
    @JvmStatic
    fun applyStyle(widgetType: Int?, views: RemoteViews?) {
        if (views == null) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            views.setBoolean(R.id.default_main, "setClipToOutline", true)
        }
    }

    @JvmStatic fun applyWidgetStyle(widgetType: Int?, views: RemoteViews?) = applyStyle(widgetType, views)

    @JvmStatic fun applyDynamicBackground(widgetType: Int?, views: RemoteViews?) = applyStyle(widgetType, views)
}

typealias WidgetRemoteViewsHelper = WidgetStyler
