package remoteviews

import android.widget.RemoteViews
import android.widget.RemoteViewsService

/**
 * A RemoteViewsFactory over a list of T: the count, ids and view type come from the list given
 * to setData; subclasses build the row views.
 */
abstract class BaseRemoteViewsFactory<T> : RemoteViewsService.RemoteViewsFactory {
    private var data: List<T> = emptyList()

    fun setData(list: List<T>) {
        data = list
    }

    override fun onCreate() {}
    override fun onDataSetChanged() {}
    override fun onDestroy() {}
    override fun getCount(): Int = data.size
    override fun getLoadingView(): RemoteViews? = null
    override fun getViewTypeCount(): Int = 1
    override fun getItemId(position: Int): Long = position.toLong()
    override fun hasStableIds(): Boolean = true
}
