package me.charity.core.base.activity

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import javax.inject.Inject
import mvp.BasePresenter
import mvp.BaseView
import mvp.PresenterHolder
import toast.ToastUtils2

/**
 * Binding screen with one injected presenter. Subclasses must implement V, because the screen is
 * handed to the presenter through an unchecked cast.
 */
abstract class BaseMvpActivity<VB : ViewBinding, V : BaseView, P : BasePresenter<V>> :
    BaseBindingActivity<VB>(), BaseView, PresenterHolder<P> {

    /**
     * Injected by Hilt before super.onCreate returns.
     */
    @Inject
    lateinit var mPresenter: P

    override fun getPresenter(): P = mPresenter

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPresenter.attachView(this as V)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.detachView()
    }

    override fun showLoading(msg: String) {
        showLoadingView(msg)
    }

    override fun showLoading(msg: String, canCancel: Boolean) {
        showLoadingView(msg, canCancel)
    }

    override fun hideLoading() {
        hideLoadingView()
    }

    override fun showFailed(message: String) {
        ToastUtils2.showToast(message)
    }

    override fun showSuccess(message: String) {
        ToastUtils2.showToast(message)
    }

    override fun getMyContext(): Context = this

    override fun bindLifecycleOwner(): LifecycleOwner = this
}
