/*
 * Defines the three outcomes an app update check reports to its caller.
 */
package ad.config

import com.talnovex.androidacts.export_module_widget.bean.AppUpdate

interface AppUpdateCallback {

    fun onFailure(message: String?)

    fun onUpdate(appUpdate: AppUpdate)

    fun onNoUpdate()
}
