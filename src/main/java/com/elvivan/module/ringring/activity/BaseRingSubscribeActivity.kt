/*
 * Hosts a subscription or unsubscription web page in a BridgeWebView and connects the page's
 * JavaScript handlers to the order, payment and status presenters. The subclass supplies the views
 * and starts the flow. onPopWindowResult either shows a popup or loads the page, and the popup's
 * callback loads the page or closes the screen. The page asks for an order through getOrderNumber,
 * which leads to submitOrder, then requestRingOrderCallback, and the order number goes back to the
 * page. The page then reports its result through openResultCallback or unsubscribeResultCallback,
 * which triggers status checks whose callbacks show the outcome and close the screen. Shared state
 * includes ringInfo, resultCode, memberSubscribeResult, pollCount, and the two hosts that gate
 * getToken.
 */
package com.elvivan.module.ringring.activity

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import permission.NeedPermission as Permissions
import aop.SingleClick
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PhoneUtils
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.cusrep.dataDecode
import com.elvivan.cusrep.dataEncrypt
import com.elvivan.module.res.R
import com.elvivan.module.ringring.bean.RingInfoBean
import com.elvivan.module.ringring.bean.RingMemberSubscribeResultBean
import com.elvivan.module.ringring.bean.RingOrderStatus
import com.elvivan.module.ringring.bean.RingPopWindowBean
import com.elvivan.module.ringring.widget.dialog.RingXpopup
import app.media.SwitchConfigManager
import common.UrlUtils
import contract.RingSubscribeContract.RingSubscribeView
import errors.ErrorMessages
import app.route.navigateForResult
import app.route.setVisibleGone
import me.charity.core.base.activity.BaseMutableMvpActivity
import mvp.Presenter
import org.json.JSONException
import org.json.JSONObject
import app.page.PageTitles
import app.pay.OrderPayPresenter
import com.lxj.xpopup.XPopup
import ring.presenter.RingOrderPresenter
import app.servicecenter2.getMobClickAgentService
import app.servicecenter2.getServiceCenter
import toast.ToastUtils2
import app.user.UserInfoManager

/**
 * 公共的订阅界面Activity
 */
