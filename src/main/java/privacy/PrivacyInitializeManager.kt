package privacy

import android.app.Activity
import app.servicecenter2.getServiceCenter

/**
 * Runs once the user agreed to the privacy policy and the start-up login is done: the services
 * that may only start after consent.
 */
object PrivacyInitializeManager {
    @JvmStatic
    fun initialize(activity: Activity) {
        if (!AgreeConst.isAgree) return
        getServiceCenter(activity)?.startServices()
    }
}
