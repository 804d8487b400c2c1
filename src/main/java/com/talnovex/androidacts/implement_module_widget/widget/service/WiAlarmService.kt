/*
 * Foreground service that handles widget refresh intents. It looks up the target provider in the
 * shared widgetMap by the bean's appWidgetId and calls that provider's own refresh method with the
 * bean and root layout id. News intents take a two-step path: they trigger a hot-search request
 * and install an AlarmHandler on the main looper. When onInfoChanged is called, the info is posted
 * to that handler as JSON, and the handler writes it into the bean before updating the news
 * widget. A ServiceLifecycleDispatcher makes the service a LifecycleOwner, and each lifecycle
 * callback notifies it before calling super.
 */
package com.talnovex.androidacts.implement_module_widget.widget.service

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ServiceLifecycleDispatcher
import app.base.BaseWidgetProvider
import com.blankj.utilcode.util.GsonUtils
import app.widget.DayCommemorationWidget3 as WiDayCommemoration2Widget
import app.widget.DayCommemorationWidget2 as WiDayCommemoration3Widget
import app.widget.DayCommemorationWidget as WiDayCommemorationWidget
import app.widget.ImageWidget as WiImg149Widget
import app.widget.ImgTab151Widget as WiImg151Widget
import app.widget.ImgWidget as WiImgWidget
import com.talnovex.androidacts.implement_module_widget.widget.appwidget.widgets.WiToDo230Widget
import com.talnovex.androidacts.implement_module_widget.widget.appwidget.widgets.WiToDoWidget
import app.widget.WorkerWidget as WiWorkerWidget
import app.widget.ZixunWidget as WiZiXunWidget
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditInformationInfo
import com.talnovex.androidacts.lib_biz.bean.WidgetDBBean
import app.widget.edit2.EditInfoView
import widget.HotSearchPresenter

class WiAlarmService : WiBaseService(), EditInfoView, LifecycleOwner {

    /**
     * Created in init, during construction, so it exists before onCreate or onBind notify it.
     */
    private val dispatcher: ServiceLifecycleDispatcher
    override fun onInfoChanged(it: WiEditInformationInfo) {
        // Message 100 carries the info as JSON under ZIXUN_JSON. While handler is null, because no
        // news intent has arrived yet or after onDestroy, the message is not sent.
        var msg = Message.obtain()
        msg.what = 100;
        msg.data = bundleOf("ZIXUN_JSON" to GsonUtils.toJson(it))
        handler?.sendMessage(msg);
    }

    init {
        dispatcher = ServiceLifecycleDispatcher(this)
    }

    override val lifecycle: Lifecycle
        get() = dispatcher.lifecycle

    private var context: Context? = null
    private var handler: Handler? = null
    private var zixunHelper: HotSearchPresenter? = null

    override fun onBind(intent: Intent?): IBinder? {
        dispatcher.onServicePreSuperOnBind();
        // A new LocalBinder is returned on each bind, replacing the base service's null result.
        return LocalBinder();
    }

    override fun onCreate() {
        dispatcher.onServicePreSuperOnCreate();
        super.onCreate()
        context = this
        // The presenter receives this service as its EditInfoView, which is how onInfoChanged and
        // bindLifecycleOwner reach it.
        zixunHelper = HotSearchPresenter(this)
    }

