/*
 * Pairs a view that shows one page of child-list entries or an error with a presenter that
 * requests pages by category; the page size defaults to "10".
 */
package ui.contract

import com.talnovex.androidacts.implement_module_widget.widget.entity.WiChildListInfo
import me.charity.core.base.mvp.BasePagingBean

class ChildListContract {
    interface ChildListView : mvp.BaseView {
        fun showPage(page: BasePagingBean<WiChildListInfo>)
        fun showError(error: Throwable)
    }

    interface ChildListPresenter : mvp.Presenter<ChildListView> {
        fun requestListData(categoryId: String?, page: String?, pageSize: String? = "10")
    }
}
