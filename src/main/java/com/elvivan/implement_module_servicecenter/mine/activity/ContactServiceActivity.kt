/*
 * Hosts the feedback web page and hands a submitted feedback over to the customer-service chat.
 * The class extends Hilt_ContactServiceActivity, which Hilt creates from
 * @AndroidEntryPoint(BaseBindingActivity::class), so it still has BaseBindingActivity's mBinding
 * and title helpers. onCreate sets the title, may mark the window secure and calls
 * Unicorn.initSdk() before loading the page, so that call has already run when any page callback
 * arrives. The "submitFeedbackSuc" bridge handler parses the page's JSON payload into a
 * ContactServiceIMBean and passes its userMobile and refundReason to openServiceChat.
 */
package com.elvivan.implement_module_servicecenter.mine.activity

import network.NetworkConfig
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.elvivan.implement_module_servicecenter.bean.ContactServiceIMBean
import com.elvivan.implement_module_servicecenter.databinding.ActivityContactServiceBinding
import com.qiyukf.unicorn.api.Unicorn
import config.ConfigStore
import customerservice.openServiceChat
import dagger.hilt.android.AndroidEntryPoint
import me.charity.core.base.activity.BaseBindingActivity
import app.media.SwitchConfigManager
import toast.ToastUtils2
import app.user.UserInfoManager

@Route(path = "/servicecenter/mine/HelpAndServiceActivity")
@AndroidEntryPoint(BaseBindingActivity::class)
class ContactServiceActivity : Hilt_ContactServiceActivity<ActivityContactServiceBinding>() {

    /**
     * Follows the same history-first rule as the FAQ screen: go back inside the page, and finish
     * only when there is nothing to go back to.
     */
    override fun onBackPressed() {
        if (mBinding.lastRequestedPage.canGoBack()) {
            mBinding.lastRequestedPage.goBack()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseTitleName("联系客服")
        // Block screenshots unless screen recording is allowed
        if (SwitchConfigManager.isScreenRecordingOn.not()
            && SwitchConfigManager.isKolScreenRecordingOn.not()
        ) {
            // Either switch being on leaves the window capturable; both must be off for
            // FLAG_SECURE.
            this@ContactServiceActivity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        Unicorn.initSdk()
        loadFeedbackPage()
    }

    fun loadFeedbackPage() {
        // Uses the same query fields as the FAQ screen, but routes to #/feedback; the values sit
        // in the fragment and are read by the page's script.
        val getHtmlUrl =
            "${NetworkConfig.h5Url}#/feedback?tenantCode=${ConfigStore.tenantCode}&productId=${ConfigStore.productId}&token=${ConfigStore.token}&mobile=${UserInfoManager.mobile}&applicationId=${ConfigStore.applicationId}&os=android&country=${ConfigStore.country}&channel=${ConfigStore.channel}"
        LogUtils.v(getHtmlUrl)
        val webView: BridgeWebView = mBinding.lastRequestedPage
        webView.setWebChromeClient(object : WebChromeClient() {
            // At 100 the bar is filled and hidden; any lower value shows it at that value.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                val progressBar: ProgressBar = mBinding.progressBar
                if (newProgress < 100) {
                    progressBar.visibility = View.VISIBLE
                    progressBar.progress = newProgress
                } else {
                    progressBar.progress = 100
                    progressBar.visibility = View.GONE
                }
            }
        })
        webView.settings.domStorageEnabled = true
        webView.loadUrl(getHtmlUrl)
        // The page reports submitted feedback; its data opens the service chat
        webView.registerHandler("submitFeedbackSuc") { data, _ ->
            LogUtils.v("submitFeedbackSuc:$data")
            // A null or empty payload stops here with a toast, before any JSON parsing happens.
            if (data.isNullOrEmpty()) {
                ToastUtils2.show("数据异常，请稍后再试")
                return@registerHandler
            }
            val bean = GsonUtils.fromJson(data, ContactServiceIMBean::class.java)
            openServiceChat(bean.userMobile, true, bean.refundReason)
        }
    }
}
