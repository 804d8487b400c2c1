package com.elvivan.module.ringring.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import app.pay.OrderPayPresenter
import app.user.UserInfoManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.GsonUtils
import com.elvivan.cusrep.dataDecode
import com.elvivan.module.res.R
import com.elvivan.module.ringring.bean.RingInfoBean
import com.elvivan.module.ringring.bean.RingMemberSubscribeResultBean
import com.elvivan.module.ringring.bean.RingPopWindowBean
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import contract.RingBusinessContract
import me.charity.core.base.activity.BaseMutableMvpActivity
import mvp.Presenter
import ring.presenter.RingOrderPresenter
import toast.ToastUtils2

/**
 * Base of a video-ring function page: the carrier's subscribe page in a BridgeWebView. The page asks
 * for an order (getOrderNumber), the order is made natively and handed back (orderNumberCallBack);
 * when the page reports the subscription (openResultCallback code 0) the order's agreement is polled
 * and only a signed agreement reaches signedSuccess. The subscribe state is 0 once subscribed.
 */
abstract class RingRingPermissionsDispatcherActivity<VB : ViewBinding> :
    BaseMutableMvpActivity<VB, RingBusinessContract.RingBusinessAction>(), RingBusinessContract.RingBusinessAction {

    @Autowired(name = "functionId")
    @JvmField
    var mFunctionId: Long = 0

    @Autowired(name = "orderFrom")
    @JvmField
    var mOrderFrom: String? = null

    @Autowired(name = "type")
    @JvmField
    var mType: Int = 0

    private var ringInfo: RingInfoBean? = null

    // -1：尚未开通，0：已开通
    private var subscribeState = -1

    abstract fun getWebView(): BridgeWebView
    abstract fun getPageView(): View
    abstract fun getProgressView(): ProgressBar
    abstract fun getLoadingTarget(): View
    abstract fun customFinish()
    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        (mPresenterMap[OrderPayPresenter::class.java.name] as OrderPayPresenter<*>?)?.destroy()
    }

    override fun isCreateBaseTitleBar(): Boolean = false

    override fun getPresenters(): MutableList<Presenter<RingBusinessContract.RingBusinessAction>> =
        mutableListOf(OrderPayPresenter(), RingOrderPresenter())

    fun getSubscribeState(): Int = subscribeState

    fun setSubscribeState(state: Int) {
        subscribeState = state
    }

    fun setRingInfo(bean: RingInfoBean?) {
        ringInfo = bean
    }

    /** The page view shows again and the loading target hides. */
    fun resetPageState() {
        getPageView().visibility = View.VISIBLE
        getLoadingTarget().visibility = View.GONE
    }

    /** The function's pop-window info has come: the carrier page of the current ring goods loads. */
    override fun onPopWindowResult(popWindowBean: RingPopWindowBean?) {
        loadRingPage(ringInfo)
    }

    fun loadRingPage(bean: RingInfoBean?) {
        val url = bean?.subscribeUrl.dataDecode("")
        if (url.isEmpty()) {
            ToastUtils2.show("数据异常")
            return
        }
        val joint = if (!url.contains("?")) "?" else if (url.last() == '?') "" else "&"
        val pageUrl = "$url${joint}tel=${UserInfoManager.getAccount()}&appName=${getString(R.string.app_name)}" +
            "&host_number=0&device_no=${bean!!.deviceNo}&timeStamp=${System.currentTimeMillis()}"
        val webView = getWebView()
        webView.webViewClient = BridgeWebViewClient(webView)
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                getProgressView().apply {
                    progress = newProgress
                    visibility = if (newProgress < 100) View.VISIBLE else View.GONE
                }
            }
        }
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.registerHandler("getOrderNumber") { _, _ ->
            (mPresenterMap[OrderPayPresenter::class.java.name] as OrderPayPresenter<*>?)
                ?.requestRingOrder(bean.id, bean.goodsType, bean.belong)
        }
        webView.registerHandler("openResultCallback") { msg, _ ->
            val result = GsonUtils.fromJson(msg, RingMemberSubscribeResultBean::class.java)
            if (result?.code == 0 && !bean.orderNo.isNullOrEmpty()) {
                showLoading("正在校验订单，请稍后", false)
                (mPresenterMap[OrderPayPresenter::class.java.name] as OrderPayPresenter<*>?)
                    ?.beginRequestOrderStatus(bean.orderNo, false, true)
            } else {
                ToastUtils2.show("开通失败")
            }
        }
        webView.loadUrl(pageUrl)
    }

    override fun requestRingOrderCallback(orderNo: String?) {
        if (orderNo.isNullOrEmpty()) {
            showFailed("下单失败")
            getWebView().callHandler("handleCloseLoadingPopup", "") {}
            return
        }
        ringInfo?.orderNo = orderNo
        getWebView().callHandler("orderNumberCallBack", orderNo) {}
    }
}
