/*
 * Pairs a view that shows the list with a presenter that loads it by id and timestamp and marks
 * items checked by position.
 */
package ui.contract

import com.talnovex.androidacts.implement_module_widget.widget.entity.WiMyListInfo

class MyListContract {
    interface MyListView : mvp.BaseView {
        fun showList(list: List<WiMyListInfo>)
    }

    interface MyListPresenter : mvp.Presenter<MyListView> {
        fun requestListByTime(id: Long?, timeStamp: Long?)
        fun setItemChecked(position: Int, checked: Boolean)
    }
}
