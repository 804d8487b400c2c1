package layouts

import com.talnovex.androidacts.implement_module_widget.R

/** The row layouts of the to-do list widgets (types 122, 123, 124, 179). All share one row. */
object TodoLayoutIds {
    @JvmStatic fun defaultLayout(): Int = R.layout.wi_widget_todo_item
    @JvmStatic fun layout123(): Int = R.layout.wi_widget_todo_item
    @JvmStatic fun layout124(): Int = R.layout.wi_widget_todo_item
    @JvmStatic fun layout179(): Int = R.layout.wi_widget_todo_item
}

/** The row layout of the 220/230 to-do widgets. */
object WidgetLayoutIds {
    @JvmStatic fun getLayoutId(widgetType: Int?): Int = R.layout.wi_widget_todo_item
}
