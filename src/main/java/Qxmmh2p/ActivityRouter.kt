package Qxmmh2p

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import app.config3.AppRoutes
import app.route.navigateForResult
import app.route.navigateFromContext
import launcher.ActivityLauncher

/** Opens routed pages for the member service: a page for its result, and the member centre. */
object ActivityRouter {

    fun launchForResult(
        activity: FragmentActivity, launcher: ActivityLauncher, url: String?,
        callback: (ActivityResult) -> Unit, bundle: Bundle? = null
    ) {
        if (url.isNullOrBlank()) return
        activity.navigateForResult(url, launcher, { code, data -> callback(ActivityResult(code, data)) }, bundle)
    }

    fun openMemberPage(activity: FragmentActivity, bundle: Bundle? = null) {
        activity.navigateFromContext(AppRoutes.VIP_CENTER_PATH, bundle)
    }
}
