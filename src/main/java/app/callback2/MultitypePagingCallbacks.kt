/*
 * Pairs a presenter contract asked for a page by id, page number and keyword with a view contract
 * that receives a page, possibly null.
 */
package app.callback2

import com.elvivan.implement_module_servicecenter.bean.ReloadingMultitypeBean

import me.charity.core.base.mvp.BasePagingBean

import mvp.BaseView
import mvp.Presenter

class MultitypePagingCallbacks {

    interface MultitypePagingRequestCallback : Presenter<MultitypePagingResultCallback> {
        fun onMultitypePageRequested(id: Long, page: Int, keyword: String?)
    }

    interface MultitypePagingResultCallback : BaseView {
        fun onMultitypePageLoaded(page: BasePagingBean<ReloadingMultitypeBean>?)
    }
}