abstract class BaseRingSubscribeActivity<VB : ViewBinding> :
    BaseMutableMvpActivity<VB, RingSubscribeView>(), RingSubscribeView {

    /**
     * Values for mType. Only TYPE_UNSUBSCRIBE is tested in loadSubscribePage; any other value
     * builds the subscribe URL from the package bean.
     */
    companion object {
        const val TYPE_SUBSCRIBE = 0
        const val TYPE_UNSUBSCRIBE = 1
    }

    /**
     * Route extras injected by ARouter under these keys. mFunction and mFunctionPage are filled in
     * by loadFunctionParams when they arrive empty.
     */
    @Autowired(name = "function")
    @JvmField
    var mFunction: String? = null

    @Autowired(name = "functionPage")
    @JvmField
    var mFunctionPage: String? = null

    @Autowired(name = "functionId")
    @JvmField
    var mFunctionId: Long = 0

    @Autowired(name = "orderFrom")
    @JvmField
    var mOrderFrom: String? = null

    /**
     * Decides in loadSubscribePage whether the unsubscribe URL or the package's subscribe URL is
     * loaded.
     */
    @Autowired(name = "type")
    @JvmField
    var mType: Int = 0

    @Autowired(name = "goodsType")
    @JvmField
    var mGoodsType: Int = 0

    /**
     * Kept in its encoded form and decoded with dataDecode("") only when mType is
     * TYPE_UNSUBSCRIBE.
     */
    @Autowired(name = "unSubscribe_Url")
    @JvmField
    var mUnSubscribeUrl: String? = null

    /**
     * Package used for ordering (id, goodsType, belong). requestRingOrderCallback writes its
     * orderNo, which openResultCallback reads on success.
     */
    var ringInfo: RingInfoBean? = null
    /**
     * Last parsed openResultCallback payload. Its isCanGoBack decides whether the success handlers
     * close the screen and whether the finish button steps back in web history.
     */
    private var memberSubscribeResult: RingMemberSubscribeResultBean? = null

    /**
     * Built on first use. The open block receives true to load the subscribe page with the current
     * ringInfo, or false to close with a result.
     */
    val xpopup: RingXpopup by lazy {
        RingXpopup(this)
            .apply {
                setRingOpenBlock {
                    if (it) {
                        loadSubscribePage(ringInfo)
                    } else {
                        finishWithResult()
                    }

                }
            }
    }

    // -1000：尚未收到开通结果
    var resultCode = -1000

    /**
     * Posts the delayed status polls; onDestroy clears all of its callbacks so no poll runs after
     * the screen is gone.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Counts status re-polls. It is reset to 0 before each unsubscribe check, and
     * onOrderStatusResult stops once it exceeds 50.
     */
    var pollCount = 0
    private var isReady = true

    // 订阅页所在域名及当前主页面域名，仅订阅页可获取token
    @Volatile
    private var subscribeHost: String? = null

    /**
     * Written by RingWebViewClient.onPageStarted on the UI thread and read in getToken, which runs
     * on the JavaScript bridge thread, so both hosts are marked volatile.
     */
    @Volatile
    private var currentPageHost: String? = null

    /**
     * Runs last in onCreate, after the status bar, title bar and finish button are set up.
     */
    abstract fun initView()
    /**
     * Every caller reaches these views through safe calls, so a null WebView silently skips
     * loading, handler registration and page callbacks.
     */
    abstract fun getWebView(): BridgeWebView?
    abstract fun getProgressBar(): ProgressBar?
    abstract fun getTitleBarView(): View?
    abstract fun getFinishButton(): View?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
            init()
        }
        // Toggled here with true and toggled again with false once loadSubscribePage runs.
        getTitleBarView()?.setVisibleGone(true)
        getFinishButton()?.setOnClickListener {
            pressFinish()
        }
        initView()
    }

    /**
     * Clearing the handler also drops any pending 3-second status poll that would otherwise call
     * the presenter after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        val mvpPresenter = mPresenterMap[OrderPayPresenter::class.java.name] as OrderPayPresenter<*>?
        mvpPresenter?.destroy()
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Inverts the base class choice for its own title bar.
     */
    override fun isCreateBaseTitleBar(): Boolean =
        super.isCreateBaseTitleBar().not()

    /**
     * 未传入页面/功能名称时，按来源补全
     */
    fun loadFunctionParams() {
        // Entry 0 fills the page name and entry 1 the function name; values passed in the route
        // are kept. Both are then sent through RingOrderPresenter.sendRingInfo.
        val titles = PageTitles.getPageTitles(mOrderFrom)
        if (mFunctionPage.isNullOrEmpty()) {
            mFunctionPage = titles[0]
        }
        if (mFunction.isNullOrEmpty()) {
            mFunction = titles[1]
        }
        val mPresenter = mPresenterMap[RingOrderPresenter::class.java.name] as RingOrderPresenter?
        mPresenter?.sendRingInfo(mFunctionPage, mFunction)
    }

    /**
     * Only resultCode 0 marks the user as a member and returns RESULT_OK. For example, leaving
     * before any result keeps -1000, which gives isMember false and RESULT_CANCELED. The extras
     * carry type "1" in both cases.
     */
    open fun finishWithResult() {
        UserInfoManager.isMember = resultCode == 0

        val intent = Intent()
        val bundle = bundleOf("type" to "1")
        intent.putExtras(bundle)
        setResult(if (resultCode == 0) RESULT_OK else RESULT_CANCELED, intent)
        finish()
    }

    /**
     * Empty on purpose, so the system back key does nothing. The screen is left only through the
     * finish button or the result handlers.
     */
    override fun onBackPressed() {
        //禁止返回
    }

    /**
     * Both presenters end up in mPresenterMap keyed by class name, which every lookup below relies
     * on.
     */
    override fun getPresenters(): MutableList<Presenter<RingSubscribeView>> =
        mutableListOf(OrderPayPresenter(), RingOrderPresenter())

    /**
     * A successful login reloads the package info; cancelling or failing login closes the screen
     * with the current resultCode.
     */
    open fun openLogin() {
        navigateForResult("/login/RingLoginActivity", mStartActivityLauncher,
            { code: Int, _: Intent? ->
                if (code == RESULT_OK) {
                    val mvpPresenter =
                        mPresenterMap[RingOrderPresenter::class.java.name] as RingOrderPresenter?
                    mvpPresenter?.loadRingInfo()
                } else {
                    finishWithResult()
                }
            })
    }

    /**
     * Called when the page requests an order number. Without package info it closes the page's
     * loading popup and stops. Otherwise the order is requested and the answer arrives in
     * requestRingOrderCallback.
     */
    fun submitOrder() {
        if (ringInfo == null) {
            getWebView()?.callHandler("handleCloseLoadingPopup", "") {
            }
            ToastUtils2.show("无套餐信息，无法下单")
            return
        }
        val mvpPresenter =
            mPresenterMap[OrderPayPresenter::class.java.name] as OrderPayPresenter<*>?
        mvpPresenter?.requestRingOrder(
            ringInfo!!.id, ringInfo!!.goodsType, ringInfo!!.belong
        )
    }

    /**
     * An empty order number counts as failure and closes the page's loading popup. Otherwise the
     * number is saved on ringInfo, so a later success result can check order status, and handed
     * back to the page through orderNumberCallBack.
     */
    override fun requestRingOrderCallback(orderNo: String?) {
        if (orderNo.isNullOrEmpty()) {
            showFailed("下单失败")
            getWebView()?.callHandler("handleCloseLoadingPopup", "") {
            }
        } else {
            ringInfo!!.orderNo = orderNo
            getWebView()?.callHandler("orderNumberCallBack", orderNo) {
                LogUtils.i("orderNumberCallBack:$it")
            }
        }
    }

    /**
     * Exposed to the page as "jsFunction"; its methods are called off the main thread.
     */
    inner class JsBridgeInterface {

        /**
         * Returns an empty string unless the page currently loading has the same host as the
         * subscribe URL, compared case-insensitively. After the page navigates to another host, no
         * token is given. The token is the account encrypted with the "channel" field from the
         * JSON argument, or with "" when no argument is passed. Malformed JSON throws
         * JSONException.
         */
        @JavascriptInterface
        @Throws(JSONException::class)
        fun getToken(it: String?): String {
            val pageHost = currentPageHost
            val expectedHost = subscribeHost
            if (pageHost.isNullOrEmpty() || expectedHost.isNullOrEmpty() ||
                !pageHost.equals(expectedHost, ignoreCase = true)
            ) {
                return ""
            }
            var channel = ""
            if (!it.isNullOrEmpty()) {
                channel = JSONObject(it).optString("channel")
            }
            val account = UserInfoManager.getAccount()!!
            val token = account.dataEncrypt(channel)
            LogUtils.i("it:$it  channel:$channel")
            return token
        }

    }

    /**
     * Builds the URL, records its host, configures the WebView, registers the page handlers, then
     * loads the URL. Each call re-registers the handlers on the same view.
     */
    fun loadSubscribePage(bean: RingInfoBean?) {
        // Logs an enter event whose source is the order origin, or "" when none is given.
        getMobClickAgentService()?.let { service ->
            val params = LinkedHashMap<String, Any>()
            params["source"] = mOrderFrom ?: ""
            service.onEventObject(this, "ring.enter", params)
        }
        getTitleBarView()?.setVisibleGone(false)
        // Query joining: a decoded URL that already has parameters gets "&" added, so "a?x=1"
        // becomes "a?x=1&tel=…". A URL ending in "?" gets nothing added, so "a?" becomes
        // "a?tel=…", and one without "?" gets "?", so "a" becomes "a?tel=…". Unsubscribe adds tel
        // and appName; subscribe also adds host_number=0, device_no and the current timestamp.
        val subscribeUrl =
            if (mType == TYPE_UNSUBSCRIBE) {
                mUnSubscribeUrl?.let { url ->
                    val subscribeUrl = url.dataDecode("")
                    if (subscribeUrl.contains("?") && subscribeUrl.last() != '?') {
                        "$subscribeUrl&tel=${UserInfoManager.getAccount()}&appName=${getString(R.string.app_name)}"
                    } else {
                        "$subscribeUrl${if (subscribeUrl.endsWith("?")) "" else "?"}tel=${UserInfoManager.getAccount()}&appName=${getString(R.string.app_name)}"
                    }

                }
            } else {
                bean?.let {
                    val subscribeUrl = it.subscribeUrl.dataDecode("")
                    if (subscribeUrl.contains("?") && subscribeUrl.last() != '?') {
                        "$subscribeUrl&tel=${UserInfoManager.getAccount()}&appName=${getString(R.string.app_name)}&host_number=0&device_no=${it.deviceNo}&timeStamp=${System.currentTimeMillis()}"
                    } else {
                        "$subscribeUrl${if (subscribeUrl.endsWith("?")) "" else "?"}tel=${UserInfoManager.getAccount()}&appName=${getString(R.string.app_name)}&host_number=0&device_no=${it.deviceNo}&timeStamp=${System.currentTimeMillis()}"
                    }
                }
            }
        // Null here when mUnSubscribeUrl or the package bean is null.
        if (subscribeUrl.isNullOrEmpty()) {
            ToastUtils2.show("数据异常")
            finishWithResult()
            return
        }
        // Recorded before loading so getToken can match it against the host set in onPageStarted.
        subscribeHost = Uri.parse(subscribeUrl).host

        getWebView()?.let { webView ->
            webView.webViewClient = RingWebViewClient(webView, this)
            webView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    // Shows the bar with the current percentage while loading and hides it at 100.
                    getProgressBar()?.apply {
                        if (newProgress < 100) {
                            visibility = View.VISIBLE
                            progress = newProgress
                        } else {
                            progress = 100
                            visibility = View.GONE
                        }
                    }
                }
            }
            // The page needs JavaScript and DOM storage to run its bridge calls.
            webView.settings.domStorageEnabled = true
            webView.settings.javaScriptEnabled = true
            //为我们WebView添加一个js桥的交互接口
            webView.addJavascriptInterface(JsBridgeInterface(), "jsFunction")

            LogUtils.d(subscribeUrl)
            // Code 0 means opened. On normal channels it starts an order status check with the
            // saved order number; on the special channel it completes package type 1 directly.
            // Code -2 means no entitlement: it opens the service-center URL and closes with
            // whatever code that screen returns. Any other code records -1. Unparsable messages
            // only show a toast.
            webView.registerHandler("openResultCallback") { msg, _ ->
                LogUtils.d(msg)
                try {
                    val result = GsonUtils.fromJson(msg, RingMemberSubscribeResultBean::class.java)
                    memberSubscribeResult = result
                    when (result?.code) {
                        //成功
                        0 -> {
                            resultCode = 0
                            if (!SwitchConfigManager.isSpecialChannel) {
                                showLoading("")
                                (mPresenterMap[OrderPayPresenter::class.java.name] as OrderPayPresenter<*>?)?.run {
                                    beginRequestOrderStatus(ringInfo!!.orderNo, false, true)
                                }
                            } else {
                                (mPresenterMap[RingOrderPresenter::class.java.name] as RingOrderPresenter?)?.completePackage(1, ringInfo!!.orderNo)
                            }
                        }

                        //没有权益
                        -2 -> {
                            resultCode = -2
                            ToastUtils2.show("无订阅资格")
                            val serviceCenter = webView.getServiceCenter()!!
                            navigateForResult(
                                serviceCenter.getServerUrl(),
                                mStartActivityLauncher,
                                { code: Int, _: Intent? ->
                                    setResult(code)
                                    finish()
                                },
                                bundleOf("orderFrom" to mOrderFrom)
                            )
                        }

                        else -> {
                            resultCode = -1
                            ToastUtils2.show("开通失败")
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtils2.show("数据异常，请稍后再试")
                }
            }
            // A benefit claim with code 0 closes the screen with the current resultCode; any other
            // code keeps the page open.
            webView.registerHandler("memberBenefitsReceiveCallback") { msg, _ ->
                LogUtils.d(msg)
                try {
                    val result = GsonUtils.fromJson(msg, RingMemberSubscribeResultBean::class.java)
                    if (result.code == 0) {
                        finishWithResult()
                    } else {
                        ToastUtils2.show("领取失败")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtils2.show("数据异常，请稍后再试")
                }
            }
            // Code 1 means the page unsubscribed. Normal channels reset pollCount and begin status
            // polling, while the special channel completes package -1 without an order number.
            webView.registerHandler("unsubscribeResultCallback") { msg, _ ->
                LogUtils.d(msg)
                try {
                    val result = GsonUtils.fromJson(msg, RingMemberSubscribeResultBean::class.java)
                    if (result.code == 1) {
                        if (!SwitchConfigManager.isSpecialChannel) {
                            pollCount = 0
                            (mPresenterMap[RingOrderPresenter::class.java.name] as RingOrderPresenter?)?.loadRingOrderStatus()
                        } else {
                            (mPresenterMap[RingOrderPresenter::class.java.name] as RingOrderPresenter?)?.completePackage(-1, null)
                        }
                    } else {
                        ToastUtils2.show("退订失败")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtils2.show("数据异常，请稍后再试")
                }
            }
            // 订单号由原生下单后回传给H5
            webView.registerHandler("getOrderNumber") { msg, _ ->
                LogUtils.i(msg)
                submitOrder()
            }

            webView.loadUrl(subscribeUrl)
        }
    }

    /**
     * orderType matches the first argument of completePackage: 1 for opening and -1 for
     * unsubscribing. An error code of -2 is still reported to the user as success; other errors
     * show the throwable's message.
     */
    override fun onSubscribeOrderError(orderType: Int, throwable: Throwable) {
        when (orderType) {
            1 -> {

                if (ErrorMessages.getCode(throwable) == -2) {
                    ToastUtils2.show("开通成功")
                    // Closes 300 ms later only if the last open result allowed going back;
                    // otherwise the user stays on the page.
                    if (memberSubscribeResult!!.isCanGoBack) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            finishWithResult()
                        }, 300L)
                    }
                } else {
                    ToastUtils2.show(throwable.message)
                }
            }

            -1 -> {
                if (ErrorMessages.getCode(throwable) == -2) {
                    ToastUtils2.show("退订成功")
                    finish()
                } else {
                    ToastUtils2.show(throwable.message)
                }
            }

            else -> {}
        }
    }

    /**
     * Same outcome as the -2 error branch above, without the error lookup.
     */
    override fun onSubscribeOrderSuccess(orderType: Int) {
        when (orderType) {
            1 -> {
                ToastUtils2.show("开通成功")
                if (memberSubscribeResult!!.isCanGoBack) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        finishWithResult()
                    }, 300L)
                }
            }

            -1 -> {
                ToastUtils2.show("退订成功")
                finish()
            }

            else -> {}
        }
    }

    /**
     * Applies the same close rule as a successful open through completePackage.
     */
    override fun signedSuccess() {
        ToastUtils2.show("开通成功")
        if (memberSubscribeResult!!.isCanGoBack) {
            Handler(Looper.getMainLooper()).postDelayed({ finishWithResult() }, 300L)
        }
    }

    /**
     * A terminated sign status ends unsubscribing. Any other status, including null, schedules
     * another check 3 s later. The count is tested before it is incremented, so starting from 0,
     * re-polls are posted for counts 0 to 50 (51 of them), and the call that sees 51 only hides
     * the loading view.
     */
    override fun onOrderStatusResult(status: RingOrderStatus?) {
        if (status?.signStatus == "terminated") {
            hideLoading()
            ToastUtils2.show("退订成功")
            finish()
        } else {
            // 最多轮询约50次
            if (pollCount > 50) {
                hideLoading()
                return
            }
            pollCount++
            mainHandler.postDelayed(
                {
                    (mPresenterMap[RingOrderPresenter::class.java.name] as RingOrderPresenter?)?.loadRingOrderStatus()
                }, 3000L
            )
        }
    }

    /**
     * Left empty here; the package result is not handled by this base class.
     */
    override fun onRingInfoResult(ringInfoBean: RingInfoBean?) {

    }

    /**
     * Shows the popup only when an image URL is present, and the popup's choice then drives the
     * page load. Without an image the page loads at once.
     */
    override fun onPopWindowResult(popWindowBean: RingPopWindowBean?) {
        if (popWindowBean != null && popWindowBean.popupImage.isNullOrEmpty().not()) {
            xpopup.setImageUrl(popWindowBean.popupImage)
            XPopup.Builder(this)
                .asCustom(xpopup)
                .show()
        } else {
            loadSubscribePage(ringInfo)
        }
    }

    /**
     * Steps back in web history only when the WebView has history and the last open result allowed
     * going back; otherwise it closes with the result.
     */
    @SingleClick
    private fun pressFinish() {
        if (getWebView()?.canGoBack() == true &&
            memberSubscribeResult?.isCanGoBack == true) {
            getWebView()?.goBack()
        } else {
            finishWithResult()
        }
    }

    /**
     * The annotation requests CALL_PHONE. The explicit check then returns quietly unless the
     * permission is granted, 0 being PackageManager.PERMISSION_GRANTED.
     */
    @Permissions(Manifest.permission.CALL_PHONE)
    private fun startCallPhone(phoneNumber: String?) {
        if (phoneNumber.isNullOrEmpty()) {
            ToastUtils2.show("拨号失败，请稍后再试")
            return
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != 0) {
            return
        }
        PhoneUtils.call(phoneNumber)
    }

    /**
     * Holds the activity so it can update currentPageHost and route loads and tel links through
     * it.
     */
    private class RingWebViewClient(view: BridgeWebView, activity: BaseRingSubscribeActivity<*>) :
        BridgeWebViewClient(view) {
        private val activity: BaseRingSubscribeActivity<*> = activity

        /**
         * Records the host before the page runs any script, so getToken compares against the page
         * now loading.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            activity.currentPageHost = url?.let { Uri.parse(it).host }
            super.onPageStarted(view, url, favicon)
        }

        /**
         * @param errorCode 错误码
         * @param description 错误描述
         * @param failingUrl 加载失败的地址
         */
        @Deprecated(
            "Deprecated in Java",
            ReplaceWith(
                "super.onReceivedError(view, errorCode, description, failingUrl)",
                "com.github.lzyzsd.jsbridge.BridgeWebViewClient"
            )
        )
        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            // Replaces the page with an inline failure message only when a failing URL is given
            // and UrlUtils finds no file extension in it. Failures of URLs with an extension leave
            // the page as it is.
            if (failingUrl.isNullOrEmpty().not() && UrlUtils.getFileExtension(failingUrl).isNullOrEmpty()) view?.loadData(
                "<!DOCTYPE html>\n" +
                        "<html>\n" +
                        "<head>\n" +
                        "<style>\n" +
                        ".positioned {\n" +
                        "  position: absolute;\n" +
                        "  top: 100px;\n" +
                        "  left: 20px;\n" +
                        "}\n" +
                        "</style>\n" +
                        "</head>\n" +
                        "<body>\n" +
                        " \n" +
                        "<div class=\"positioned\">加载失败，请稍后再试。</div>\n" +
                        " \n" +
                        "</body>\n" +
                        "</html>",
                "text/html", "UTF-8"
            )  // 拦截并加载自定义页面
        }

        /**
         * 提供更详细的错误信息，转交给旧版回调处理
         * @param view
         * @param request
         * @param error 网络请求错误信息
         */
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // Forwards the newer callback to the older one. A missing URL becomes the text "null",
            // which is non-empty and so still goes through the extension check.
            onReceivedError(view, error?.errorCode ?: -1,
                error?.description?.toString() ?: "加载失败，请稍后再试",
                request?.url?.toString() ?: "null")
        }

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
            // The base result is computed first but returned only for schemes other than http,
            // https and tel. Web links are loaded into the activity's own WebView, and tel links
            // are stripped of "tel:" and dialed, both reporting the URL as handled.
            val shouldOverrideUrlLoading = super.shouldOverrideUrlLoading(webView, url)
            return when (Uri.parse(url).scheme ?: return false) {
                "http", "https" -> {
                    activity.getWebView()?.loadUrl(url!!)
                    true
                }

                "tel" -> {
                    val phone = url?.replace("tel:", "", false)?.trim()
                    activity.startCallPhone(phone)
                    true
                }

                else -> shouldOverrideUrlLoading
            }
        }

    }

}
