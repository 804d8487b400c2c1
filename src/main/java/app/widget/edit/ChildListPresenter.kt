/*
 * Requests one page of widget components for a category, sorted by order_num in descending order.
 * It delivers either the page or the failure to the attached view, with RxLife binding the request
 * to the view's lifecycle and the main thread.
 */
package app.widget.edit

import com.rxjava.rxlife.RxLife
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiChildListInfo
import javax.inject.Inject
import mvp.BasePresenter
import http.HttpClient
import ui.contract.ChildListContract

class ChildListPresenter @Inject constructor() :
    BasePresenter<ChildListContract.ChildListView>(), ChildListContract.ChildListPresenter {
    override fun requestListData(categoryId: String?, page: String?, limit: String?) {
        // With no attached view there is no lifecycle owner to bind to, so no request is sent.
        // Null arguments are handed to add as they are.
        if (getView() == null) {
            return
        }
        HttpClient.request("open/widget/component/list")
            .add("orderField", "order_num")
            .add("order", "desc")
            .add("categoryId", categoryId)
            .add("page", page)
            .add("limit", limit)
            .asPage(WiChildListInfo::class.java)
            .to(RxLife.toMain(getView()?.bindLifecycleOwner()))
            .subscribe({page ->   getView()?.showPage(page)},{error ->getView()?.showError(error)} )
    }
}
