package app.styler

import android.widget.RemoteViews

/** The widget root style (app.style.WidgetStyler), reached as WidgetRemoteViewsHelper.WidgetUtils. */
object WidgetRemoteViewsHelper {
    object WidgetUtils {
        @JvmStatic
        fun applyWidgetStyle(widgetType: Int?, views: RemoteViews?) = app.style.WidgetStyler.applyStyle(widgetType, views)
    }
}
