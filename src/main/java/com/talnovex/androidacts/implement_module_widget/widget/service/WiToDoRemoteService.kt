package com.talnovex.androidacts.implement_module_widget.widget.service

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiEditToDoInfo
import environment.AppEnvironment
import layouts.TodoLayoutIds
import remoteviews.BaseRemoteViewsFactory

class WiToDoRemoteService : RemoteViewsService() {
    companion object {
        // 共享实例，工厂从这里取出待刷新的待办列表
        private val instance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { WiToDoRemoteService() }
        val service: WiToDoRemoteService
            get() = instance.value
    }

    /**
     * Stays uninitialised until setTodoList runs; calling markNeedsRefresh first makes the next
     * onDataSetChanged throw UninitializedPropertyAccessException.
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
         * Taken from the widgetType extra, defaulting to 0 when the extra is absent, and null only
         * when there is no intent; both 0 and null get the default layout and the non-179 styling.
         */
        private var widgetType: Int? = 0
        private var items: MutableList<WiEditToDoInfo> = ArrayList()

        override fun getLoadingView(): RemoteViews? {
            return super.getLoadingView()
        }

        override fun getViewAt(position: Int): RemoteViews {
            return buildRemoteViews(position)
        }

        /**
         * 工厂创建时调用，从 intent 中读取小部件类型和待办数据
         * */
        override fun onCreate() {
            super.onCreate()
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
                // items now holds a copy of the caller's list, not the list object itself.
                items = ArrayList(bean.list)
                setData(items)
                // The flag is cleared only after the copy, so repeated onDataSetChanged calls keep
                // the current items until the next markNeedsRefresh.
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
            // Type 179 rows leave sub_title untouched; every other type shows the item's content
            // there.
            if (widgetType != 179) {
                remoteViews.setTextViewText(R.id.sub_title, items[position].content)
            }
            if (widgetType == 179) {
                // Only the string "1" counts as checked; null or any other value is treated as
                // unchecked.
                if (items[position].isChecked == "1") {
                    remoteViews.setInt(R.id.title, "setPaintFlags", Paint.STRIKE_THRU_TEXT_FLAG) // 中划线
                    remoteViews.setImageViewResource(
                        R.id.imageView,
                        com.talnovex.androidacts.lib_biz.R.mipmap.biz_ic_check_checked
                    )
                } else {
                    // Writing 0 clears the strike-through, so a row view reused from a checked
                    // item does not keep it.
                    remoteViews.setInt(R.id.title, "setPaintFlags", 0)
                    remoteViews.setImageViewResource(
                        R.id.imageView,
                        com.talnovex.androidacts.lib_biz.R.mipmap.biz_ic_check_default
                    )
                }
            } else {
                // Non-179 rows never touch paint flags; a checked item gets a different background
                // drawable, a white title, a different sub-title colour and the checked icon.
                if (items[position].isChecked == "1") {
                    remoteViews.setImageViewResource(R.id.image, R.drawable.wi_shape_radius8_color4caeff)
                    remoteViews.setTextColor(
                        R.id.title,
                        ContextCompat.getColor(context, me.charity.core.R.color.white)
                    )
                    remoteViews.setTextColor(R.id.sub_title, ContextCompat.getColor(context, R.color.wi_80ffffff))
                    remoteViews.setImageViewResource(
                        R.id.imageView,
                        com.talnovex.androidacts.lib_biz.R.mipmap.biz_ic_check_checked
                    )
                } else {
                    // Unchecked rows set the background and both text colours again, so a reused
                    // row from a checked item does not keep them.
                    remoteViews.setImageViewResource(R.id.image, R.drawable.wi_shape_radius8_colorececf4)
                    remoteViews.setTextColor(R.id.title, ContextCompat.getColor(context, R.color.wi_333333))
                    remoteViews.setTextColor(R.id.sub_title, ContextCompat.getColor(context, R.color.wi_cccccc))
                    remoteViews.setImageViewResource(
                        R.id.imageView,
                        com.talnovex.androidacts.lib_biz.R.mipmap.biz_ic_check_default
                    )
                }
            }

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
            get() {
                // Recomputed on every row build; for example, 124 gives layout124, while 122, 0 or
                // an unlisted value such as 230 gives defaultLayout.
                return when (widgetType) {
                    122 -> TodoLayoutIds.defaultLayout()
                    123 -> TodoLayoutIds.layout123()
                    124 -> TodoLayoutIds.layout124()
                    179 -> TodoLayoutIds.layout179()
                    else -> TodoLayoutIds.defaultLayout()
                }
            }

        class TodoListTypeToken : TypeToken<MutableList<WiEditToDoInfo>>()
    }
}
