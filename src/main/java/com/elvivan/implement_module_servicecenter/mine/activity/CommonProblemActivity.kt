/*
 * Shows the FAQ web page inside a BridgeWebView whose query string carries the tenant, product,
 * token, mobile, application, country and channel values from ConfigStore and UserInfoManager.
 * onCreate may mark the window secure and sets up the immersive status bar, then calls
 * loadFaqPage. loadFaqPage attaches the progress bar, enables DOM storage and loads the page. Back
 * presses walk the web history before finishing, and the page can ask for the same back step
 * through the "handleGoBack" bridge handler.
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
import com.blankj.utilcode.util.LogUtils
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.gyf.immersionbar.ImmersionBar
import com.elvivan.implement_module_servicecenter.databinding.ActivitySubscribeManagerBinding
import config.ConfigStore
import me.charity.core.base.activity.BaseBindingActivity
import app.media.SwitchConfigManager
import app.user.UserInfoManager

@Route(path = "/servicecenter/mine/CommonProblemActivity")
class CommonProblemActivity : BaseBindingActivity<ActivitySubscribeManagerBinding>() {

    /**
     * Returns the negation of the base class's answer, so this screen gets a base title bar
     * exactly when the base default would not create one.
     */
    override fun isCreateBaseTitleBar(): Boolean {
        return super.isCreateBaseTitleBar().not()
    }

    /**
     * Web history is used up first; the activity finishes only when the WebView has no earlier
     * page.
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

        // Block screenshots unless screen recording is allowed
        if (SwitchConfigManager.isScreenRecordingOn.not()
            && SwitchConfigManager.isKolScreenRecordingOn.not()
        ) {
            // Either switch being on leaves the window capturable; both must be off for
            // FLAG_SECURE to be added.
            this@CommonProblemActivity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        // Sets light status bar text; the settings apply only once init() is called.
        val mImmersionBar = ImmersionBar.with(this, false)
        mImmersionBar.statusBarDarkFont(false)
        mImmersionBar.init()
        loadFaqPage()
    }

    fun loadFaqPage() {
        // Everything after the '#' is the URL fragment, so these query values go to the page's
        // client-side route rather than into the HTTP request.
        val getHtmlUrl =
            "${NetworkConfig.h5Url}#/faq?tenantCode=${ConfigStore.tenantCode}&productId=${ConfigStore.productId}&token=${ConfigStore.token}&mobile=${UserInfoManager.mobile}&applicationId=${ConfigStore.applicationId}&os=android&country=${ConfigStore.country}&channel=${ConfigStore.channel}"
        LogUtils.v(getHtmlUrl)
        val webView: BridgeWebView = mBinding.lastRequestedPage
        webView.setWebChromeClient(object : WebChromeClient() {
            // Below 100 the bar shows the value, e.g. 40 shows it at 40; at 100 the bar is set
            // full and hidden.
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
        // The page asks the activity to go back
        webView.registerHandler("handleGoBack") { _, _ ->
            onBackPressed()
        }
    }
}
