package permission

import android.app.Activity
import com.blankj.utilcode.util.PermissionUtils

/**
 * Asks the system for runtime permissions on behalf of an activity, through utilcode's
 * PermissionUtils, and reports the outcome to a PermissionCallback.
 */
class PermissionRequester private constructor(val activity: Activity) {

    private val requested = mutableListOf<String>()

    fun permissions(permissions: List<String?>?) = apply {
        permissions?.filterNotNullTo(requested)
    }

    fun request(callback: PermissionCallback) {
        PermissionUtils.permission(*requested.toTypedArray())
            .callback(object : PermissionUtils.FullCallback {
                override fun onGranted(granted: MutableList<String>) {
                    callback.onGranted(granted, granted.containsAll(requested))
                }

                override fun onDenied(deniedForever: MutableList<String>, denied: MutableList<String>) {
                    callback.onDenied(denied, deniedForever.isNotEmpty())
                }
            })
            .request()
    }

    companion object {
        @JvmStatic
        fun from(activity: Activity) = PermissionRequester(activity)
    }
}
