package customerservice

import android.app.Activity
import androidx.core.os.bundleOf
import app.route.navigateTo

/**
 * Opens the customer-service chat screen, handing it the user's mobile and the reason the user
 * gave; finishCurrent also closes the calling page.
 */
fun Activity.openServiceChat(mobile: String?, finishCurrent: Boolean, reason: String?) {
    navigateTo(
        "/servicecenter/mine/ServiceIMActivity",
        bundleOf("mobile" to mobile, "reason" to reason),
        isFinish = finishCurrent
    )
}
