/*
 * ARouter provider through which callers ask for a URL to be opened, with both context and URL
 * nullable.
 */
package com.talnovex.androidacts.lib_biz.service

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface PlatformService : IProvider {
    fun openUrl(context: Context?, url: String?)
}
