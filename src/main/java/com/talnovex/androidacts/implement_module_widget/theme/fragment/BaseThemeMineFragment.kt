package com.talnovex.androidacts.implement_module_widget.theme.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import contract.ListContract
import javax.inject.Inject
import me.charity.core.base.fragment.BaseBindingFragment
import me.charity.core.base.mvp.BasePagingBean
import mvp.BaseView
import toast.ToastUtils2

/**
 * A paged, editable list page (my themes): the injected presenter is attached with the view, asked for page 1 when
 * the page first shows or is pulled to refresh and for the next page on load-more; [updatePage] puts a page in the
 * list.
 */
abstract class BaseThemeMineFragment<VB : ViewBinding, V : BaseView, P : ListContract.PagingPresenter<V>, T : Any> :
    BaseBindingFragment<VB>(), BaseView {

    @Inject
    lateinit var presenter: P

    private var page = 1
    private var pendingPage = 0

    abstract val recyclerView: RecyclerView
    abstract val listAdapter: BaseQuickAdapter<T, *>

    abstract fun getRefreshLayout(): SmartRefreshLayout

    /** Columns of the list's grid. */
    open fun getSpanCount(): Int = 2

    val lifecycleOwner: LifecycleOwner
        get() = viewLifecycleOwner

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.attachView(this as V)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initListener() {
        super.initListener()
        getRefreshLayout().setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                requestPage(1)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requestPage(page + 1)
            }
        })
    }

    override fun loadData() {
        super.loadData()
        requestPage(1)
    }

    private fun requestPage(number: Int) {
        pendingPage = number
        presenter.loadPage(number)
    }

    /** Page 1 replaces the list, later pages are appended; the refresh layout stops and knows if more pages exist. */
    fun updatePage(data: BasePagingBean<T>) {
        if (pendingPage != 0) page = pendingPage
        pendingPage = 0
        val refresh = getRefreshLayout()
        if (page == 1) {
            listAdapter.setList(data.list)
            if (data.hasNextPage()) refresh.finishRefresh() else refresh.finishRefreshWithNoMoreData()
        } else {
            data.list?.takeIf { it.isNotEmpty() }?.let { listAdapter.addData(it) }
            if (data.hasNextPage()) refresh.finishLoadMore() else refresh.finishLoadMoreWithNoMoreData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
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
        if (pendingPage != 0) {
            if (pendingPage == 1) getRefreshLayout().finishRefresh(false) else getRefreshLayout().finishLoadMore(false)
            pendingPage = 0
        }
    }

    override fun showSuccess(message: String) {
        ToastUtils2.show(message)
    }

    override fun getMyContext(): Context = requireContext()

    override fun bindLifecycleOwner(): LifecycleOwner = viewLifecycleOwner
}
