/*
 * Callback contract for reporting an app update's start, progress, result and errors.
 */
package app.battery

import com.talnovex.androidacts.export_module_widget.bean.AppUpdate

interface UpdateCallback {
    fun onStart()
    fun onProgress(progress: Int, size: Long)
    fun onUpdate(version: String?, appUpdate: AppUpdate?)
    fun onError(error: Throwable?)
}
