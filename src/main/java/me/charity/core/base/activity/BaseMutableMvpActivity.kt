package me.charity.core.base.activity

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import mvp.BaseView
import mvp.Presenter
import toast.ToastUtils2

/**
 * Binding screen served by several presenters at once. getPresenters gives them; each is kept in
 * mPresenterMap under its class name and attached to this screen for its lifetime.
 */
abstract class BaseMutableMvpActivity<VB : ViewBinding, V : BaseView> : BaseBindingActivity<VB>(), BaseView {

    val mPresenterMap: MutableMap<String, Presenter<V>> = LinkedHashMap()

    abstract fun getPresenters(): MutableList<Presenter<V>>

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        for (presenter in getPresenters()) {
            mPresenterMap[presenter.javaClass.name] = presenter
        }
        super.onCreate(savedInstanceState)
        for (presenter in mPresenterMap.values) {
            presenter.attachView(this as V)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        for (presenter in mPresenterMap.values) {
            presenter.detachView()
        }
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
