/*
 * Opens web pages through an IWebService that ARouter injects on first access, and holds four Int
 * constants.
 */
package com.talnovex.androidacts.export_module_widget.provider

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.talnovex.androidacts.export_module_widget.service.IWebService

import com.alibaba.android.arouter.launcher.ARouter

object WebProvider {

    @Autowired(name = "/exportModule/service/WebService")
    lateinit var webService: IWebService

    init {
        ARouter.getInstance().inject(this)
    }

    /**
     * 打开网页
     */
    fun openWebPage(context: Context, type:Int) {
        // Context and type pass through unchanged; no range check is made here.
        webService.openWebPage(context,type)
    }

    /** The provider itself, for callers that reach it as WebProvider.instance. */
    val instance: WebProvider
        get() = this

    interface WebConstants{
        /**
         * Naming the companion changes only how it is referred to; the constants are still read as
         * WebProvider.WebConstants.TYPE_0 and so on.
         */
        companion object WebConstantsHolder{
            const val TYPE_0 = 0
            const val TYPE_1 = 1
            const val TYPE_2 = 2
            const val TYPE_3 = 3
        }
    }

}
