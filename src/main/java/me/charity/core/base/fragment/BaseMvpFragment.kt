/*
 * Injects a presenter, attaches it to this fragment in onViewCreated and detaches it in
 * onDestroyView, and routes the BaseView loading, failure and success calls to dialog helpers and
 * toasts. It also ties a SmartRefreshLayout to a page counter: a refresh sets the counter to 1, a
 * load-more raises it by one, and each gesture passes the page number to an OnPagingCallback. When
 * the result arrives, bindPagingData reads the same counter to decide whether to replace or append
 * the adapter's items and which header or footer to close.
 */
package me.charity.core.base.fragment

import mvp.BasePresenter
import mvp.BaseView
import mvp.PresenterHolder
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import javax.inject.Inject
import me.charity.core.base.mvp.BasePagingBean
import toast.ToastUtils2

abstract class BaseMvpFragment<VB : ViewBinding, V : BaseView, P : BasePresenter<V>> :
    BaseBindingFragment<VB>(), BaseView, PresenterHolder<P> {

    /**
     * Backs currentPage and starts at 1, the first page.
     */
    private var pageIndex: Int = 1

    @Inject
    lateinit var mPresenter: P

    override fun getPresenter(): P = mPresenter

    var currentPage: Int
        get() = pageIndex
        set(value) {
            pageIndex = value
        }

    override fun showLoading(msg: String) {
        showLoadingDialog(msg)
    }

    override fun showLoading(msg: String, canCancel: Boolean) {
        showCancelableLoadingDialog(msg, canCancel)
    }

    override fun hideLoading() {
        dismissLoadingDialog()
    }

    override fun showFailed(message: String) {
        ToastUtils2.show(message)
    }

    override fun showSuccess(message: String) {
        ToastUtils2.show(message)
    }

    override fun getMyContext(): Context = requireContext()

    override fun bindLifecycleOwner(): LifecycleOwner = viewLifecycleOwner

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with attachView in onViewCreated, so the presenter holds the view only while the
        // fragment's view exists.
        mPresenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast is unchecked, so the concrete fragment has to implement V itself.
        mPresenter.attachView(this as V)
    }

    // ───── Reusable Refresh Binder ─────

    interface OnPagingCallback {
        fun onPaging(page: Int)
    }

    fun setupRefresh(
        mSmartRefreshLayout: SmartRefreshLayout,
        mPagingCallback: OnPagingCallback
    ) {
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                currentPage = 1
                mPagingCallback.onPaging(currentPage)
            }
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The counter is raised before the request is made, so a failed load-more has to
                // be undone; bindPagingData does this when it gets a null result.
                currentPage += 1
                mPagingCallback.onPaging(currentPage)
            }
        })
    }

    // Pull-to-refresh only: always restarts from the first page.
    fun setupRefreshOnly(
        mSmartRefreshLayout: SmartRefreshLayout,
        mPagingCallback: OnPagingCallback
    ) {
        mSmartRefreshLayout.setOnRefreshListener {
            pageIndex = 1
            // Writes pageIndex directly and passes a literal 1; the effect is the same as setting
            // currentPage.
            mPagingCallback.onPaging(1)
        }
    }

    fun <T : Any> bindPagingData(
        mSmartRefreshLayout: SmartRefreshLayout,
        baseQuickAdapter: BaseQuickAdapter<T, *>,
        pageData: BasePagingBean<T>?
    ) {
        // A null pageData counts as a failed load. On page 1 the list is cleared and the header is
        // closed. On a later page only the footer is closed and the counter steps back, so a
        // failure on page 3 leaves currentPage at 2 and the next load-more asks for page 3 again.
        if (pageData == null) {
            // Handle Null Case
            if (currentPage == 1) {
                baseQuickAdapter.setList(null)
                mSmartRefreshLayout.finishRefresh()
            } else {
                mSmartRefreshLayout.finishLoadMore()
            }
            currentPage = if (currentPage > 1) currentPage - 1 else 1
            return
        }

        // Page 1 replaces the whole list, and hasNextPage decides whether the header closes
        // normally or with the no-more-data state.
        if (currentPage == 1) {
            baseQuickAdapter.setList(pageData.list)
            val hasMore = pageData.hasNextPage()
            if (hasMore) {
                mSmartRefreshLayout.finishRefresh()
            } else {
                mSmartRefreshLayout.finishRefreshWithNoMoreData()
            }
        } else {
            val dataList = pageData.list
            // A null or empty list on a later page leaves the existing items as they are, but the
            // footer is still closed.
            if (dataList != null && dataList.isNotEmpty()) {
                baseQuickAdapter.addData(dataList)
            }
            val hasMore = pageData.hasNextPage()
            if (hasMore) {
                mSmartRefreshLayout.finishLoadMore()
            } else {
                mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    fun <T : Any> bindListData(
        mSmartRefreshLayout: SmartRefreshLayout,
        baseQuickAdapter: BaseQuickAdapter<T, *>,
        list: List<T>?
    ) {
        // For unpaged lists: it replaces the items and closes only the header, and it never
        // changes currentPage.
        baseQuickAdapter.setList(list)
        mSmartRefreshLayout.finishRefresh()
    }

}
