package contract

import com.talnovex.androidacts.implement_module_widget.theme.entity.WiChildThemeInfo
import me.charity.core.base.mvp.BasePagingBean

/**
 * A paged list that can be edited (my themes): the page asks for pages by number, and takes the
 * presenter's answers under the names the list page implements.
 */
class ListContract {
    interface PagingView : UserThemeContract.View {
        fun onDataLoaded(it: BasePagingBean<WiChildThemeInfo>)
        fun onDeleteSuccess()
        fun onEmptyData()
        fun onError(error: String?)
        fun onItemRemoved(index: Int)

        override fun showPage(page: BasePagingBean<WiChildThemeInfo>) {
            if (page.list.isNullOrEmpty()) onEmptyData() else onDataLoaded(page)
        }

        override fun showError(message: String?) = onError(message)

        override fun onDeleted() = onDeleteSuccess()
    }

    interface PagingPresenter<in V> : mvp.Presenter<V> {
        fun loadPage(page: Int)
    }
}
