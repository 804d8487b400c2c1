/*
 * Runs the configuration screen of a home screen widget. onCreate marks the result cancelled,
 * reads the widget id, queries recent widgets of the subclass's size and picks the title and
 * provider layout. When the query succeeds, onListLoaded builds the list adapter. Clicking an
 * entry saves its edit info as a widget record; once the insert reports back, the activity starts
 * WidgetService, returns RESULT_OK and finishes. Subclasses differ only in getWidgetSize, whose
 * value indexes activityClasses, the titles and the layouts, so all three follow the order 0, 1,
 * 2.
 */
package com.talnovex.androidacts.implement_module_widget.widget.activity

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import environment.AppEnvironment
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiActivityConfigBinding
import com.talnovex.androidacts.implement_module_widget.widget.adapter.WiMyAdapter
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiMyListInfo
import com.talnovex.androidacts.implement_module_widget.widget.service.WidgetService
import com.talnovex.androidacts.lib_biz.bean.WidgetDBBean
import environment.requireContext
import me.charity.core.base.activity.BaseBindingActivity
import callback.WidgetListCallback
import service.AppServices as WidgetDbHelper
import app.service.WidgetListConverter
import app.adapter.WidgetEditController

abstract class WiConfigActivity: BaseBindingActivity<WiActivityConfigBinding>() {

    /**
     * Expected to be 0, 1 or 2. Any other value leaves layoutId at -1 and the title unset, and
     * makes createIntent throw IndexOutOfBoundsException.
     */
    abstract fun getWidgetSize(): Int
    lateinit var adapter: WiMyAdapter
    private var widgetSize: Int = 0
    /**
     * Sent to WidgetService as "defaultLayout"; stays -1 until onCreate matches a size.
     */
    private var layoutId = -1

    companion object{
        /**
         * createIntent picks the class by list index, so this order must match the getWidgetSize
         * values.
         */
        private val activityClasses: List<Class<out WiConfigActivity>> = listOf(
            WiConfig22Activity::class.java,
            WiConfig42Activity::class.java,
            WiConfig44Activity::class.java
        )

        private fun onItemClick(
            activity: WiConfigActivity,
            appWidgetId: Int?,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            val item = adapter.getItem(position)
            val itemViewType = adapter.getItemViewType(position)
            // Items that are not WiMyListInfo, or view types other than 0–2, only show an error
            // toast.
            if (item is WiMyListInfo && (itemViewType == 0 || itemViewType == 1 || itemViewType == 2)) {
                // The record is inserted with appWidgetId -1. The real widget id reaches
                // WidgetService separately, through the service intent.
                item.editUpInfo?.appWidgetId = -1
                WidgetDbHelper.getInstance(requireContext(activity)).insertWidgetFromEdit(item.editUpInfo!!, object  : WidgetListCallback{
                    override fun onBeanLoaded(bean: WidgetDBBean?) {
                        //开启Service
                        activity.startWidgetService(appWidgetId, item)
                    }
                })
            } else {
                ToastUtils.showLong("手动添加小组件数据错误")
            }
        }

        private fun onListLoaded(activity: WiConfigActivity, callback: WidgetEditController, result: List<WidgetDBBean>) {
            // Turns the query result into list items for this activity's widget size.
            val data = WidgetListConverter.buildItems(requireContext(activity), activity.widgetSize, false, result, 4)
            // Creates a new adapter on every load and wires the callback, launcher and fragment
            // manager before attaching it to the RecyclerView.
            activity.adapter = WiMyAdapter(data.toMutableList())
            activity.adapter.setCallback(callback)
            activity.adapter.setActivity(activity)
            activity.adapter.setListener(activity.mStartActivityLauncher)
            activity.adapter.setFragmentManager(activity.supportFragmentManager)
            activity.mBinding.recyclerView.adapter = activity.adapter
        }

         fun createIntent(size: Int, appWidgetId: Int): Intent {
            // For example, createIntent(1, 57) opens WiConfig42Activity with widget id 57.
            // CLEAR_TOP with SINGLE_TOP reuses an instance already on top, which then gets
            // onNewIntent instead of a new onCreate.
            val intent = Intent(AppEnvironment.appContext(), activityClasses[size])
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            return intent
        }
    }

    fun loadWidgetList() {
        val callback = WidgetEditController(requireContext(this), this)
        // If getRecentWidgets returns null, the ?. chain neither registers the success handler nor
        // subscribes.
        WidgetDbHelper.getInstance(requireContext(this)).getRecentWidgets(this.widgetSize)
            ?.doOnSuccess {
                 onListLoaded(this,callback,it)
            }?.subscribe()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before anything else, so leaving the screen without a pick reports a cancelled
        // configuration and the host does not add the widget.
        setResult(RESULT_CANCELED)
        super.onCreate(savedInstanceState)
        val extra = intent.extras
        // Null when the intent has no extras; INVALID_APPWIDGET_ID when the key is absent.
        val appWidgetId = extra?.getInt(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID
        )
        "=====appWidgetId===" + appWidgetId + "====extra==" + extra + "===action===" + intent.action
        widgetSize = getWidgetSize()
        loadWidgetList()
        when (widgetSize) {
            0 -> {
                setBaseTitleName("小号组件")
                layoutId = R.layout.wi_widget_base_provider_22
            }

            1 -> {
                setBaseTitleName("中号组件")
                layoutId = R.layout.wi_widget_base_provider_42
            }

            2 -> {
                setBaseTitleName("大号组件")
                layoutId = R.layout.wi_widget_base_provider_44
            }
        }
        // Each click is passed to onItemClick together with the widget id read above.
        adapter.setOnItemClickListener { adapter1: BaseQuickAdapter<*, *>, view: View, i: Int ->
            onItemClick(this, appWidgetId,adapter1,view,i)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    private fun startWidgetService(appWidgetId: Int?, item: WiMyListInfo) {
        val serviceIntent = Intent(requireContext(this), WidgetService::class.java)
        serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        serviceIntent.putExtra("defaultLayout", layoutId)
        serviceIntent.putExtra(
            "INSTALL_TIME_STAMP",
            item.editUpInfo?.timeStamp
        )
        serviceIntent.putExtra("WIDGET_TYPE", item.editUpInfo?.type)
        // From Android O on, a service started from here must use startForegroundService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requireContext(this).startForegroundService(serviceIntent)
        } else {
            requireContext(this).startService(serviceIntent)
        }
        val intent = Intent()
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        // Returning RESULT_OK with the same widget id tells the host that configuration finished
        // and the widget can be placed.
        setResult(RESULT_OK, intent)
        finish()
    }
}
