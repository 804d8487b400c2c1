/*
 * Sends analytics events to Umeng's MobclickAgent behind the IMobClickAgentService route, picking
 * the plain or the attribute-carrying call.
 */
package app.servicecenter

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvivan.export_module_servicecenter.interfaces.IMobClickAgentService
import com.umeng.analytics.MobclickAgent

@Route(path = "/servicecenter/MobClickAgentServiceImpl")
class MobClickAgentServiceImpl : IMobClickAgentService {

    override fun init(context: Context?) {
    }

    override fun onEventObject(context: Context, eventID: String, map: Map<String, Any>?) {
        // A null or empty map sends only the event ID; any other map is passed as the event's
        // attributes.
        if (map.isNullOrEmpty()) {
            MobclickAgent.onEvent(context, eventID)
        } else {
            MobclickAgent.onEventObject(context, eventID, map as MutableMap<String, Any>?)
        }
    }
}