    override fun onDestroy() {
        dispatcher.onServicePreSuperOnDestroy();
        super.onDestroy()
        // Clearing pending messages and dropping the handler keeps a late news result from being
        // posted after the service is destroyed.
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            // Defaults to 0 when the extra is missing. The value is passed to the provider
            // unchanged.
            val layoutId = intent.getIntExtra("ROOT_LAYOUT", 0)
            // The class-typed getParcelableExtra exists only from API 33, so older releases use
            // the untyped form.
            val bean =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    intent.getParcelableExtra("DB_DATA", WidgetDBBean::class.java)
                else intent.getParcelableExtra<WidgetDBBean>("DB_DATA")
            val action = intent.action

            // Declared outside the when so the news branch's lookup result can be handed to
            // AlarmHandler below.
            var provider: BaseWidgetProvider? = null
            when (action) {
                "com.talnovex.widget_alarm_update_by_day" -> {
                    // A null bean gives a null key and no provider, so the branch does nothing.
                    // The provider stored under the id must be of the class this action names, or
                    // the cast throws. For example, a bean with appWidgetId 7 refreshes the
                    // provider under key 7, or nothing if key 7 is absent.
                    provider = widgetMap?.get(bean?.appWidgetId)
                    provider?.let {
                        (it as WiDayCommemorationWidget).renderWidget(bean, layoutId)
                    }
                }

                "com.talnovex.widget_alarm_update_by_img" -> {
                    provider = widgetMap?.get(bean?.appWidgetId)
                    provider?.let {
                        (it as WiImgWidget).scheduleUpdate(bean, layoutId)
                    }
                }

                "com.talnovex.widget_alarm_update_by_day2" -> {
                    provider = widgetMap?.get(bean?.appWidgetId)
                    provider?.let {
                        (it as WiDayCommemoration2Widget).refresh(bean, layoutId)
                    }
                }

                "com.talnovex.widget_alarm_update_by_day3" -> {
                    provider = widgetMap?.get(bean?.appWidgetId)
                    provider?.let {
                        (it as WiDayCommemoration3Widget).updateWidgetViews(bean, layoutId)
                    }
                }

                "com.talnovex.widget_alarm_update_by_zixun" -> {
                    provider = widgetMap?.get(bean?.appWidgetId)
                    provider?.let {
                        // Only the provider's presence is checked here. The widget itself is
                        // updated later through onInfoChanged and AlarmHandler.
                        zixunHelper?.requestHotSearch()
                    }
                }

                "com.talnovex.widget_change_worker" -> {
                    provider = widgetMap?.get(bean?.appWidgetId)
                    provider?.let {
                        (it as WiWorkerWidget).onWidgetUpdate(
                            context,
                            AppWidgetManager.getInstance(context),
                            bean,
                            layoutId
                        )
                    }
                }

                "com.talnovex.widget_todo_alarm_update" -> {
                    provider = widgetMap?.get(bean?.appWidgetId)
                    provider?.let {
                        (it as WiToDoWidget).refreshSchedule(bean, layoutId)
                    }
                }

                "com.talnovex.widget_todo_230_alarm_update" -> {
                    provider = widgetMap?.get(bean?.appWidgetId)
                    provider?.let {
                        (it as WiToDo230Widget).refreshSchedule(bean, layoutId)
                    }
                }

                "com.talnovex.widget_alarm_update_by_img_149" -> {
                    provider = widgetMap?.get(bean?.appWidgetId)
                    provider?.let {
                        (it as WiImg149Widget).refreshWidget(bean, layoutId)
                    }
                }

                "com.talnovex.widget_alarm_update_by_img_151" -> {
                    provider = widgetMap?.get(bean?.appWidgetId)
                    provider?.let {
                        (it as WiImg151Widget).updateImageWidget(bean, layoutId)
                    }
                }
            }

            // The handler is replaced only on news intents. A later news result is therefore
            // applied to the provider, bean and layout of the most recent news start command.
            if (action == "com.talnovex.widget_alarm_update_by_zixun") {
                // Runs even when no provider was found. In that case widget is null and later
                // messages change nothing.
                handler = AlarmHandler(provider, bean, layoutId, Looper.getMainLooper())
            }
        }
        // The dispatcher is notified on every start command, including one with a null intent.
        dispatcher.onServicePreSuperOnStart();
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        return super.onUnbind(intent)
    }

    /**
     * Supplies this service as the LifecycleOwner that EditInfoView asks for.
     */
    override fun bindLifecycleOwner(): LifecycleOwner {
        return this;
    }

    /**
     * Captures the provider, bean and layout id of one news start command. Running on the main
     * looper keeps the widget update on the main thread.
     */
    class AlarmHandler(
        private val widget: BaseWidgetProvider?,
        private val bean: WidgetDBBean?,
        private val intExtra: Int,
        looper: Looper
    ) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // Carries the news JSON for the news widget
                100 -> {
                    // The bean is changed in place: its ziXunJson is overwritten and the same
                    // object is passed on. A null bean reaches updateWidget as null.
                    widget?.let {
                        (it as WiZiXunWidget).updateWidget(
                            bean?.apply {
                                ziXunJson = msg.data?.getString("ZIXUN_JSON")
                            },
                            intExtra
                        )
                    }
                }
            }
        }
    }

    inner class LocalBinder : Binder() {

    }
}
