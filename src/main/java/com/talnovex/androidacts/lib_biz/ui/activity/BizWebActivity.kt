/*
 * ARouter-routed screen that shows one web page. The route's jumpData extra carries JSON, which
 * onCreate parses into a JumpEntity before initView loads its subUrl into the bound web view.
 * Missing JSON shows a toast and closes the screen, and a missing page address closes it without a
 * toast.
 */
package com.talnovex.androidacts.lib_biz.ui.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.GsonUtils
import com.talnovex.androidacts.lib_biz.bean.JumpEntity
import com.talnovex.androidacts.lib_biz.databinding.BizActivityWebviewBinding
import me.charity.core.base.activity.BaseBindingActivity
import toast.ToastUtils2

@Route(path = "/activity/BizWebActivity")
class BizWebActivity : BaseBindingActivity<BizActivityWebviewBinding>() {

    @JvmField
    @Autowired(name = "jumpData")
    var jumpData: String? = ""// Json
    private var jumpEntity: JumpEntity? = null

    fun initView() {
        val subUrl = jumpEntity?.subUrl
        // A null or empty subUrl ends the activity here, so loadUrl below always gets a non-empty
        // address.
        if (subUrl.isNullOrEmpty()) {
            finish()
            return
        }

        mBinding.webView.loadUrl(jumpEntity?.subUrl!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (jumpData.isNullOrEmpty()) {
            ToastUtils2.show("数据异常")
            finish()
            return
        }
        jumpEntity = GsonUtils.fromJson(jumpData, JumpEntity::class.java)
        initView()
    }
}
