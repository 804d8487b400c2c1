package me.charity.core.base.mvp

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import me.charity.core.base.fragment.BaseMvpFragment
import mvp.BasePresenter
import mvp.BaseView

/**
 * A paged list page on a SmartRefreshLayout. Pull-to-refresh asks loadPage for page 1, load-more
 * for the next page; the page that comes back is handed to bindPagingBean. The list's adapter
 * may be given under any of its three names.
 */
abstract class BaseListFragment<VB : ViewBinding, V : BaseView, P : BasePresenter<V>, T : Any> :
    BaseMvpFragment<VB, V, P>() {

    /** The presenter, under the name the list pages use for it. */
    val requestOwner: P
        get() = mPresenter

    open fun getPageSize(): Int = 10

    abstract fun getRefreshLayout(): SmartRefreshLayout

    open fun getRecyclerView(): RecyclerView? = null

    open fun getQuickAdapter(): BaseQuickAdapter<T, *>? = getListAdapter()

    open fun getListAdapter(): BaseQuickAdapter<T, *>? = getPagingAdapter()

    open fun getPagingAdapter(): BaseQuickAdapter<T, *>? = null

    /** Requests one page; the result must come back through bindPagingBean. */
    open fun loadPage(page: Int) {}

    /** Called when the first page came back empty. */
    open fun onDataEmpty() {}

    override fun initListener() {
        super.initListener()
        getRefreshLayout().setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                currentPage = 1
                loadPage(currentPage)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                currentPage += 1
                loadPage(currentPage)
            }
        })
    }

    override fun loadData() {
        super.loadData()
        currentPage = 1
        loadPage(currentPage)
    }

    fun bindPagingBean(data: BasePagingBean<T>?) {
        val adapter = getQuickAdapter() ?: return
        bindPagingData(getRefreshLayout(), adapter, data)
        if (currentPage == 1 && data?.list.isNullOrEmpty()) {
            onDataEmpty()
        }
    }

    fun bindData(data: BasePagingBean<T>?) = bindPagingBean(data)

    fun handlePagingData(data: BasePagingBean<T>?) = bindPagingBean(data)
}
