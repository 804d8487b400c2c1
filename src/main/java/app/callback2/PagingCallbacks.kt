/*
 * Pairs a presenter contract asked for a page by keyword and page number with a view contract that
 * receives a page, possibly null.
 */
package app.callback2

import com.elvivan.implement_module_servicecenter.bean.ReloadingMultitypeBean

import me.charity.core.base.mvp.BasePagingBean

import mvp.BaseView
import mvp.Presenter

class PagingCallbacks {

    interface PagingRequestCallback : Presenter<PagingResultCallback> {
        fun onPageRequested(keyword: String?, page: Int)
    }

    interface PagingResultCallback : BaseView {
        fun onPageLoaded(page: BasePagingBean<ReloadingMultitypeBean>?)
    }
}
