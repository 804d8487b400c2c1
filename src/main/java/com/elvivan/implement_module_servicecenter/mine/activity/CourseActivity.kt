/*
 * Shows a tutorial page chosen by the "path" route parameter in a plain WebView with a loading
 * progress bar. mUrlPath is written by CourseActivity$$ARouter$$Autowired.inject; if that has not
 * run by the time onCreate calls loadCourseUrl, the page falls back to the android route. Unlike
 * the FAQ and feedback screens, the URL carries no user or config values and no bridge handlers
 * are registered.
 */
package com.elvivan.implement_module_servicecenter.mine.activity

import network.NetworkConfig
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.LogUtils
import com.elvivan.implement_module_servicecenter.databinding.ActivityContactServiceBinding
import me.charity.core.base.activity.BaseBindingActivity
import app.media.SwitchConfigManager

@Route(path = "/servicecenter/mine/CourseActivity")
class CourseActivity : BaseBindingActivity<ActivityContactServiceBinding>() {

    @Autowired(name = "path")
    @JvmField
    var mUrlPath: String? = null

    /**
     * Back steps through web history first and finishes only when none is left.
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
        setBaseTitleName("教程")
        // Block screenshots unless screen recording is allowed
        if (SwitchConfigManager.isScreenRecordingOn.not()
            && SwitchConfigManager.isKolScreenRecordingOn.not()
        ) {
            this@CourseActivity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        loadCourseUrl()
    }

    fun loadCourseUrl() {
        // Only null falls back: path "abc" gives h5Url + "#/course/abc", null gives
        // "#/course/android", and an empty string gives "#/course/".
        val getHtmlUrl =
            "${NetworkConfig.h5Url}#/course/${mUrlPath ?: "android"}"
        LogUtils.v(getHtmlUrl)
        val webView: WebView = mBinding.lastRequestedPage
        webView.setWebChromeClient(object : WebChromeClient() {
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
    }
}
