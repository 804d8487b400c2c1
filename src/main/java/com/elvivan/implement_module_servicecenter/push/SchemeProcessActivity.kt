/*
 * Turns a URL that opened the app into in-app navigation and then finishes. handleSchemeIntent
 * reads the routePath, image_url, goods_id and isUninstall query parameters. It opens the
 * channel-id route, then the routePath route with the parameters packed into a SchemeInfoBean
 * bundle.
 */
package com.elvivan.implement_module_servicecenter.push

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import app.route.navigateAndFinish
import app.servicecenter2.getMobClickAgentService
import app.servicecenter2.getServiceCenter
import com.elvivan.lib_common_new.bean.SchemeInfoBean

/**
 *
 * description: 用于处理URL跳转到APP指定路由
 */
class SchemeProcessActivity:Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleSchemeIntent(intent)
        finish()
    }

    fun handleSchemeIntent(intent: Intent?) {
        // With no intent or no data URI, only the channel-id route is opened.
        if(intent==null || intent.data==null) {
            navigateAndFinish(this,getServiceCenter(this)!!.getChannelId())
            return
        }
        val data = intent.data
        val routePath = data!!.getQueryParameter("routePath")
        val imageUrl = data.getQueryParameter("image_url")
        val goodsId = data.getQueryParameter("goods_id")
        val isUninstall = data.getQueryParameter("isUninstall")
        isUninstall?.let {
            // Only an isUninstall value that parses to the integer 1 records the event. "01"
            // counts, but "true" or "1.0" do not.
            if (1==it.toIntOrNull()){
                data.getMobClickAgentService()?.onEventObject(this,"fake_uninstall.click")
            }
        }

        val bundle = bundleOf("schemeInfoBean" to SchemeInfoBean(intent.data.toString(),routePath,imageUrl,goodsId))

        navigateAndFinish(this,getServiceCenter(data)!!.getChannelId())
        if(routePath!=null) {
            navigateAndFinish(this,routePath,bundle)
        }
    }

}
