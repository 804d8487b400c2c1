package app.settings

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ToastUtils
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditUpInfo
import app.widget3.WidgetLayout

/**
 * After a saved widget is written to the local database from "my widgets": asks the launcher to
 * pin the provider of the widget's size (0 small, 1 medium, 2 large); that provider is told (widget_add)
 * when it is placed.
 */
object WidgetInsertHandler {
    private const val PROVIDER_PACKAGE = "com.talnovex.androidacts.implement_module_widget.widget.appwidget.provider."

    fun onWidgetInserted(activity: AppCompatActivity, info: WiEditUpInfo) {
        val provider = when (info.size) {
            1 -> "WiWidgetProvider42"
            2 -> "WiWidgetProvider44"
            else -> "WiWidgetProvider22"
        }
        val manager = AppWidgetManager.getInstance(activity)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !manager.isRequestPinAppWidgetSupported) {
            ToastUtils.showShort("请长按桌面空白处，从小组件列表中添加")
            return
        }
        // the provider's widget_add binds the saved widget to the id the system fills in (so the intent stays mutable)
        val success = PendingIntent.getBroadcast(
            activity, info.timeStamp.toInt(),
            Intent(WidgetLayout.WidgetActions.WIDGET_ADD).setClassName(activity, PROVIDER_PACKAGE + provider)
                .putExtra("INSTALL_TIME_STAMP", info.timeStamp).putExtra("WIDGET_TYPE", info.type),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        manager.requestPinAppWidget(ComponentName(activity.packageName, PROVIDER_PACKAGE + provider), null, success)
    }
}
