/*
 * Loads a paged list into a RecyclerView, asking for the next page on pull-up or when scrolling
 * leaves fewer than preloadCount items below the last visible one. loadPage bumps pageNum, marks
 * it in lastRequestedPage and calls the subclass's requestData. The subclass hands the reply to
 * handlePagingData, which binds it or rolls the page back. While lastRequestedPage equals pageNum
 * a page is in flight; binding or rollback resets it to pageNum - 1. The presenter is attached in
 * onCreate before any listener can request data, and detached in onDestroy.
 */
package me.charity.core.base.activity

import mvp.BasePresenter
import mvp.BaseView
import mvp.PresenterHolder
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import android.content.Context
import android.os.Bundle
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

/**
 * 带预加载框架的基础页面
 * VB 布局的 binding
 * V View
 * P presenter
 */
abstract class BasePreloadActivity<VB : ViewBinding, V : BaseView, P : BasePresenter<V>, T> : BaseBindingActivity<VB>(), BaseView, PresenterHolder<P> {


    //页面
    var pageNum: Int = 1
        set(value) {
            field = value
            // Assigning pageNum also marks that page as not yet requested, so loadPage is allowed
            // again; pageNum = 3 leaves lastRequestedPage at 2.
            this.lastRequestedPage = value - 1
        }

    //最后请求的页面
    private var lastRequestedPage: Int = 0

    //是否加载到最后一页
    private var lastPageReached = false

    //最后可见监听的 item 索引
    private var lastVisiblePosition = 0

    /**
     * Must be injected before onCreate reaches attachView, or reading this lateinit property
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mPresenter: P

    override fun getPresenter(): P = mPresenter

    //下拉刷新+上拉加载
    abstract val refreshLayout: SmartRefreshLayout

    abstract val recyclerView: RecyclerView

    abstract val adapter: BaseQuickAdapter<T, *>

    /**
     * Number of items left below the last visible one at which the next page is fetched early.
     */
    open fun preloadCount(): Int {
        return 10
    }

    fun initRefreshLoadMore() {
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadPage(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadPage(true)
            }
        })
        recyclerView.addOnScrollListener(preloadScrollListener)
    }

    //预加载的滚动监听
    private val preloadScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is LinearLayoutManager) {
                // Comparing with the stored position ignores repeated scroll callbacks at the same
                // item. With 30 items and last visible 21, 30 - 21 = 9 < 10 loads the next page.
                if (lastVisiblePosition != layoutManager.findLastVisibleItemPosition() && !lastPageReached) {
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                    if (adapter.itemCount - lastVisiblePosition < preloadCount()) {
                        loadPage(false)
                    }
                }
            } else if (layoutManager is GridLayoutManager) {
                if (lastVisiblePosition != layoutManager.findLastVisibleItemPosition()) {
                    lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                    if (adapter.itemCount - lastVisiblePosition < preloadCount() && !lastPageReached) {
                        loadPage(false)
                    }
                }
            } else if (layoutManager is StaggeredGridLayoutManager) {
                // Returns one position per span, so the largest is the furthest item; maxOrNull is
                // null for an empty array, which skips the check.
                val lastPositions =
                    layoutManager.findLastCompletelyVisibleItemPositions(null as IntArray?)
                val lastPosition = lastPositions.maxOrNull()
                if (lastPosition != null && lastVisiblePosition != lastPosition && !lastPageReached) {
                    lastVisiblePosition = lastPosition
                    if (adapter.itemCount - lastVisiblePosition < preloadCount()) {
                        loadPage(false)
                    }

                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subclass must itself implement V for this cast to hold.
        mPresenter.attachView(this as V)
        initRefreshLoadMore()
    }

    override fun onPause() {
        super.onPause()
        // Closes any header or footer animation still open when the page leaves the screen.
        refreshLayout.closeHeaderOrFooter()
    }

    override fun bindLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getMyContext(): Context {
        return this
    }


    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
        // Drops the listener so scrolling can no longer start a request once the page is
        // destroyed.
        recyclerView.removeOnScrollListener(preloadScrollListener)
    }

    /**
     * 请求指定页的数据
     */
    abstract fun requestData(page: Int)

    /**
     * 失败时回退页数
     */
    fun rollbackPage() {
        lastPageReached = false
        // Never goes below 1. A failed page 3 returns pageNum to 2 and lastRequestedPage to 1, so
        // the next load-more asks for page 3 again.
        pageNum = if (pageNum > 1) pageNum - 1 else 1
        lastRequestedPage = pageNum - 1
        refreshLayout.closeHeaderOrFooter()
    }

    /**
     * 绑定数据源到 recycler view
     */
    fun bindPagingData(bean: BasePagingBean<T>?) {
        // Clears the in-flight mark even when bean is null, so a later load is not blocked.
        lastRequestedPage = pageNum - 1
        bean?.let { notNullBean ->
            if (pageNum == 1) {
                // Page 1 replaces the whole list, as after a refresh.
                adapter.setList(notNullBean.list)
                if (notNullBean.hasNextPage()) {
                    lastPageReached = false
                    refreshLayout.finishRefresh()
                } else {
                    lastPageReached = true
                    refreshLayout.finishRefreshWithNoMoreData()
                }
            } else {
                // An empty later page adds nothing, but hasNextPage still decides whether the
                // footer shows no more data.
                if (!notNullBean.list.isNullOrEmpty()) {
                    adapter.addData(notNullBean.list!!)
                }
                if (notNullBean.hasNextPage()) {
                    lastPageReached = false
                    refreshLayout.finishLoadMore()
                } else {
                    lastPageReached = true
                    refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }
    }

    /**
     * 处理分页消息
     */
    fun handlePagingData(bean: BasePagingBean<T>?) {
        if (bean == null) {
            rollbackPage()
        } else {
            bindPagingData(bean)
        }
    }

    fun loadPage(isRefresh: Boolean) {
        // Logs pageNum and lastRequestedPage at error level on every call.
        com.blankj.utilcode.util.LogUtils.e(pageNum, lastRequestedPage)
        //避免重复加载
        if (pageNum == lastRequestedPage) {
            if (isRefresh) refreshLayout.finishRefresh()
            return
        }
        // The guard above also covers refresh, so a pull-to-refresh while a page is in flight only
        // closes the header.
        if (isRefresh) {
            // A refresh always restarts at page 1 and marks it in flight.
            pageNum = 1
            lastRequestedPage = 1
        } else {
            // Moving from pageNum 2 requests page 3 and marks 3 in flight until bindPagingData or
            // rollbackPage resets it.
            pageNum += 1
            lastRequestedPage = pageNum
        }
        requestData(pageNum)
    }

    override fun showLoading(msg: String) {
        showLoadingView(msg)
    }

    override fun showLoading(msg: String, flag: Boolean) {
        showLoadingView(msg, flag)
    }

    override fun hideLoading() {
        hideLoadingView()
    }

    override fun showSuccess(message: String) {
        ToastUtils2.showToast(message)
    }

    override fun showFailed(message: String) {
        ToastUtils2.showToast(message)
    }
}
