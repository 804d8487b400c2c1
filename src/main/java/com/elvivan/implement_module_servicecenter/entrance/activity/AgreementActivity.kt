package com.elvivan.implement_module_servicecenter.entrance.activity

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.implement_module_servicecenter.databinding.ActivityContactServiceBinding
import config.ConfigStore
import me.charity.core.base.activity.BaseBindingActivity
import network.NetworkConfig

/**
 * An agreement page: type 1 the user agreement, 2 the privacy policy, 3 the subscription
 * agreement of the goods named by businessId.
 */
@Route(path = "/servicecenter/entrance/AgreementActivity")
class AgreementActivity : BaseBindingActivity<ActivityContactServiceBinding>() {

    @Autowired(name = "type")
    @JvmField
    var type: Int = 1

    @Autowired(name = "businessId")
    @JvmField
    var businessId: String? = null

    override fun onBackPressed() {
        if (mBinding.lastRequestedPage.canGoBack()) {
            mBinding.lastRequestedPage.goBack()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseTitleName(
            when (type) {
                2 -> "隐私政策"
                3 -> "订阅协议"
                else -> "用户协议"
            }
        )
        val webView: WebView = mBinding.lastRequestedPage
        webView.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                mBinding.progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
                mBinding.progressBar.progress = newProgress
            }
        })
        webView.settings.domStorageEnabled = true
        webView.loadUrl(
            "${NetworkConfig.h5Url}#/agreement?type=$type&businessId=${businessId.orEmpty()}" +
                    "&tenantCode=${ConfigStore.tenantCode()}&productId=${ConfigStore.productId()}" +
                    "&applicationId=${ConfigStore.applicationId()}&os=android&country=${ConfigStore.country()}" +
                    "&channel=${ConfigStore.channel}"
        )
    }
}
