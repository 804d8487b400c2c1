package app.setup

import android.widget.RemoteViews
import app.style.WidgetStyler

/** Prepares a widget's root views before its content is added: the common widget root style. */
object WidgetSetup {
    @JvmStatic
    fun setUpWidget(appWidgetId: Int, views: RemoteViews?) = WidgetStyler.applyStyle(null, views)
}
