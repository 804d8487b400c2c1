/*
 * Loads paged data into a RecyclerView, triggered both by SmartRefreshLayout gestures and by
 * scrolling close to the end of the list. Subclasses supply the views, the adapter and loadPage.
 * requestPage advances pageIndex and calls loadPage, and the answer has to come back through
 * onPagingResult. That method either rolls the counter back on null or fills the adapter and
 * closes the header or footer. The refresh listener, the scroll listener and the result handler
 * all share pageIndex, loadedPage and noMoreData. While loadedPage equals pageIndex a request is
 * pending, and extra load-more triggers are ignored until the result arrives.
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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import javax.inject.Inject
import me.charity.core.base.mvp.BasePagingBean
import toast.ToastUtils2

abstract class BasePreloadFragment<VB : ViewBinding, V : BaseView, P : BasePresenter<V>, T : Any> :
    BaseBindingFragment<VB>(), BaseView, PresenterHolder<P> {

    private var pageIndex = 1
    /**
     * Stays one below pageIndex while idle. It equals pageIndex while a request is pending, which
     * is what requestPage checks.
     */
    private var loadedPage = 0
    /**
     * Set from hasNextPage on each result. While it is true, the scroll listener stops asking for
     * more pages.
     */
    private var noMoreData = false
    /**
     * The last position the scroll listener acted on. A request can fire only when this position
     * changes, so repeated onScrolled calls at the same spot do not trigger it again.
     */
    private var lastVisiblePosition = 0

    @Inject
    lateinit var mPresenter: P

    override fun getPresenter(): P = mPresenter

    abstract val recyclerView: RecyclerView
    abstract val refreshLayout: SmartRefreshLayout
    abstract val adapter: BaseQuickAdapter<T, *>
    /**
     * With the default of 10, a list of 40 items whose last visible position is 31 leaves a gap of
     * 9, which is below 10, so the next page is requested.
     */
    open val preloadThreshold: Int
        get() = 10

    abstract fun loadPage(page: Int)

    fun getPageIndex(): Int = pageIndex

    /**
     * Keeps loadedPage one below pageIndex so the state reads as idle. For example,
     * setPageIndex(3) sets loadedPage to 2, and the next load-more requests page 4.
     */
    fun setPageIndex(index: Int) {
        pageIndex = index
        loadedPage = index - 1
    }

    override fun initListener() {
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                requestPage(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requestPage(false)
            }
        })

        recyclerView.addOnScrollListener(preloadScrollListener)
    }

    private fun requestPage(isRefresh: Boolean) {
        // The current page was already requested and has no result yet.
        if (!isRefresh && pageIndex == loadedPage) return
        if (isRefresh) {
            pageIndex = 1
            loadedPage = 1
        } else {
            pageIndex += 1
            loadedPage = pageIndex
        }
        loadPage(pageIndex)
    }

    private fun onLoadFailed() {
        noMoreData = false
        // Steps back one page and marks the state idle. A failure on page 3 gives pageIndex 2 and
        // loadedPage 1, so the retry asks for page 3 again. Clearing noMoreData lets scrolling
        // start the retry.
        pageIndex = if (pageIndex > 1) pageIndex - 1 else 1
        loadedPage = pageIndex - 1
        refreshLayout.closeHeaderOrFooter()
    }

    private fun handlePagingResult(pagingBean: BasePagingBean<T>) {
        // Clears the pending mark first so that the next load-more is accepted.
        loadedPage = pageIndex - 1
        if (pageIndex == 1) {
            adapter.setList(pagingBean.list)
            if (pagingBean.hasNextPage()) {
                noMoreData = false
                refreshLayout.finishRefresh()
            } else {
                noMoreData = true
                refreshLayout.finishRefreshWithNoMoreData()
            }
        } else {
            // An empty later page adds nothing, and hasNextPage alone decides the footer state.
            pagingBean.list?.let { if (it.isNotEmpty()) adapter.addData(it) }
            if (pagingBean.hasNextPage()) {
                noMoreData = false
                refreshLayout.finishLoadMore()
            } else {
                noMoreData = true
                refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    fun onPagingResult(pagingBean: BasePagingBean<T>?) {
        if (pagingBean == null) {
            onLoadFailed()
        } else {
            handlePagingResult(pagingBean)
        }
    }

    // Requests the next page once fewer than preloadThreshold items remain below the last visible one.
    private val preloadScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val manager = recyclerView.layoutManager

            when (manager) {
                is LinearLayoutManager -> {
                    // In this branch, while noMoreData is true, lastVisiblePosition is not updated
                    // either.
                    if (lastVisiblePosition != manager.findLastVisibleItemPosition() && !noMoreData) {
                        lastVisiblePosition = manager.findLastVisibleItemPosition()
                        if (adapter.itemCount - lastVisiblePosition < preloadThreshold) {
                            requestPage(false)
                        }
                    }
                }

                is GridLayoutManager -> {
                    if (lastVisiblePosition != manager.findLastVisibleItemPosition()) {
                        lastVisiblePosition = manager.findLastVisibleItemPosition()
                        if (adapter.itemCount - lastVisiblePosition < preloadThreshold && !noMoreData) {
                            requestPage(false)
                        }
                    }
                }

                is StaggeredGridLayoutManager -> {
                    // Passing null lets the manager allocate the array. The largest of the
                    // per-span last completely visible positions is used as the last position.
                    manager.findLastCompletelyVisibleItemPositions(null)
                        .maxOrNull()
                        ?.takeIf { lastVisiblePosition != it && !noMoreData }
                        ?.let {
                            lastVisiblePosition = it
                            if (adapter.itemCount - lastVisiblePosition < preloadThreshold) {
                                requestPage(false)
                            }
                        }
                }
            }
        }
    }

    // ───── Base Fragment Implementations ─────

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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.attachView(this as V)
    }

    override fun onPageReset() {
        super.onPageReset()
        // After the base reset, it closes any header or footer that is still showing.
        refreshLayout.closeHeaderOrFooter()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mPresenter.detachView()
        // Removes the listener that initListener added, so that it does not stay on the
        // RecyclerView after the view is destroyed.
        recyclerView.removeOnScrollListener(preloadScrollListener)
    }
}
