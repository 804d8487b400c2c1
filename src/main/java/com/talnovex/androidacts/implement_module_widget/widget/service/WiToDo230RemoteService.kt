package com.talnovex.androidacts.implement_module_widget.widget.service

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditToDoInfo
import environment.AppEnvironment
import layouts.WidgetLayoutIds
import remoteviews.BaseRemoteViewsFactory

class WiToDo230RemoteService : RemoteViewsService() {
    companion object {
        // 共享实例，工厂从这里取出待刷新的待办列表
        private val instance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { WiToDo230RemoteService() }
        val service: WiToDo230RemoteService
            get() = instance.value
    }

    /**
     * Stays uninitialised until setTodoList runs; if markNeedsRefresh is called first, the next
     * onDataSetChanged throws UninitializedPropertyAccessException when it reads this.
     */
    private lateinit var list: MutableList<WiEditToDoInfo>
    private var needsRefresh = false

    fun setTodoList(list: MutableList<WiEditToDoInfo>) {
        this.list = list
    }

    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory {
        return TodoViewsFactory(AppEnvironment.appContext, intent)
    }

    /**
     * 数据集需要刷新的时候调用此方法
     * */
    fun markNeedsRefresh() {
        needsRefresh = true
    }

    class TodoViewsFactory(var context: Context, var intent: Intent?) : BaseRemoteViewsFactory<WiEditToDoInfo>() {
        /**
         * Stays null when the factory has no intent, and then neither checkbox branch in
         * buildRemoteViews applies.
         */
        private var widgetType: Int? = 0
        private var items: MutableList<WiEditToDoInfo> = ArrayList()
        private var titleColor: String? = "#333333" // 默认字体颜色

        override fun getLoadingView(): RemoteViews? {
            return super.getLoadingView()
        }

        override fun getViewAt(position: Int): RemoteViews {
            return buildRemoteViews(position)
        }

        /**
         * 工厂创建时调用，从 intent 中读取标题颜色、小部件类型和待办数据
         * */
        override fun onCreate() {
            super.onCreate()
            // Replaces the default colour when the extra is present. buildRemoteViews passes it to
            // Color.parseColor, so the extra has to be a colour string like "#333333".
            titleColor = intent?.getStringExtra("titleColor") ?: titleColor
            val data = intent?.getStringExtra("DB_DATA")
            widgetType = intent?.getIntExtra("widgetType", 0)
            // A missing or blank payload leaves items empty and skips setData.
            if (data != null && !data.isBlank()) {
                // The TypeToken subclass keeps the element type, so Gson builds WiEditToDoInfo
                // objects rather than generic maps.
                items = GsonUtils.fromJson(data, TodoListTypeToken().type)
                setData(items)
            }
        }

        /**
         * 需要刷新时，从共享实例中取出最新的待办列表
         * */
        override fun onDataSetChanged() {
            super.onDataSetChanged()
            val bean = service
            if (bean.needsRefresh) {
                items.clear()
                // From here on, items is a copy of the list handed to setTodoList.
                items = bean.list.toMutableList()
                setData(items)
                // The flag is cleared only after the copy, so later onDataSetChanged calls keep
                // the current items until markNeedsRefresh is called again.
                bean.needsRefresh = false
            }
        }

        override fun onDestroy() {
            super.onDestroy()
            items.clear()
        }

        fun buildRemoteViews(position: Int): RemoteViews {
            val remoteViews = RemoteViews(context.packageName, itemLayoutId)
            // position indexes items directly and must lie in 0 until items.size.
            remoteViews.setTextViewText(R.id.title, items[position].name)
            remoteViews.setTextColor(R.id.title, Color.parseColor(titleColor))
            // Only types 230 and 220 get strike-through and checkbox icons; for any other type the
            // layout's own image and paint flags stay as they are.
            if (widgetType == 230 || widgetType == 220) {
                // Only the string "1" counts as checked; null or any other value takes the
                // unchecked branch.
                if (items[position].isChecked == "1") {
                    remoteViews.setInt(R.id.title, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG) // 中划线
                    remoteViews.setImageViewResource(
                        R.id.imageView,
                        com.talnovex.androidacts.lib_biz.R.mipmap.biz_ic_check_change_color_checked
                    )
                } else {
                    // Writing 0 clears the strike-through, so a row view reused from a checked
                    // item does not keep it.
                    remoteViews.setInt(R.id.title, "setPaintFlags", 0)
                    remoteViews.setImageViewResource(
                        R.id.imageView,
                        com.talnovex.androidacts.lib_biz.R.mipmap.biz_ic_check_change_color_default
                    )
                }
            }
            // The checkbox image is tinted with the title colour for every widget type; without a
            // titleColor extra, both the text and the icon get #333333.
            remoteViews.setInt(R.id.imageView, "setColorFilter", Color.parseColor(titleColor))

            // 设置点击的事件，携带待办在列表中的位置
            val fillInIntent = Intent()
            val extras = Bundle()
            // The fill-in extra holds the index into items at the time the row was built.
            extras.putInt("com.talnovex.click_todo_item_extra", position)
            fillInIntent.putExtras(extras)
            /**
             * 此处只给出填充 Intent 的数据，它与 PendingIntent 模板合并为真正的点击 Intent。
             */
            remoteViews.setOnClickFillInIntent(R.id.constraint, fillInIntent)
            return remoteViews
        }

        val itemLayoutId: Int
            get() = WidgetLayoutIds.getLayoutId(widgetType)

        /**
         * Subclassing captures the full generic list type at runtime for Gson.
         */
        class TodoListTypeToken : TypeToken<MutableList<WiEditToDoInfo>>()
    }
}
