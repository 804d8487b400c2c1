/*
 * ARouter provider that sends a named analytics event with an optional parameter map.
 */
package com.elvivan.export_module_servicecenter.interfaces

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface IMobClickAgentService : IProvider {
    fun onEventObject(context: Context, event: String, paramMap: Map<String, Any>? = null)
}
