/*
 * ARouter provider that opens a web page selected by an Int.
 */
package com.talnovex.androidacts.export_module_widget.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Web服务提供者
 */
interface IWebService : IProvider {
    fun openWebPage(context: Context, fixedUrl: Int)
}
