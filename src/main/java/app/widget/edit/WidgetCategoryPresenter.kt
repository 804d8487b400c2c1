/*
 * Runs three lifecycle-bound HTTP calls on the main thread. Two fetch header and tab data for the
 * view, with errors sent to showError. The third posts a category id and reports its outcome
 * through a caller-supplied Callback instead of the view.
 */
package app.widget.edit

import mvp.BasePresenter
import com.blankj.utilcode.util.ToastUtils
import com.rxjava.rxlife.RxLife
import com.talnovex.androidacts.implement_module_widget.widget.entity.SlidingTabImgInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiHeadInfo
import javax.inject.Inject
import http.HttpClient
import ui.contract.TabContract

class WidgetCategoryPresenter @Inject constructor() : BasePresenter<TabContract.TabView>(), TabContract.TabPresenter {

    /**
     * Result hook for fetchTabContent: the response body is ignored, and only success or failure
     * is signalled.
     */
    interface Callback {
        fun onSuccess()
        fun onError()
    }

    override fun loadTabs() {
        HttpClient.get("open/widget/porcelain/region/list")
            .asClass(WiHeadInfo::class.java)
            .to(RxLife.toMain(view.bindLifecycleOwner()))
            .subscribe({ info -> view.showHeader(info) }, { e -> view.showError(e) })
    }

    /**
     * Tabs are shown only when the list is non-empty, and an empty list leaves the view untouched.
     */
    override fun loadHeader() {
        HttpClient.get("open/widget/component/category")
            .asList(SlidingTabImgInfo::class.java)
            .to(RxLife.toMain(view.bindLifecycleOwner()))
            .subscribe({ tabs -> if (tabs.isNotEmpty()) view.showTabs(tabs) }, { e -> view.showError(e) })
    }

    override fun fetchTabContent(categoryId: String?, callback: Callback?) {
        // A null or blank id stops here with a toast, so no request is sent and the callback is
        // never invoked.
        if (categoryId.isNullOrBlank()) {
            ToastUtils.showShort("分类id 为空")
            return
        }
        HttpClient.postForm("open/widget/category/reddot")
            .add("categoryId", categoryId)
            .asString()
            .to(RxLife.toMain(view.bindLifecycleOwner()))
            .subscribe({ callback?.onSuccess() }, { callback?.onError() })
    }
}
